/*
 * Inflates its children once, at construction, so every instance carries the same slider parts.
 */
package com.zenvitec.buzzscreen.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zenvitec.buzzscreen.sdk.databinding.ViewImageViewSliderBinding;

/** The simple locker's slider: its icons, texts and pointer come from view_image_view_slider. */
public class ImageViewSlider extends RelativeLayout {

    public ImageViewSlider(Context context) {
        this(context, null);
    }

    public ImageViewSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This two-argument inflate attaches the layout's views directly under this
        // RelativeLayout; the returned binding is not kept.
        ViewImageViewSliderBinding.inflate(LayoutInflater.from(context), this);
    }
}
