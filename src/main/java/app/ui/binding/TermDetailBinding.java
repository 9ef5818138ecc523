/*
 * Binds the activity_term_detail layout, a LinearLayout holding a HeaderView and a WebView for the
 * term content. inflate builds the tree and gives its root to bind. bind requires both children
 * and returns a binding only if each is found; otherwise it throws a NullPointerException naming
 * the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TermDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final WebView termContentWebView;

  private TermDetailBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView,
      @NonNull WebView termContentWebView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.termContentWebView = termContentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the LinearLayout root, which bind casts. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_term_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The header is checked first. If both ids are absent, the message names
    // component_header_view.
    missingId: {
      id = R.id.component_header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.wv_term_detail_content;
      WebView termContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (termContentWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout; this is reached only
      // after both children are found.
      return new TermDetailBinding((LinearLayout) rootView, headerView, termContentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
