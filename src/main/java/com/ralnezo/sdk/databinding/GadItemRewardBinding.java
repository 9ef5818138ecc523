/*
 * Abstract base for a reward row. It holds the campaign, cost and date texts and the row layout,
 * and declares setters for the reward and its click callback. A subclass supplies those setters
 * and the views; mReward and mCallback are protected so the subclass can store what the setters
 * receive.
 */
package com.ralnezo.sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.model.Reward;
import com.ralnezo.sdk.ui.adapter.OnRewardClickListener;

/** Binding of R.layout.gad_item_reward: a reward's campaign, points and date; a tap on the row goes to the callback. */
public abstract class GadItemRewardBinding extends ViewDataBinding {
    public final TextView campaign;
    public final TextView cost;
    public final TextView date;
    public final ConstraintLayout rewardLayout;
    protected Reward mReward;
    protected OnRewardClickListener mCallback;

    /**
     * The views arrive already found; nothing here looks them up.
     */
    protected GadItemRewardBinding(Object bindingComponent, View root, int localFieldCount, TextView campaign,
            TextView cost, TextView date, ConstraintLayout rewardLayout) {
        super(bindingComponent, root, localFieldCount);
        this.campaign = campaign;
        this.cost = cost;
        this.date = date;
        this.rewardLayout = rewardLayout;
    }

    public abstract void setReward(@Nullable Reward reward);

    public abstract void setCallback(@Nullable OnRewardClickListener callback);
}
