package com.zenvitec.buzzscreen.sdk.widget.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zenvitec.buzzscreen.sdk.databinding.ViewSliderV2LeftIndicatorBinding;

/** The left indicator of the second slider (view_slider_v2): its icons and text come from view_slider_v2_left_indicator. */
public class SliderLeftIndicatorView extends FrameLayout {

    public SliderLeftIndicatorView(Context context) {
        this(context, null);
    }

    public SliderLeftIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewSliderV2LeftIndicatorBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
