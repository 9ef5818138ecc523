/*
 * Gives typed access to the views of a menu layout rooted in a LinearLayout: eight
 * BuggerMenuTextView entries, a close area, profile and top containers, and a nickname TextView
 * with its container. bind is the only way to build an instance. It resolves every view by ID in a
 * fixed order, stops at the first one it cannot find, and reports that ID by name in a
 * NullPointerException. All fields are final and set once in the private constructor, so the
 * references never change after bind. getRoot and buggerMenuLayout return the same root
 * LinearLayout.
 */
package app.ui.binding;

import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.BuggerMenuTextView;

import androidx.viewbinding.ViewBindings;

public final class BuggerMenuBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final BuggerMenuTextView bmtBuggerMenuAppInfo;

  @androidx.annotation.NonNull
  public final BuggerMenuTextView bmtBuggerMenuCafe;

  @androidx.annotation.NonNull
  public final BuggerMenuTextView bmtBuggerMenuFacebook;

  @androidx.annotation.NonNull
  public final BuggerMenuTextView bmtBuggerMenuInquireOfferwall;

  @androidx.annotation.NonNull
  public final BuggerMenuTextView bmtBuggerMenuLockScreen;

  @androidx.annotation.NonNull
  public final BuggerMenuTextView bmtBuggerMenuNotibar;

  @androidx.annotation.NonNull
  public final BuggerMenuTextView bmtBuggerMenuNotice;

  @androidx.annotation.NonNull
  public final BuggerMenuTextView bmtBuggerMenuPrevInventory;

  /**
   * Not looked up by ID: bind passes the root itself here, so this is the same object that
   * getRoot() returns.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout buggerMenuLayout;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout lyBuggerMenuClose;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout lyBuggerMenuUserNicknameContainer;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout lyBuggerProfile;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout lyBuggerTop;

  @androidx.annotation.NonNull
  public final TextView tvBuggerMenuUserNickname;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null.
   */
  private BuggerMenuBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull BuggerMenuTextView bmtBuggerMenuAppInfo,
      @androidx.annotation.NonNull BuggerMenuTextView bmtBuggerMenuCafe,
      @androidx.annotation.NonNull BuggerMenuTextView bmtBuggerMenuFacebook,
      @androidx.annotation.NonNull BuggerMenuTextView bmtBuggerMenuInquireOfferwall,
      @androidx.annotation.NonNull BuggerMenuTextView bmtBuggerMenuLockScreen,
      @androidx.annotation.NonNull BuggerMenuTextView bmtBuggerMenuNotibar,
      @androidx.annotation.NonNull BuggerMenuTextView bmtBuggerMenuNotice,
      @androidx.annotation.NonNull BuggerMenuTextView bmtBuggerMenuPrevInventory,
      @androidx.annotation.NonNull android.widget.LinearLayout buggerMenuLayout,
      @androidx.annotation.NonNull android.widget.RelativeLayout lyBuggerMenuClose,
      @androidx.annotation.NonNull android.widget.LinearLayout lyBuggerMenuUserNicknameContainer,
      @androidx.annotation.NonNull android.widget.LinearLayout lyBuggerProfile,
      @androidx.annotation.NonNull android.widget.LinearLayout lyBuggerTop,
      @androidx.annotation.NonNull TextView tvBuggerMenuUserNickname) {
    this.rootView = rootView;
    this.bmtBuggerMenuAppInfo = bmtBuggerMenuAppInfo;
    this.bmtBuggerMenuCafe = bmtBuggerMenuCafe;
    this.bmtBuggerMenuFacebook = bmtBuggerMenuFacebook;
    this.bmtBuggerMenuInquireOfferwall = bmtBuggerMenuInquireOfferwall;
    this.bmtBuggerMenuLockScreen = bmtBuggerMenuLockScreen;
    this.bmtBuggerMenuNotibar = bmtBuggerMenuNotibar;
    this.bmtBuggerMenuNotice = bmtBuggerMenuNotice;
    this.bmtBuggerMenuPrevInventory = bmtBuggerMenuPrevInventory;
    this.buggerMenuLayout = buggerMenuLayout;
    this.lyBuggerMenuClose = lyBuggerMenuClose;
    this.lyBuggerMenuUserNicknameContainer = lyBuggerMenuUserNicknameContainer;
    this.lyBuggerProfile = lyBuggerProfile;
    this.lyBuggerTop = lyBuggerTop;
    this.tvBuggerMenuUserNickname = tvBuggerMenuUserNickname;
  }

  /**
   * Returns the same LinearLayout object that is held in buggerMenuLayout.
   */
  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BuggerMenuBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id always holds the ID of the lookup in progress, so when a break leaves the block the error
    // path can name exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.bmt_bugger_menu_app_info;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root view itself, and returns null when nothing matches. The cast throws
      // ClassCastException if the view found under this ID is not a BuggerMenuTextView.
      BuggerMenuTextView bmtBuggerMenuAppInfo = (BuggerMenuTextView) ViewBindings.findChildViewById(rootView, id);
      if (bmtBuggerMenuAppInfo == null) {
        break missingId;
      }

      id = R.id.bmtBuggerMenuCafe;
      BuggerMenuTextView bmtBuggerMenuCafe = (BuggerMenuTextView) ViewBindings.findChildViewById(rootView, id);
      if (bmtBuggerMenuCafe == null) {
        break missingId;
      }

      id = R.id.bmtBuggerMenuFacebook;
      BuggerMenuTextView bmtBuggerMenuFacebook = (BuggerMenuTextView) ViewBindings.findChildViewById(rootView, id);
      if (bmtBuggerMenuFacebook == null) {
        break missingId;
      }

      id = R.id.bmt_bugger_menu_inquire_offerwall;
      BuggerMenuTextView bmtBuggerMenuInquireOfferwall = (BuggerMenuTextView) ViewBindings.findChildViewById(rootView, id);
      if (bmtBuggerMenuInquireOfferwall == null) {
        break missingId;
      }

      id = R.id.bmtBuggerMenuLockScreen;
      BuggerMenuTextView bmtBuggerMenuLockScreen = (BuggerMenuTextView) ViewBindings.findChildViewById(rootView, id);
      if (bmtBuggerMenuLockScreen == null) {
        break missingId;
      }

      id = R.id.bmtBuggerMenuNotibar;
      BuggerMenuTextView bmtBuggerMenuNotibar = (BuggerMenuTextView) ViewBindings.findChildViewById(rootView, id);
      if (bmtBuggerMenuNotibar == null) {
        break missingId;
      }

      id = R.id.bmt_bugger_menu_notice;
      BuggerMenuTextView bmtBuggerMenuNotice = (BuggerMenuTextView) ViewBindings.findChildViewById(rootView, id);
      if (bmtBuggerMenuNotice == null) {
        break missingId;
      }

      id = R.id.bmtBuggerMenuPrevInventory;
      BuggerMenuTextView bmtBuggerMenuPrevInventory = (BuggerMenuTextView) ViewBindings.findChildViewById(rootView, id);
      if (bmtBuggerMenuPrevInventory == null) {
        break missingId;
      }

      // The root is cast here, after the first eight lookups, so a root that is not a LinearLayout
      // throws ClassCastException only when those eight views were all found. The cast result
      // serves as both the root and buggerMenuLayout.
      android.widget.LinearLayout rootView_ = (android.widget.LinearLayout) rootView;

      // Lookups continue in the same fail-fast way. For example, if ly_bugger_menu_close is
      // absent, the break fires here and the later containers and the nickname view are never
      // searched.
      id = R.id.ly_bugger_menu_close;
      android.widget.RelativeLayout lyBuggerMenuClose = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBuggerMenuClose == null) {
        break missingId;
      }

      id = R.id.lyBuggerMenuUserNicknameContainer;
      android.widget.LinearLayout lyBuggerMenuUserNicknameContainer = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBuggerMenuUserNicknameContainer == null) {
        break missingId;
      }

      id = R.id.ly_bugger_profile;
      android.widget.LinearLayout lyBuggerProfile = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBuggerProfile == null) {
        break missingId;
      }

      id = R.id.ly_bugger_top;
      android.widget.LinearLayout lyBuggerTop = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBuggerTop == null) {
        break missingId;
      }

      id = R.id.tvBuggerMenuUserNickname;
      TextView tvBuggerMenuUserNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuggerMenuUserNickname == null) {
        break missingId;
      }

      // rootView_ is passed twice, once as the root and once as buggerMenuLayout, matching the
      // constructor's parameter order.
      return new BuggerMenuBinding(rootView_, bmtBuggerMenuAppInfo, bmtBuggerMenuCafe,
          bmtBuggerMenuFacebook, bmtBuggerMenuInquireOfferwall, bmtBuggerMenuLockScreen,
          bmtBuggerMenuNotibar, bmtBuggerMenuNotice, bmtBuggerMenuPrevInventory,
          rootView_, lyBuggerMenuClose, lyBuggerMenuUserNicknameContainer, lyBuggerProfile,
          lyBuggerTop, tvBuggerMenuUserNickname);
    }
    // Reached only through a break; getResourceName turns the int ID into a name of the form
    // package:id/entry, so a missing close area yields a message ending in
    // id/ly_bugger_menu_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
