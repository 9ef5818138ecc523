/*
 * Binds a slider layout whose contents are inflated straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. inflate adds the layout's views to
 * the parent and then calls bind on the parent. bind finds the left and right icon, text and
 * container views plus the pointer by ID. There is no detached inflate variant, so a non-null
 * parent must exist before inflation; bind accepts any View as root without a cast.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvitec.buzzscreen.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewImageViewSliderBinding implements ViewBinding {

    /**
     * Holds whatever view was passed to bind; after inflate this is the parent ViewGroup, not a
     * view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView sliderLeftIcon;

    @NonNull
    public final LinearLayout sliderLeftLayout;

    @NonNull
    public final TextView sliderLeftText;

    @NonNull
    public final ImageView sliderPointer;

    @NonNull
    public final ImageView sliderRightIcon;

    @NonNull
    public final LinearLayout sliderRightLayout;

    @NonNull
    public final TextView sliderRightText;

    private ViewImageViewSliderBinding(@NonNull View rootView, @NonNull ImageView sliderLeftIcon,
            @NonNull LinearLayout sliderLeftLayout, @NonNull TextView sliderLeftText,
            @NonNull ImageView sliderPointer, @NonNull ImageView sliderRightIcon,
            @NonNull LinearLayout sliderRightLayout, @NonNull TextView sliderRightText) {
        this.rootView = rootView;
        this.sliderLeftIcon = sliderLeftIcon;
        this.sliderLeftLayout = sliderLeftLayout;
        this.sliderLeftText = sliderLeftText;
        this.sliderPointer = sliderPointer;
        this.sliderRightIcon = sliderRightIcon;
        this.sliderRightLayout = sliderRightLayout;
        this.sliderRightText = sliderRightText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImageViewSliderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Turns a null parent into a NullPointerException naming "parent" before the inflater
        // runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's views become parent's
        // children and parent is what bind must search.
        inflater.inflate(R.layout.view_image_view_slider, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewImageViewSliderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run through the left side first, then the pointer, then the right side; id holds
        // the ID being searched, so the exception reports the first one missing.
        missingId: {
            id = R.id.sliderLeftIcon;
            ImageView sliderLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sliderLeftIcon == null) {
                break missingId;
            }

            id = R.id.sliderLeftLayout;
            LinearLayout sliderLeftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sliderLeftLayout == null) {
                break missingId;
            }

            id = R.id.sliderLeftText;
            TextView sliderLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sliderLeftText == null) {
                break missingId;
            }

            id = R.id.sliderPointer;
            ImageView sliderPointer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sliderPointer == null) {
                break missingId;
            }

            id = R.id.sliderRightIcon;
            ImageView sliderRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sliderRightIcon == null) {
                break missingId;
            }

            id = R.id.sliderRightLayout;
            LinearLayout sliderRightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sliderRightLayout == null) {
                break missingId;
            }

            id = R.id.sliderRightText;
            TextView sliderRightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sliderRightText == null) {
                break missingId;
            }

            // No cast is applied to rootView, so any View type works as root here, unlike bindings
            // whose root must be a specific layout class.
            return new ViewImageViewSliderBinding(rootView, sliderLeftIcon, sliderLeftLayout,
                    sliderLeftText, sliderPointer, sliderRightIcon, sliderRightLayout,
                    sliderRightText);
        }
        // For example, if every left-side view is found but sliderPointer is not, id is
        // R.id.sliderPointer when the block is left and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
