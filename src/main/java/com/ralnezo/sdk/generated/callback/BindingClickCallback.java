/*
 * Forwards a view click, together with the stored index, to the binding's
 * _internalCallbackOnClick.
 */
package com.ralnezo.sdk.generated.callback;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class BindingClickCallback implements View.OnClickListener {
    public final ViewDataBinding binding;
    public final int index;
    public BindingClickCallback(BindingClickHandler binding, int index) {
        // The handler must also be a ViewDataBinding, or this cast throws ClassCastException.
        this.binding = (ViewDataBinding) binding;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ((BindingClickHandler) binding)._internalCallbackOnClick(index, view);
    }
}
