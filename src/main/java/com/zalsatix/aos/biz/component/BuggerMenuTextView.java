/*
 * Menu label that inflates its own layout, holding a text view and a badge, and styles the text
 * from the XML attributes text and text_color. The color defaults to #2d2d2d when not given. Both
 * constructors go through bindAttributes, which does the inflation, so the binding exists once
 * construction ends and setBadge or setText can be called at once.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zalsatix.aos.R;

import app.ui.binding.BuggerTextViewBinding;

public class BuggerMenuTextView extends RelativeLayout {
    private BuggerTextViewBinding binding;

    public BuggerMenuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BuggerMenuTextView);
        bindAttributes(array);
    }

    public BuggerMenuTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only attrs reach the superclass; defStyleAttr is used just to resolve this view's own
        // attributes.
        super(context, attrs);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BuggerMenuTextView, defStyleAttr, 0);
        bindAttributes(array);
    }

    private void bindAttributes(TypedArray array) {
        binding = BuggerTextViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        String text = array.getString(R.styleable.BuggerMenuTextView_text);
        int textColor = array.getColor(R.styleable.BuggerMenuTextView_text_color, Color.parseColor("#2d2d2d"));
        binding.text.setText(text);
        binding.text.setTextColor(textColor);

        // The array is recycled here, so it must not be used after bindAttributes returns.
        array.recycle();
    }

    public void setBadge(boolean flag) {
        // INVISIBLE rather than GONE keeps the badge's space in the layout while it is hidden.
        binding.badge.setVisibility(flag ? VISIBLE : INVISIBLE);
    }

    public void setText(int res) {
        binding.text.setText(res);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
