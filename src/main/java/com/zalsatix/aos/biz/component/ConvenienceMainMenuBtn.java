/*
 * Container that inflates its layout into itself when XML inflation of this view finishes.
 * bindView is private and called only from onFinishInflate, so the binding exists only for
 * instances inflated from XML.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.ui.binding.MainMenuConvenienceStoreBtnBinding;

public class ConvenienceMainMenuBtn extends RelativeLayout {
    private MainMenuConvenienceStoreBtnBinding binding;

    public ConvenienceMainMenuBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindView() {
        binding = MainMenuConvenienceStoreBtnBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected void onFinishInflate() {
        // Inflating here rather than in the constructor adds the layout after any children
        // declared inside this tag in XML.
        bindView();
        super.onFinishInflate();
    }
}
