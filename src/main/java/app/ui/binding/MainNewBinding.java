/*
 * Binds the activity_main_new layout, a FrameLayout root holding a DrawerLayout, a RatioImageView,
 * a TextView and containers, plus an included layout exposed as its own BuggerMenuBinding. inflate
 * creates the tree and calls bind. bind resolves each child in order, builds the nested binding
 * from the included layout's root, and throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.RatioImageView;

public final class MainNewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RatioImageView missionGuideImage;

  public final DrawerLayout drawerLayout;

  /**
   * A nested binding, not a View: bind stores the result of BuggerMenuBinding.bind called on the
   * included layout's root.
   */
  public final BuggerMenuBinding buggerMenu;

  public final RelativeLayout missionGuidePopupContainer;

  public final FrameLayout pointHomeFullScreen;

  public final TextView missionGuideText;

  private MainNewBinding(FrameLayout rootView, RatioImageView missionGuideImage,
      DrawerLayout drawerLayout, BuggerMenuBinding buggerMenu,
      RelativeLayout missionGuidePopupContainer, FrameLayout pointHomeFullScreen,
      TextView missionGuideText) {
    this.rootView = rootView;
    this.missionGuideImage = missionGuideImage;
    this.drawerLayout = drawerLayout;
    this.buggerMenu = buggerMenu;
    this.missionGuidePopupContainer = missionGuidePopupContainer;
    this.pointHomeFullScreen = pointHomeFullScreen;
    this.missionGuideText = missionGuideText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MainNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflating with false keeps the returned
   * view as the layout root that bind expects.
   */
  public static MainNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainNewBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the id that failed and skips all later
    // lookups.
    missingId: {
      id = R.id.ivPopupLockscreenMissionGuide;
      RatioImageView missionGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (missionGuideImage == null) {
        break missingId;
      }

      id = R.id.layoutDrawerContainer;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.ly_include_main_bugger_menu;
      // The include is first found as a plain View by its include id; checking for null here means
      // the nested bind never receives null.
      View buggerMenu = ViewBindings.findChildViewById(rootView, id);
      if (buggerMenu == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind, so it leaves this bind before the
      // remaining three ids are checked.
      BuggerMenuBinding binding_buggerMenu = BuggerMenuBinding.bind(buggerMenu);

      id = R.id.lyLockscreenMissionGuidePopupContainer;
      RelativeLayout missionGuidePopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionGuidePopupContainer == null) {
        break missingId;
      }

      id = R.id.lyPointHomeFullScreen;
      FrameLayout pointHomeFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (pointHomeFullScreen == null) {
        break missingId;
      }

      id = R.id.tvPopupLockscreenMissionGuide;
      TextView missionGuideText = ViewBindings.findChildViewById(rootView, id);
      if (missionGuideText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new MainNewBinding((FrameLayout) rootView, missionGuideImage, drawerLayout,
          binding_buggerMenu, missionGuidePopupContainer, pointHomeFullScreen, missionGuideText);
    }
    // Runs only after a break; the full resource name pins down which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
