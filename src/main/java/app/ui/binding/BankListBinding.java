/*
 * Binds the views of the activity_bank_list layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up the close button, tab strip, title
 * text and pager by id and wraps them together with the root. All four lookups must succeed. The
 * first absent id stops binding with a NullPointerException naming that resource, so a half-filled
 * binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind casts the
   * layout root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TabLayout mainMenuTabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager mainContainerPager;

  private BankListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull TabLayout mainMenuTabs, @NonNull TextView titleText,
      @NonNull ViewPager mainContainerPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.mainMenuTabs = mainMenuTabs;
    this.titleText = titleText;
    this.mainContainerPager = mainContainerPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params suited
    // to parent without adding the view. The returned view is then the layout's own root, which
    // bind expects; attaching happens by hand just below. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id; only a
    // full pass reaches the return. For example, if tab_main_menu is absent, the close button is
    // found, the break fires with id equal to tab_main_menu, and the message names it.
    missingId: {
      id = R.id.iv_close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tab_main_menu;
      TabLayout mainMenuTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vp_main_container;
      ViewPager mainContainerPager = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerPager == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, and it throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new BankListBinding((RelativeLayout) rootView, closeButton, mainMenuTabs, titleText,
          mainContainerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
