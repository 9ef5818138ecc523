/*
 * Wraps the activity_config_notibar layout, whose root is a LinearLayout, and exposes its Button,
 * HeaderView and RelativeLayout children as public fields. Both inflate overloads pass the
 * inflated root to bind. bind looks up each child by ID and calls the private constructor only
 * when none of the lookups returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityConfigNotibarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btHuvleNotibar;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  private ActivityConfigNotibarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btHuvleNotibar, @NonNull HeaderView componentHeaderView,
      @NonNull RelativeLayout igwaBottomBanner) {
    this.rootView = rootView;
    this.btHuvleNotibar = btHuvleNotibar;
    this.componentHeaderView = componentHeaderView;
    this.igwaBottomBanner = igwaBottomBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigNotibarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from for the root element, so
    // they are set later by whatever container receives getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigNotibarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than the parent, which is the
    // view bind expects. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_config_notibar, parent, false);
    // A true flag requires a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigNotibarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bt_huvle_notibar;
      Button btHuvleNotibar = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btHuvleNotibar == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView componentHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityConfigNotibarBinding((LinearLayout) rootView, btHuvleNotibar,
          componentHeaderView, igwaBottomBanner);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed. getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
