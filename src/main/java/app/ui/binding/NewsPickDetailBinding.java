/*
 * Binds the news pick detail layout, exposing a header view, a header container, a bottom banner
 * container, an ExtendedWebView, and an image and text pair. inflate creates the layout and hands
 * its root to bind, which looks up all six required children by id before constructing the
 * binding. The binding does nothing with these views beyond storing them.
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
import com.zalsatix.aos.biz.component.ExtendedWebView;
import com.zalsatix.aos.biz.component.HeaderView;

public final class NewsPickDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedWebView extendedWebview;

  /**
   * The field name differs from its id: bind fills it from R.id.ly_header_container.
   */
  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final ImageView ivCondition;

  @NonNull
  public final TextView tvCondition;

  /**
   * headerContainer and igwaBottomBanner are both RelativeLayout, so exchanging them in a call
   * compiles yet binds each field to the other view.
   */
  private NewsPickDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedWebView extendedWebview, @NonNull RelativeLayout headerContainer,
      @NonNull RelativeLayout igwaBottomBanner, @NonNull HeaderView componentHeaderView,
      @NonNull ImageView ivCondition, @NonNull TextView tvCondition) {
    this.rootView = rootView;
    this.extendedWebview = extendedWebview;
    this.headerContainer = headerContainer;
    this.igwaBottomBanner = igwaBottomBanner;
    this.componentHeaderView = componentHeaderView;
    this.ivCondition = ivCondition;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPickDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPickDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind must
    // receive; the addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.activity_news_pick_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPickDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows the id names, not the field order, so component_header_view is checked
    // first and is the one reported when several ids are missing.
    missingId: {
      id = R.id.component_header_view;
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.extended_webview;
      ExtendedWebView extendedWebview = ViewBindings.findChildViewById(rootView, id);
      if (extendedWebview == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_condition;
      ImageView ivCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivCondition == null) {
        break missingId;
      }

      id = R.id.ly_header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      // This line is reached only once all six views were found; the LinearLayout cast rejects any
      // other root type with ClassCastException.
      return new NewsPickDetailBinding((LinearLayout) rootView, extendedWebview, headerContainer,
          igwaBottomBanner, componentHeaderView, ivCondition, tvCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
