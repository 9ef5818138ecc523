/*
 * Holds the views of one login-list row: the row container, symbol image, title, last-login text,
 * divider and last-login indicator. Either inflate overload produces a fresh tree and passes it to
 * bind. bind finds all six children by id before the private constructor stores them, and a
 * missing child ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;

/**
 * Holds the views of item_row_login_list.
 */
public final class ItemProviderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout lyItem;
  public final ImageView ivSymbol;
  public final TextView tvTitle;
  public final TextView tvLastLogin;
  public final View vDivider;
  public final View vLastLoginIndicator;

  private ItemProviderBinding(RelativeLayout rootView, RelativeLayout lyItem, ImageView ivSymbol, TextView tvTitle, TextView tvLastLogin, View vDivider, View vLastLoginIndicator) {
    this.rootView = rootView;
    this.lyItem = lyItem;
    this.ivSymbol = ivSymbol;
    this.tvTitle = tvTitle;
    this.tvLastLogin = tvLastLogin;
    this.vDivider = vDivider;
    this.vLastLoginIndicator = vLastLoginIndicator;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root gets no container layout params and stays detached.
   */
  public static ItemProviderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProviderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_login_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from lyItem through vLastLoginIndicator in that order. When several are absent,
   * only the first is reported.
   */
  public static ItemProviderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ly_item;
      RelativeLayout lyItem = ViewBindings.findChildViewById(rootView, id);
      if (lyItem == null) {
        break missingId;
      }
      id = R.id.iv_symbol;
      ImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_last_login;
      TextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
        break missingId;
      }
      id = R.id.v_divider;
      // Declared as a plain View, so any view class with this id is accepted and this lookup can
      // fail only by being absent. The same holds for the indicator below.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }
      id = R.id.v_last_login_indicator;
      View vLastLoginIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vLastLoginIndicator == null) {
        break missingId;
      }
      // The root is cast to RelativeLayout only after all six lookups. A root of another class
      // throws ClassCastException here.
      return new ItemProviderBinding((RelativeLayout) rootView, lyItem, ivSymbol, tvTitle, tvLastLogin, vDivider, vLastLoginIndicator);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
