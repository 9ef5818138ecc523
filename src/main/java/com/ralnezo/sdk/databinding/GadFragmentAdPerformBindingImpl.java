/*
 * Maps the views of the gad_fragment_ad_perform layout but binds no data to them. mapBindings
 * fills eight slots, 1 to 7 by id through sViewsWithIds, and the constructor hands them to the
 * superclass. setAdvertisement stores the value without marking a dirty bit or requesting a
 * rebind. executeBindings clears the flags without updating any view, so the advertisement is
 * visible only through getAdvertisement.
 */
package com.ralnezo.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnezo.sdk.BR;

public class GadFragmentAdPerformBindingImpl extends GadFragmentAdPerformBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnezo.sdk.R.id.toolbar, 1);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.content, 2);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.hidden_web_view, 3);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.web_view, 4);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.shape_complete, 5);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.complete, 6);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.space, 7);
    }
    // Dirty flag value
    private long mDirtyFlags = -1L;

    public GadFragmentAdPerformBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GadFragmentAdPerformBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.webkit.WebView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Space) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        // Clears the binding tag that mapBindings used to locate this view.
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind; the pass that follows only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings clears the flags, since only
     * invalidateAll sets them.
     */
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
        // Other variable ids are refused with false, so the caller knows the value was not taken.
        boolean variableSet = true;
        if (BR.advertisement == variableId) {
            setAdvertisement((com.ralnezo.sdk.model.Advertisement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvertisement(@Nullable com.ralnezo.sdk.model.Advertisement Advertisement) {
        this.mAdvertisement = Advertisement;
    }

    /**
     * Always false: with a local field count of 0, there is no observed field to change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
