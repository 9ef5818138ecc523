/*
 * Holds the views of the dialog screen, each looked up once by id in the constructor: two frames
 * that host fragments, a zoomable image view and a progress bar. The binding stores no variables,
 * so every binding hook does nothing and it never reports pending work.
 */
package com.ralnezo.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;

/** Binding of R.layout.gad_activity_dialog: the list's and the pages' frames, the full-size image and the progress; it binds no data. */
public class GadActivityDialogBinding extends ViewDataBinding {
    public final FrameLayout fragment;
    public final FrameLayout fragmentFull;
    public final PhotoView fullSizeImage;
    public final ProgressBar progress;

    public GadActivityDialogBinding(@Nullable DataBindingComponent component, View root) {
        // Zero local fields means no observable is watched, which is why onFieldChange can always
        // return false.
        super(component, root, 0);
        fragment = root.findViewById(R.id.fragment);
        fragmentFull = root.findViewById(R.id.fragment_full);
        fullSizeImage = root.findViewById(R.id.full_size_image);
        progress = root.findViewById(R.id.progress);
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
