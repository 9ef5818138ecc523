/*
 * Binds a fragment layout made of a web view, a progress loader and an action button, and exposes
 * them as typed fields. Only the three-argument inflate exists, so callers always pass a parent
 * (possibly null) and an attach flag. inflate builds the layout and passes its root to bind. bind
 * finds all three children before it constructs the object, and otherwise throws a
 * NullPointerException that names the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class NaverStoreBinding implements ViewBinding {
    /**
     * Root of the layout; bind's cast requires a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final ProgressBar progressLoader;

    @NonNull
    public final WebView webviewNaverStore;

    /**
     * Private, so instances exist only after bind has found all three children.
     */
    private NaverStoreBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
                              @NonNull ProgressBar progressLoader, @NonNull WebView webviewNaverStore) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.progressLoader = progressLoader;
        this.webviewNaverStore = webviewNaverStore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NaverStoreBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only lends layout params to the root, so the view
        // passed to bind is the layout root.
        View root = inflater.inflate(R.layout.fragment_naver_store, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btn_action, then progress_loader, then webview_naver_store. For example, if the
     * button and the web view are both missing, the message names btn_action.
     */
    @NonNull
    public static NaverStoreBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.btn_action;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.progress_loader;
            ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
            if (progressLoader == null) {
                break missingId;
            }

            id = R.id.webview_naver_store;
            WebView webviewNaverStore = ViewBindings.findChildViewById(rootView, id);
            if (webviewNaverStore == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all lookups, so a missing child is reported before
            // a wrong root type.
            return new NaverStoreBinding((LinearLayout) rootView, btnAction, progressLoader,
                    webviewNaverStore);
        }
        // Gives the failing ID in package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
