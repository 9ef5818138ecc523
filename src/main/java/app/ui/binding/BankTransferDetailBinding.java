/*
 * Holds typed references to the views of one layout whose root is a RelativeLayout, so callers
 * reach them as fields instead of repeated id lookups. bind takes an already inflated root, finds
 * each required child by id, and either returns a fully populated instance or throws naming the
 * first id not found. Every field is final and set once in the private constructor, so an instance
 * is never partly filled, and getRoot hands back the same root that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class BankTransferDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is the only private field and getRoot is
   * its only way out.
   */
  private final RelativeLayout rootView;

  public final ImageView titleImage;

  /**
   * Not a separate child: bind fills it with the root view itself, so this field and getRoot refer
   * to one object.
   */
  public final RelativeLayout contentLayout;

  public final LinearLayout smallLayout;

  public final View sumLine;

  public final TextView cancelButton;

  public final TextView confirmButton;

  public final TextView feesText;

  public final TextView feesTitle;

  public final TextView priceText;

  public final TextView priceTitle;

  public final TextView sumMessage;

  public final TextView sumZzalText;

  public final TextView sumZzalTitle;

  public final TextView userNameText;

  public final TextView userNameTitle;

  public final TextView zzalText;

  public final TextView zzalTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private BankTransferDetailBinding(RelativeLayout rootView, ImageView titleImage,
      RelativeLayout contentLayout, LinearLayout smallLayout, View sumLine, TextView cancelButton,
      TextView confirmButton, TextView feesText, TextView feesTitle, TextView priceText,
      TextView priceTitle, TextView sumMessage, TextView sumZzalText, TextView sumZzalTitle,
      TextView userNameText, TextView userNameTitle, TextView zzalText, TextView zzalTitle) {
    this.rootView = rootView;
    this.titleImage = titleImage;
    this.contentLayout = contentLayout;
    this.smallLayout = smallLayout;
    this.sumLine = sumLine;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.feesText = feesText;
    this.feesTitle = feesTitle;
    this.priceText = priceText;
    this.priceTitle = priceTitle;
    this.sumMessage = sumMessage;
    this.sumZzalText = sumZzalText;
    this.sumZzalTitle = sumZzalTitle;
    this.userNameText = userNameText;
    this.userNameTitle = userNameTitle;
    this.zzalText = zzalText;
    this.zzalTitle = zzalTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a RelativeLayout or the casts throw ClassCastException; the first cast comes
   * only after titleImage is found, so a missing title image is reported before a wrong root type
   * would be.
   */
  public static BankTransferDetailBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id into id before the lookup, so after a break id still holds the id
    // that failed and later lookups never run; if ly_small and tv_detail_fees are both absent,
    // only ly_small is named.
    missingId: {
      id = R.id.iv_bank_transter_detial_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // No lookup here: the root serves as contentLayout, so this step cannot fail and id keeps
      // its previous value.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.ly_small;
      LinearLayout smallLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallLayout == null) {
        break missingId;
      }

      id = R.id.ly_sum_line;
      View sumLine = ViewBindings.findChildViewById(rootView, id);
      if (sumLine == null) {
        break missingId;
      }

      id = R.id.tv_detail_cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_detail_confirm_btn;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_detail_fees;
      TextView feesText = ViewBindings.findChildViewById(rootView, id);
      if (feesText == null) {
        break missingId;
      }

      id = R.id.tv_detail_fees_title;
      TextView feesTitle = ViewBindings.findChildViewById(rootView, id);
      if (feesTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_detail_price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_sum_message;
      TextView sumMessage = ViewBindings.findChildViewById(rootView, id);
      if (sumMessage == null) {
        break missingId;
      }

      id = R.id.tv_detail_sum_zzal;
      TextView sumZzalText = ViewBindings.findChildViewById(rootView, id);
      if (sumZzalText == null) {
        break missingId;
      }

      id = R.id.tv_detail_sum_zzal_title;
      TextView sumZzalTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumZzalTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_detail_user_name_title;
      TextView userNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_zzal;
      TextView zzalText = ViewBindings.findChildViewById(rootView, id);
      if (zzalText == null) {
        break missingId;
      }

      id = R.id.tv_detail_zzal_title;
      TextView zzalTitle = ViewBindings.findChildViewById(rootView, id);
      if (zzalTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every public field of the new
      // instance is non-null.
      return new BankTransferDetailBinding((RelativeLayout) rootView, titleImage, contentLayout,
          smallLayout, sumLine, cancelButton, confirmButton, feesText, feesTitle, priceText,
          priceTitle, sumMessage, sumZzalText, sumZzalTitle, userNameText, userNameTitle, zzalText,
          zzalTitle);
    }
    // getResourceName gives the full name, with package, type and entry, so the message points at
    // the exact id that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException at bind time rather than left as a null
    // field that would fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
