/*
 * Builds the help desk binding by walking the layout once with mapBindings and passing the views
 * it finds to the parent's constructor. The static table gives each id its slot in a four-slot
 * array, and the root always takes slot 0. No variables exist, so the hooks do nothing.
 */
package com.ralnezo.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.ralnezo.sdk.R;

/** The help desk's binding: its views by id (root at 0); no data is bound. */
public class GadFragmentHelpDeskBindingImpl extends GadFragmentHelpDeskBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    public GadFragmentHelpDeskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GadFragmentHelpDeskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast by the table (3 pager, 0 root, 2 tab, 1 toolbar), in the order the
        // parent's constructor takes them.
        super(bindingComponent, root, 0, (ViewPager) bindings[3], (ConstraintLayout) bindings[0],
                (TabLayout) bindings[2], (MaterialToolbar) bindings[1]);
        // Clears the root's layout tag before tagging the root with this binding.
        this.root.setTag(null);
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
