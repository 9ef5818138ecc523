/*
 * Binds the call-to-action button layout. inflate builds it and optionally attaches it to parent.
 * bind then looks up the reward icon, the call-to-action text and the reward text and keeps them
 * with the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

/** Views of custom_cta_button: the reward icon and amount, and the call-to-action text. */
public final class CustomCtaButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView rewardIcon;
    public final TextView ctaText;
    public final TextView rewardText;

    private CustomCtaButtonBinding(LinearLayout rootView, ImageView rewardIcon, TextView ctaText, TextView rewardText) {
        this.rootView = rootView;
        this.rewardIcon = rewardIcon;
        this.ctaText = ctaText;
        this.rewardText = rewardText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CustomCtaButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_cta_button, parent, false);
        // Inflation itself never attaches, so the view is added here exactly once; parent must be
        // non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CustomCtaButtonBinding bind(View rootView) {
        // All three lookups run before any check, so the single test below covers them together.
        ImageView rewardIcon = ViewBindings.findChildViewById(rootView, R.id.rewardIcon);
        TextView ctaText = ViewBindings.findChildViewById(rootView, R.id.ctaText);
        TextView rewardText = ViewBindings.findChildViewById(rootView, R.id.rewardText);
        if (rewardIcon == null || ctaText == null || rewardText == null) {
            // The message names the layout rather than an id, since the check does not track which
            // lookup failed.
            throw new NullPointerException("Missing required view in custom_cta_button");
        }
        return new CustomCtaButtonBinding((LinearLayout) rootView, rewardIcon, ctaText, rewardText);
    }
}
