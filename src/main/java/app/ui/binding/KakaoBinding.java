/*
 * Exposes a screen layout that combines a web view with a progress loader, a title, a close area,
 * a check button and a bottom banner as typed fields. inflate builds the layout and hands its root
 * to bind. bind resolves all six children by ID before it constructs the object, so every field is
 * non-null. If any child is missing, bind throws a NullPointerException that names the first
 * absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class KakaoBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts to LinearLayout, so any other root type fails with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btCheckIsFriend;

    @NonNull
    public final RelativeLayout igwaBottomBanner;

    @NonNull
    public final RelativeLayout lyClose;

    @NonNull
    public final ProgressBar progressLoader;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webview;

    /**
     * Private; only bind calls it, after every lookup has succeeded.
     */
    private KakaoBinding(@NonNull LinearLayout rootView, @NonNull Button btCheckIsFriend,
                         @NonNull RelativeLayout igwaBottomBanner, @NonNull RelativeLayout lyClose,
                         @NonNull ProgressBar progressLoader, @NonNull TextView tvTitle,
                         @NonNull WebView webview) {
        this.rootView = rootView;
        this.btCheckIsFriend = btCheckIsFriend;
        this.igwaBottomBanner = igwaBottomBanner;
        this.lyClose = lyClose;
        this.progressLoader = progressLoader;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the root is left detached for the caller to
     * place.
     */
    @NonNull
    public static KakaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KakaoBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the layout root itself. Attaching
        // happens below, and only on request.
        View root = inflater.inflate(R.layout.activity_kakao, parent, false);
        // attachToParent set to true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are resolved in the order listed. If several are missing, the earliest one in this
     * order is reported; for example, with both tv_title and webview absent, the message names
     * tv_title.
     */
    @NonNull
    public static KakaoBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.bt_check_is_friend;
            Button btCheckIsFriend = ViewBindings.findChildViewById(rootView, id);
            if (btCheckIsFriend == null) {
                break missingId;
            }

            id = R.id.igwa_bottom_banner;
            RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
            if (igwaBottomBanner == null) {
                break missingId;
            }

            id = R.id.ly_close;
            RelativeLayout lyClose = ViewBindings.findChildViewById(rootView, id);
            if (lyClose == null) {
                break missingId;
            }

            id = R.id.progress_loader;
            ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
            if (progressLoader == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The cast runs only once all six lookups have passed.
            return new KakaoBinding((LinearLayout) rootView, btCheckIsFriend, igwaBottomBanner,
                    lyClose, progressLoader, tvTitle, webview);
        }
        // Converts the failing ID into a package:id/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
