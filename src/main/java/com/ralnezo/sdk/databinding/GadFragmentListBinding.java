/*
 * Holds the ad list screen's toolbar, tab row and pager, each found by id in the constructor. It
 * has no variables, so every binding hook does nothing.
 */
package com.ralnezo.sdk.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;

/** Binding of R.layout.gad_fragment_list: the toolbar, the tabs and the pager of the ad list; it binds no data. */
public class GadFragmentListBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final TabLayout tab;
    public final ViewPager2 pager;

    public GadFragmentListBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        tab = root.findViewById(R.id.tab);
        // The pager field reads the id ad_pager, not pager, so any change to the layout must keep
        // that id.
        pager = root.findViewById(R.id.ad_pager);
        // Tags the root so the binding can later be retrieved from its view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, BR.advertisement included, because this binding stores no
     * variables.
     */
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
