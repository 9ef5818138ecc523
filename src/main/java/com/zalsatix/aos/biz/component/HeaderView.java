/*
 * Inflates a title bar whose back and close buttons start hidden. The title comes from the
 * HeaderView text attribute and can be replaced later, and each button becomes visible only when a
 * click listener is set for it.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalsatix.aos.R;

import app.ui.binding.HeaderViewBinding;

public class HeaderView extends RelativeLayout {
    private HeaderViewBinding binding;

    public HeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(getContext().obtainStyledAttributes(attrs, R.styleable.HeaderView));
    }

    public HeaderView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(getContext().obtainStyledAttributes(attrs, R.styleable.HeaderView, defStyleAttr, 0));
    }

    /**
     * Shared by both constructors: builds the layout, hides both buttons, reads the title and
     * recycles the TypedArray, which must not be read after recycle.
     */
    private void applyAttributes(final TypedArray a) {
        binding = HeaderViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.closeButton.setVisibility(GONE);
        binding.backButton.setVisibility(GONE);

        final String title = a.getString(R.styleable.HeaderView_text);
        binding.titleText.setText(title);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Makes the back button visible and attaches the listener; nothing in this class hides it
     * again.
     */
    public void setBack(final OnClickListener onClickListener) {
        binding.backButton.setVisibility(VISIBLE);
        binding.backButton.setOnClickListener(onClickListener);
    }

    public void setClose(final OnClickListener onClickListener) {
        binding.closeButton.setVisibility(VISIBLE);
        binding.closeButton.setOnClickListener(onClickListener);
    }

    public void setTitle(final int resId) {
        binding.titleText.setText(resId);
    }

    public void setTitle(@NonNull final String title) {
        binding.titleText.setText(title);
    }
}
