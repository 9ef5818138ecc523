/*
 * Holds the views of one page of the ad list: a recycler view and the text for when it is empty,
 * both found by id in the constructor. It stores no variables, so its binding hooks do nothing and
 * it never has pending bindings.
 */
package com.ralnezo.sdk.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;

/** Binding of R.layout.gad_fragment_ad_list: a page of ads and its empty note; it binds no data. */
public class GadFragmentAdListBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final TextView empty;

    public GadFragmentAdListBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        list = root.findViewById(R.id.list);
        empty = root.findViewById(R.id.empty);
        // Tags the root so the binding can be looked up from its view later.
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
