/*
 * Binds a popup layout whose RelativeLayout root holds a RatioImageView and two TextViews. The
 * inflate overloads create the tree from the layout resource and pass it to bind. bind checks the
 * three children in order and throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.widget.TextView;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBindings;

public final class PopupPageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.zalsatix.aos.biz.component.RatioImageView ivPopupImg;

  @androidx.annotation.NonNull
  public final TextView tvCloseBtn;

  @androidx.annotation.NonNull
  public final TextView tvConditionCloseBtn;

  private PopupPageBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull com.zalsatix.aos.biz.component.RatioImageView ivPopupImg,
      @androidx.annotation.NonNull TextView tvCloseBtn,
      @androidx.annotation.NonNull TextView tvConditionCloseBtn) {
    this.rootView = rootView;
    this.ivPopupImg = ivPopupImg;
    this.tvCloseBtn = tvCloseBtn;
    this.tvConditionCloseBtn = tvConditionCloseBtn;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PopupPageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PopupPageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is returned rather than parent. Attaching,
    // if asked, is done on the next line and needs a non-null parent.
    android.view.View root = inflater.inflate(com.zalsatix.aos.R.layout.activity_popup_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PopupPageBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // A failed lookup breaks out of this block with id naming the view that was not found.
    missingId: {
      id = R.id.iv_popup_img;
      com.zalsatix.aos.biz.component.RatioImageView ivPopupImg = (com.zalsatix.aos.biz.component.RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPopupImg == null) {
        break missingId;
      }

      id = R.id.tv_close_btn;
      TextView tvCloseBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_condition_close_btn;
      TextView tvConditionCloseBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConditionCloseBtn == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all three children were found.
      return new PopupPageBinding((android.widget.RelativeLayout) rootView, ivPopupImg, tvCloseBtn,
          tvConditionCloseBtn);
    }
    // For example, a layout without tv_condition_close_btn yields a message ending in
    // id/tv_condition_close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
