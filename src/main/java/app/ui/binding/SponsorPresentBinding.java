/*
 * Binds the sponsor present screen layout: a FrameLayout root and sixteen required children, among
 * them a Button, a HeaderView, an EditText, a RatioImageView, several containers and text views.
 * Both inflate forms end in bind, which resolves the sixteen children by id in a fixed order and
 * builds the holder only when all are found. The fields are final and assigned once in the private
 * constructor. Every reference a caller reads therefore stays bound to the same view for the
 * holder's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.RatioImageView;

public final class SponsorPresentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button sponsorPresentButton;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final EditText inputValue;

  @NonNull
  public final RatioImageView tutorialContent;

  @NonNull
  public final RelativeLayout keypadDelete;

  @NonNull
  public final LinearLayout myZzalContainer;

  @NonNull
  public final LinearLayout sendZzalContainer;

  @NonNull
  public final RelativeLayout tutorialContainer;

  @NonNull
  public final TextView sponsorPresentAmount;

  @NonNull
  public final TextView sponsorPresentAmountText;

  @NonNull
  public final TextView sponsorPresentMaxOver;

  @NonNull
  public final TextView sponsorPresentNotEnough;

  @NonNull
  public final TextView sponsorPresentZzalDescription;

  @NonNull
  public final TextView tutorialClose;

  @NonNull
  public final TextView tutorialNeverShow;

  @NonNull
  public final TextView zzalBalance;

  /**
   * Takes the root and the sixteen children in the same order bind looks them up. Only bind calls
   * it, after every lookup has succeeded, so none of the arguments is null.
   */
  private SponsorPresentBinding(@NonNull FrameLayout rootView, @NonNull Button sponsorPresentButton,
      @NonNull HeaderView header, @NonNull EditText inputValue,
      @NonNull RatioImageView tutorialContent, @NonNull RelativeLayout keypadDelete,
      @NonNull LinearLayout myZzalContainer, @NonNull LinearLayout sendZzalContainer,
      @NonNull RelativeLayout tutorialContainer, @NonNull TextView sponsorPresentAmount,
      @NonNull TextView sponsorPresentAmountText, @NonNull TextView sponsorPresentMaxOver,
      @NonNull TextView sponsorPresentNotEnough, @NonNull TextView sponsorPresentZzalDescription,
      @NonNull TextView tutorialClose, @NonNull TextView tutorialNeverShow,
      @NonNull TextView zzalBalance) {
    this.rootView = rootView;
    this.sponsorPresentButton = sponsorPresentButton;
    this.header = header;
    this.inputValue = inputValue;
    this.tutorialContent = tutorialContent;
    this.keypadDelete = keypadDelete;
    this.myZzalContainer = myZzalContainer;
    this.sendZzalContainer = sendZzalContainer;
    this.tutorialContainer = tutorialContainer;
    this.sponsorPresentAmount = sponsorPresentAmount;
    this.sponsorPresentAmountText = sponsorPresentAmountText;
    this.sponsorPresentMaxOver = sponsorPresentMaxOver;
    this.sponsorPresentNotEnough = sponsorPresentNotEnough;
    this.sponsorPresentZzalDescription = sponsorPresentZzalDescription;
    this.tutorialClose = tutorialClose;
    this.tutorialNeverShow = tutorialNeverShow;
    this.zzalBalance = zzalBalance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent layout params that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, and parent, if non-null, only decides its layout
    // params. The attach step below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sponsor_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a lookup failure throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static SponsorPresentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the exception, with id set to the failed
    // lookup.
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one. If both bt_sponsor_present and tv_zzal_balance are absent, only
      // bt_sponsor_present is reported.
      id = R.id.bt_sponsor_present;
      Button sponsorPresentButton = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPresentButton == null) {
        break missingId;
      }

      // HeaderView is found under the same id, component_header_view, that the Ggultem list layout
      // uses for its header.
      id = R.id.component_header_view;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.et_input_value;
      EditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      // The result of findChildViewById is assigned straight to the declared type. A view with
      // this id but of another class therefore fails with ClassCastException rather than being
      // treated as missing.
      id = R.id.iv_tutorial_content;
      RatioImageView tutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContent == null) {
        break missingId;
      }

      id = R.id.ly_keypad_delete;
      RelativeLayout keypadDelete = ViewBindings.findChildViewById(rootView, id);
      if (keypadDelete == null) {
        break missingId;
      }

      id = R.id.ly_sponsor_present_my_zzal_container;
      LinearLayout myZzalContainer = ViewBindings.findChildViewById(rootView, id);
      if (myZzalContainer == null) {
        break missingId;
      }

      id = R.id.ly_sponsor_present_send_zzal_container;
      LinearLayout sendZzalContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendZzalContainer == null) {
        break missingId;
      }

      id = R.id.ly_tutorial_container;
      RelativeLayout tutorialContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContainer == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_present_amount;
      TextView sponsorPresentAmount = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPresentAmount == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_present_amount_text;
      TextView sponsorPresentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPresentAmountText == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_present_max_over;
      TextView sponsorPresentMaxOver = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPresentMaxOver == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_present_not_enough;
      TextView sponsorPresentNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPresentNotEnough == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_present_zzal_description;
      TextView sponsorPresentZzalDescription = ViewBindings.findChildViewById(rootView, id);
      if (sponsorPresentZzalDescription == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_close;
      TextView tutorialClose = ViewBindings.findChildViewById(rootView, id);
      if (tutorialClose == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_never_show;
      TextView tutorialNeverShow = ViewBindings.findChildViewById(rootView, id);
      if (tutorialNeverShow == null) {
        break missingId;
      }

      // Last lookup; once it passes, nothing else can break out and the constructor below is
      // reached.
      id = R.id.tv_zzal_balance;
      TextView zzalBalance = ViewBindings.findChildViewById(rootView, id);
      if (zzalBalance == null) {
        break missingId;
      }

      // The root cast requires activity_sponsor_present to have a FrameLayout at its top.
      return new SponsorPresentBinding((FrameLayout) rootView, sponsorPresentButton, header,
          inputValue, tutorialContent, keypadDelete, myZzalContainer, sendZzalContainer,
          tutorialContainer, sponsorPresentAmount, sponsorPresentAmountText, sponsorPresentMaxOver,
          sponsorPresentNotEnough, sponsorPresentZzalDescription, tutorialClose, tutorialNeverShow,
          zzalBalance);
    }
    // Turns the numeric id into its package:type/entry name, for example
    // com.zalsatix.aos:id/tv_zzal_balance, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a view the holder requires, not that bind
    // got a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
