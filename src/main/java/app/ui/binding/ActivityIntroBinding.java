/*
 * Holds typed references to the views of the activity_intro layout, found once so callers need not
 * search again. inflate creates the layout and hands its root to bind. bind looks up each required
 * child by id and builds the binding only when all fourteen are present; otherwise it throws,
 * naming the first missing id. The binding has no state beyond these final references, which never
 * change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.RatioImageView;

public final class ActivityIntroBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to FrameLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  private final FrameLayout rootView;

  public final TextView introTermPopupText;

  public final ImageView ivIntroBg;

  public final RatioImageView ivPermissionPatternView;

  public final ImageView ivPermissionView;

  public final FrameLayout ivPermissionViewContainer;

  public final ImageView ivSplashLogo;

  public final LinearLayout lyPermissionView;

  public final LinearLayout lyPrivacyPolicy;

  public final RelativeLayout lyPrivacyPolicyContainer;

  public final RelativeLayout lySplashView;

  public final TextView tvButtonAgree;

  public final TextView tvButtonNotAgree;

  public final TextView tvPermissionConfirm;

  /**
   * Typed as a plain View, so bind looks it up without a cast and accepts any view class at this
   * id.
   */
  public final View viewDimOverlay;

  private ActivityIntroBinding(FrameLayout rootView,
      TextView introTermPopupText, ImageView ivIntroBg,
      RatioImageView ivPermissionPatternView, ImageView ivPermissionView,
      FrameLayout ivPermissionViewContainer, ImageView ivSplashLogo,
      LinearLayout lyPermissionView, LinearLayout lyPrivacyPolicy,
      RelativeLayout lyPrivacyPolicyContainer, RelativeLayout lySplashView,
      TextView tvButtonAgree, TextView tvButtonNotAgree,
      TextView tvPermissionConfirm, View viewDimOverlay) {
    this.rootView = rootView;
    this.introTermPopupText = introTermPopupText;
    this.ivIntroBg = ivIntroBg;
    this.ivPermissionPatternView = ivPermissionPatternView;
    this.ivPermissionView = ivPermissionView;
    this.ivPermissionViewContainer = ivPermissionViewContainer;
    this.ivSplashLogo = ivSplashLogo;
    this.lyPermissionView = lyPermissionView;
    this.lyPrivacyPolicy = lyPrivacyPolicy;
    this.lyPrivacyPolicyContainer = lyPrivacyPolicyContainer;
    this.lySplashView = lySplashView;
    this.tvButtonAgree = tvButtonAgree;
    this.tvButtonNotAgree = tvButtonNotAgree;
    this.tvPermissionConfirm = tvPermissionConfirm;
    this.viewDimOverlay = viewDimOverlay;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
    // With no parent and no attaching, the root is created detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the layout root
    // itself rather than the parent, and the root is added by hand below. Passing the parent still
    // lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // A non-null parent is required when attachToParent is true; otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIntroBinding bind(View rootView) {
    int id;
    // Labelled block: a missing view breaks out to the throw below while id still holds the id
    // that failed, so the message can name it. Checks run in field order. For example, if both
    // iv_intro_bg and tvButtonAgree were absent, the message would name iv_intro_bg, because it is
    // checked first.
    missingId: {
      id = R.id.introTermPopupText;
      TextView introTermPopupText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (introTermPopupText == null) {
        break missingId;
      }

      id = R.id.iv_intro_bg;
      ImageView ivIntroBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIntroBg == null) {
        break missingId;
      }

      id = R.id.iv_permission_pattern_view;
      RatioImageView ivPermissionPatternView = (RatioImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionPatternView == null) {
        break missingId;
      }

      id = R.id.iv_permission_view;
      ImageView ivPermissionView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionView == null) {
        break missingId;
      }

      id = R.id.ivPermissionViewContainer;
      FrameLayout ivPermissionViewContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_splash_logo;
      ImageView ivSplashLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.ly_permission_view;
      LinearLayout lyPermissionView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lyPermissionView == null) {
        break missingId;
      }

      id = R.id.lyPrivacyPolicy;
      LinearLayout lyPrivacyPolicy = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lyPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ly_privacy_policy_container;
      RelativeLayout lyPrivacyPolicyContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lyPrivacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.ly_splash_view;
      RelativeLayout lySplashView = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lySplashView == null) {
        break missingId;
      }

      id = R.id.tvButtonAgree;
      TextView tvButtonAgree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvButtonAgree == null) {
        break missingId;
      }

      id = R.id.tvButtonNotAgree;
      TextView tvButtonNotAgree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvButtonNotAgree == null) {
        break missingId;
      }

      id = R.id.tv_permission_confirm;
      TextView tvPermissionConfirm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionConfirm == null) {
        break missingId;
      }

      id = R.id.viewDimOverlay;
      View viewDimOverlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewDimOverlay == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have returned non-null views.
      return new ActivityIntroBinding((FrameLayout) rootView, introTermPopupText, ivIntroBg,
          ivPermissionPatternView, ivPermissionView, ivPermissionViewContainer, ivSplashLogo,
          lyPermissionView, lyPrivacyPolicy, lyPrivacyPolicyContainer, lySplashView, tvButtonAgree,
          tvButtonNotAgree, tvPermissionConfirm, viewDimOverlay);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
