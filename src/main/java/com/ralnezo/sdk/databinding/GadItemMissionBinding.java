/*
 * Holds the views of one mission row: the campaign, state and date texts, each found by id once.
 * It stores no variable, so each binding hook does nothing and the texts must be set from outside.
 */
package com.ralnezo.sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;

/** Binding of R.layout.gad_item_mission: a mission's ad, state and date; it binds no data. */
public class GadItemMissionBinding extends ViewDataBinding {
    public final TextView campaign;
    public final TextView state;
    public final TextView date;

    public GadItemMissionBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        campaign = root.findViewById(R.id.campaign);
        state = root.findViewById(R.id.state);
        date = root.findViewById(R.id.date);
        // Tags the root so the binding can be found again from its view.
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
