/*
 * Holds typed references to the fingerprint security settings layout: the header, bottom banner,
 * fingerprint image and two caution text views. inflate builds the layout and passes its root to
 * bind. bind resolves each child by ID and constructs the object only when all five are found. A
 * missing child stops the lookups and raises a NullPointerException that carries that child's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class ConfigSecureFingerprintBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts to LinearLayout, so any other root type fails with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderView componentHeaderView;

    @NonNull
    public final RelativeLayout igwaBottomBanner;

    @NonNull
    public final ImageView ivFingerPrint;

    @NonNull
    public final TextView tvCaution1;

    @NonNull
    public final TextView tvCaution2;

    /**
     * Private; every argument comes from bind after a non-null check.
     */
    private ConfigSecureFingerprintBinding(@NonNull LinearLayout rootView,
                                           @NonNull HeaderView componentHeaderView,
                                           @NonNull RelativeLayout igwaBottomBanner,
                                           @NonNull ImageView ivFingerPrint,
                                           @NonNull TextView tvCaution1,
                                           @NonNull TextView tvCaution2) {
        this.rootView = rootView;
        this.componentHeaderView = componentHeaderView;
        this.igwaBottomBanner = igwaBottomBanner;
        this.ivFingerPrint = ivFingerPrint;
        this.tvCaution1 = tvCaution1;
        this.tvCaution2 = tvCaution2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the layout with no parent and no attachment, so it relies on the three-argument
     * overload.
     */
    @NonNull
    public static ConfigSecureFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfigSecureFingerprintBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is always false so that the returned view is the layout root. If
        // attachToParent is true, parent must then be non-null for addView below.
        View root = inflater.inflate(R.layout.activity_config_secure_fingerprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run as header, banner, image, tv_caution1, tv_caution2. For example, if both caution
     * views are missing, the message names tv_caution1, because the block is left at the first
     * failure.
     */
    @NonNull
    public static ConfigSecureFingerprintBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.component_header_view;
            HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (componentHeaderView == null) {
                break missingId;
            }

            id = R.id.igwa_bottom_banner;
            RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (igwaBottomBanner == null) {
                break missingId;
            }

            id = R.id.iv_finger_print;
            ImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
            if (ivFingerPrint == null) {
                break missingId;
            }

            id = R.id.tv_caution1;
            TextView tvCaution1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCaution1 == null) {
                break missingId;
            }

            id = R.id.tv_caution2;
            TextView tvCaution2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCaution2 == null) {
                break missingId;
            }

            // The root is cast only after every child has been found, so a missing child is
            // reported ahead of a wrong root type.
            return new ConfigSecureFingerprintBinding((LinearLayout) rootView, componentHeaderView,
                    igwaBottomBanner, ivFingerPrint, tvCaution1, tvCaution2);
        }
        // Turns the failing ID into its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
