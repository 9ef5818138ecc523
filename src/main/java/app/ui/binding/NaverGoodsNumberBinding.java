/*
 * Gives typed access to the ten required child views of the activity layout inflated below, whose
 * root is a FrameLayout. Either inflate overload builds the layout and hands the root to bind.
 * bind looks up each child by id and returns a binding only when all ten are present; otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final and are set once
 * by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NaverGoodsNumberBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as FrameLayout to match the cast in bind.
   */
  private final FrameLayout rootView;

  public final Button btCheck;

  public final RelativeLayout igwaBottomBanner;

  public final ImageView ivNaverGoodsNumTutorialClose;

  public final RelativeLayout lyClose;

  public final LinearLayout lyHeaderContainer;

  /**
   * Declared as plain View, so any element type under ly_header_line satisfies bind.
   */
  public final View lyHeaderLine;

  /**
   * Typed FrameLayout like the root; the layout must keep that element type, or the cast in bind
   * throws ClassCastException.
   */
  public final FrameLayout lyLoadingView;

  public final FrameLayout lyNaverGoodsNumTutorial;

  public final TextView tvNaverGoodsNumTutorialNeverShow;

  public final TextView tvTitle;

  /**
   * Private, so the only instances are those bind builds after every lookup succeeds.
   */
  private NaverGoodsNumberBinding(FrameLayout rootView, Button btCheck,
      RelativeLayout igwaBottomBanner,
      ImageView ivNaverGoodsNumTutorialClose, RelativeLayout lyClose,
      LinearLayout lyHeaderContainer, View lyHeaderLine,
      FrameLayout lyLoadingView, FrameLayout lyNaverGoodsNumTutorial,
      TextView tvNaverGoodsNumTutorialNeverShow, TextView tvTitle) {
    this.rootView = rootView;
    this.btCheck = btCheck;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivNaverGoodsNumTutorialClose = ivNaverGoodsNumTutorialClose;
    this.lyClose = lyClose;
    this.lyHeaderContainer = lyHeaderContainer;
    this.lyHeaderLine = lyHeaderLine;
    this.lyLoadingView = lyLoadingView;
    this.lyNaverGoodsNumTutorial = lyNaverGoodsNumTutorial;
    this.tvNaverGoodsNumTutorialNeverShow = tvNaverGoodsNumTutorialNeverShow;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is neither attached nor given
   * parent-generated layout params.
   */
  public static NaverGoodsNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NaverGoodsNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the returned View is always the
    // layout root that bind expects, never the parent.
    View root = inflater.inflate(R.layout.activity_naver_goods_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NaverGoodsNumberBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is declared before the labeled block so that the code after a break can still read the
    // failing id.
    missingId: {
      id = R.id.bt_check;
      Button btCheck = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCheck == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_naver_goods_num_tutorial_close;
      ImageView ivNaverGoodsNumTutorialClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNaverGoodsNumTutorialClose == null) {
        break missingId;
      }

      id = R.id.ly_close;
      RelativeLayout lyClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyClose == null) {
        break missingId;
      }

      id = R.id.ly_header_container;
      LinearLayout lyHeaderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderContainer == null) {
        break missingId;
      }

      id = R.id.ly_header_line;
      // No cast here, matching the plain View field.
      View lyHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderLine == null) {
        break missingId;
      }

      id = R.id.ly_loading_view;
      FrameLayout lyLoadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyLoadingView == null) {
        break missingId;
      }

      id = R.id.ly_naver_goods_num_tutorial;
      FrameLayout lyNaverGoodsNumTutorial = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyNaverGoodsNumTutorial == null) {
        break missingId;
      }

      id = R.id.tv_naver_goods_num_tutorial_never_show;
      TextView tvNaverGoodsNumTutorialNeverShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNaverGoodsNumTutorialNeverShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a root of the wrong class
      // yields ClassCastException rather than the missing-view message.
      return new NaverGoodsNumberBinding((FrameLayout) rootView, btCheck, igwaBottomBanner,
          ivNaverGoodsNumTutorialClose, lyClose, lyHeaderContainer, lyHeaderLine, lyLoadingView,
          lyNaverGoodsNumTutorial, tvNaverGoodsNumTutorialNeverShow, tvTitle);
    }
    // Example: if bt_check is missing, the first check breaks at once, id holds R.id.bt_check, and
    // none of the other nine ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
