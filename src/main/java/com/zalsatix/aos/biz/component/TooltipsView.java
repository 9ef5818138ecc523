/*
 * Hosts a tooltip layout inflated from CommonTooltipsBinding, with content text, a close button
 * and a click area. setOnClick wires both clickable parts to listener objects, and the static
 * onCloseClick and onActionClick hooks let those objects hide this view and then report to the
 * caller's OnCompleteListener.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.CommonTooltipsBinding;
import paging.TooltipDismissListener;
import paging.TooltipToggleListener;

public class TooltipsView extends RelativeLayout {

    private CommonTooltipsBinding binding;

    public TooltipsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TooltipsView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // binding is assigned only here, and the framework calls onFinishInflate only after XML
        // inflation, so setOnClick and setText must come after it or binding is null.
        bindViews();
        super.onFinishInflate();
    }

    // Entry points used by the click listener classes.
    public static void onCloseClick(TooltipsView view, final TooltipsView.OnCompleteListener listener, View v) {
        // Both hooks end the same way: the view becomes GONE, taking no layout space, and then
        // onComplete runs without a null check, so listener must be non-null.
        view.hideThenComplete(listener, v);
    }

    public static void onActionClick(TooltipsView view, final TooltipsView.OnCompleteListener listener, View v) {
        view.hideAndComplete(listener, v);
    }

    private void bindViews() {
        this.binding = CommonTooltipsBinding.inflate(
                LayoutInflater.from(getContext()),
                this,
                true
        );
    }

    private void hideThenComplete(final TooltipsView.OnCompleteListener listener, View v) {
        setVisibility(GONE);
        listener.onComplete();
    }

    private void hideAndComplete(final TooltipsView.OnCompleteListener listener, View v) {
        setVisibility(GONE);
        listener.onComplete();
    }

    public void setOnClick(OnCompleteListener listener) {
        binding.closeButton.setOnClickListener(
                new TooltipToggleListener(this, listener)
        );

        binding.tooltipClickArea.setOnClickListener(
                new TooltipDismissListener(this, listener)
        );
    }

    public void setText(String text) {
        binding.contentsText.setText(text);
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
