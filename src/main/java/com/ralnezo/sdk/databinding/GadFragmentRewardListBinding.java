/*
 * Holds the reward list screen's views, each found by id once: a toolbar, a recycler view of
 * rewards and the empty-state text. No variable is stored, so its binding hooks do nothing and
 * hasPendingBindings is always false.
 */
package com.ralnezo.sdk.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;

/** Binding of R.layout.gad_fragment_reward_list: the user's rewards and their empty note; it binds no data. */
public class GadFragmentRewardListBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final RecyclerView rewardList;
    public final TextView empty;

    public GadFragmentRewardListBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        // Reads the id reward_list; nothing here sets the adapter or shows the empty text.
        rewardList = root.findViewById(R.id.reward_list);
        empty = root.findViewById(R.id.empty);
        // Tags the root so the binding can be retrieved from its view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
