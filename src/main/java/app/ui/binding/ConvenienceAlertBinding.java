/*
 * Binds the convenience alert layout's views to typed fields. bind takes an already inflated root
 * and looks up thirteen required child views by resource id, in a fixed order. If all are found,
 * it casts the root to RelativeLayout and returns a binding holding them. Otherwise it throws,
 * naming the first id it could not find. Every field is final and set once in the private
 * constructor, so a binding can only come from bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

/**
 * 편의 알림 레이아웃 바인더 클래스<br>
 * Binder class of the convenience alert layout.
 */

public final class ConvenienceAlertBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that was passed to
   * bind.
   */
  @NonNull private final RelativeLayout rootView;

  /* 알림 타이틀 텍스트 */
  /* Alert title text */
  @NonNull public final TextView alertTitleText;

  /* 헤더 타이틀 텍스트 */
  /* Header title text */
  @NonNull public final TextView headerTitleText;

  /* 입력 금액 영역 레이아웃 */
  /* Input price layout */
  @NonNull public final LinearLayout inputPriceLayout;

  /* 타이틀 래퍼 레이아웃 */
  /* Title wrapper layout */
  @NonNull public final RelativeLayout titleLayout;

  /* 잔액 래퍼 레이아웃 */
  /* Balance wrapper layout */
  @NonNull public final RelativeLayout balanceLayout;

  /* 컨텐츠 래퍼 레이아웃 */
  /* Content wrapper layout */
  @NonNull public final RelativeLayout contentLayout;

  /* 사용 안내 텍스트 */
  /* Use info text */
  @NonNull public final TextView useInfoText;

  /* 입력 금액 텍스트 */
  /* Input price text */
  @NonNull public final TextView inputPriceText;

  /* 입력 금액 알림 텍스트 */
  /* Input price alert text */
  @NonNull public final TextView inputPriceAlertText;

  /* 입력 금액 타이틀 텍스트 */
  /* Input price title text */
  @NonNull public final TextView inputPriceTitleText;

  /* 사용 금액 텍스트 */
  /* Used price text */
  @NonNull public final TextView usedPriceText;

  /* 잔액 텍스트 */
  /* Balance text */
  @NonNull public final TextView balanceText;

  /* 가운데 구분선 View */
  /* Center line view */
  @NonNull public final View centerLine;

  /**
   * Private, so every instance comes from bind, which passes an argument here only after its
   * lookup returned non-null.
   */
  private ConvenienceAlertBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView alertTitleText,
      @NonNull TextView headerTitleText,
      @NonNull LinearLayout inputPriceLayout,
      @NonNull RelativeLayout titleLayout,
      @NonNull RelativeLayout balanceLayout,
      @NonNull RelativeLayout contentLayout,
      @NonNull TextView useInfoText,
      @NonNull TextView inputPriceText,
      @NonNull TextView inputPriceAlertText,
      @NonNull TextView inputPriceTitleText,
      @NonNull TextView usedPriceText,
      @NonNull TextView balanceText,
      @NonNull View centerLine) {
    this.rootView = rootView;
    this.alertTitleText = alertTitleText;
    this.headerTitleText = headerTitleText;
    this.inputPriceLayout = inputPriceLayout;
    this.titleLayout = titleLayout;
    this.balanceLayout = balanceLayout;
    this.contentLayout = contentLayout;
    this.useInfoText = useInfoText;
    this.inputPriceText = inputPriceText;
    this.inputPriceAlertText = inputPriceAlertText;
    this.inputPriceTitleText = inputPriceTitleText;
    this.usedPriceText = usedPriceText;
    this.balanceText = balanceText;
    this.centerLine = centerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout. The cast happens only after every child is found, so a
   * missing child is reported before a wrong root type would raise ClassCastException.
   */
  @NonNull
  public static ConvenienceAlertBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id whose view came back
    // null.
    int id;
    // Left with the id of the first missing child view
    missingId:
    {
      // Lookups run in field order and the first null ends the search, so only one id is reported.
      // For example, if both ly_title and ry_content are absent, the message names ly_title.
      id = R.id.convenience_alert_title;
      TextView alertTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleText == null) {
        // Leaves the labeled block, skipping the remaining lookups and the return, and falls
        // through to the error path below.
        break missingId;
      }

      id = R.id.convenience_header_title;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.ly_input_price;
      LinearLayout inputPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceLayout == null) {
        break missingId;
      }

      id = R.id.ly_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ly_zzal_balance;
      RelativeLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.ry_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_convenience_use_info;
      TextView useInfoText = ViewBindings.findChildViewById(rootView, id);
      if (useInfoText == null) {
        break missingId;
      }

      id = R.id.tv_input_price;
      TextView inputPriceText = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceText == null) {
        break missingId;
      }

      id = R.id.tv_input_price_alert;
      TextView inputPriceAlertText = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceAlertText == null) {
        break missingId;
      }

      id = R.id.tv_input_price_title;
      TextView inputPriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (inputPriceTitleText == null) {
        break missingId;
      }

      id = R.id.tv_used_price;
      TextView usedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (usedPriceText == null) {
        break missingId;
      }

      id = R.id.tv_zzal_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.v_center_line;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ConvenienceAlertBinding((RelativeLayout) rootView, alertTitleText,
          headerTitleText, inputPriceLayout, titleLayout, balanceLayout, contentLayout,
          useInfoText, inputPriceText, inputPriceAlertText, inputPriceTitleText, usedPriceText,
          balanceText, centerLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message is readable. It throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers of bind never receive
    // a partly populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
