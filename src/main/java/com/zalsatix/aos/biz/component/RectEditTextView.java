/*
 * An EditText whose two constructors pass through to AppCompatEditText. Each also obtains the
 * RoundRectTextView styleable attributes for the given set, and the three-argument form also uses
 * the given default style.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.zalsatix.aos.R;

public class RectEditTextView  extends AppCompatEditText {
    public RectEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getContext().obtainStyledAttributes(attrs, R.styleable.RoundRectTextView);
    }

    public RectEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getContext().obtainStyledAttributes(attrs, R.styleable.RoundRectTextView, defStyleAttr, 0);
    }
}
