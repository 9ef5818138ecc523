/*
 * Binds one reward row's three text views and its clickable layout. Setters store a Reward or
 * click listener, set a bit in mDirtyFlags and request a rebind. executeBindings then takes the
 * bits and refreshes only the views those bits cover. Clicks go through one BindingClickCallback
 * into _internalCallbackOnClick, which reads the current reward and listener at click time. The
 * listener is therefore never copied into a view. Flag bits and the pending check are guarded by
 * synchronizing on this.
 */
package com.ralnezo.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.BR;

import java.util.Locale;

public class GadItemRewardBindingImpl extends GadItemRewardBinding implements com.ralnezo.sdk.generated.callback.BindingClickHandler {

    /**
     * Both stay null because the layout has no included layouts and no views found only by id, so
     * mapBindings collects only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is the one click listener for the row. It is built once in the constructor and attached
     * to rewardLayout on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /* flag mapping
        flag 0 (0x1L): reward
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public GadItemRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots mapBindings fills: slot 0 is the root layout, 1 is
        // date, 2 is campaign and 3 is cost, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GadItemRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Tags used to locate views during mapping are cleared once the views are held in fields.
        this.campaign.setTag(null);
        this.cost.setTag(null);
        this.date.setTag(null);
        this.rewardLayout.setTag(null);
        setRootTag(root);
        // Index 1 comes back as sourceId in _internalCallbackOnClick, which ignores it because
        // this binding has only one callback.
        mCallback5 = new com.ralnezo.sdk.generated.callback.BindingClickCallback(this, 1);
        // This runs after mCallback5 exists, so the first executeBindings attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, not 0x1 or 0x2. executeBindings treats 0x4 as "rebind
                // everything" through its 0x5 and 0x4 masks.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For any other variable id, setVariable returns false and the binding is left unchanged.
        if (BR.reward == variableId) {
            setReward((com.ralnezo.sdk.model.Reward) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((com.ralnezo.sdk.ui.adapter.OnRewardClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReward(@Nullable com.ralnezo.sdk.model.Reward Reward) {
        this.mReward = Reward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reward);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.ralnezo.sdk.ui.adapter.OnRewardClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Neither executeBindings mask matches bit 0x2, so a new callback updates no view. The
            // click handler picks it up from mCallback on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during the
            // bind marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnezo.sdk.model.Reward reward = mReward;
        java.lang.String advertisement_title = null;
        int reward_point = 0;
        java.lang.String reward_updated_at = null;
        com.ralnezo.sdk.model.Advertisement advertisement = null;
            // The mask 0x5 means "the reward changed or everything was invalidated". For example,
            // after setReward the flags are 0x1, and 0x1 & 0x5 = 1, so the texts refresh. After
            // only setCallback the flags are 0x2, and 0x2 & 0x5 = 0, so they do not.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (reward != null) {
                        // read reward.reward_point
                        reward_point = reward.getReward_point();
                        // read reward.updated_at
                        reward_updated_at = reward.getUpdated_at();
                        // read reward.advertisement
                        advertisement = reward.getAdvertisement();
                    }
                    // A null reward leaves advertisement null, so campaign gets null text, cost
                    // shows 0 and date gets a null value.
                    if (advertisement != null) {
                        // read reward.advertisement.title
                        advertisement_title = advertisement.getTitle();
                    }
            }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.campaign, advertisement_title);
            java.lang.String pointUnit = com.ralnezo.sdk.Gad.getRepository().getPointUnit();
            // With 150 points and unit "P" this gives "150 P". A null unit gives "150 " with a
            // trailing space. Digits follow the default locale.
            this.cost.setText(java.lang.String.format(Locale.getDefault(), "%d %s", reward_point,
                    pointUnit == null ? "" : pointUnit));
            com.ralnezo.sdk.ui.DateBindingAdapter.setDate(this.date, reward_updated_at);
        }
        // The listener is attached only on a full invalidate, which the constructor always
        // triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rewardLayout.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralnezo.sdk.model.Reward reward = mReward;
        com.ralnezo.sdk.ui.adapter.OnRewardClickListener callback = mCallback;

        // With no listener set, the click does nothing. A null reward is passed through to the
        // listener as is.
        if ((callback) != (null)) {

            callback.onItemClick(callbackArg_0, reward);
        }
    }
}
