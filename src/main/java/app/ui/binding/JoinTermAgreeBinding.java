/*
 * Ties the join-terms layout, rooted in a LinearLayout, to typed references for one button, four
 * check boxes, five linear layouts, eleven text views and one plain view. inflate creates the tree
 * without attaching it, adds it to the parent if asked, and passes the root to bind. bind looks up
 * each id in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Only when every lookup succeeds does it call the private constructor, so a
 * returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

/**
 * Instances come only from inflate or bind because the constructor is private, and every field is
 * final and set once there.
 */
public final class JoinTermAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox chTermLocation;

  @NonNull
  public final CheckBox chTermPersonalInformation;

  @NonNull
  public final CheckBox chTermPromotion;

  @NonNull
  public final CheckBox chTermService;

  @NonNull
  public final LinearLayout lyTermLocation;

  @NonNull
  public final LinearLayout lyTermPersonalInformation;

  /**
   * This field and lyTermPersonalInformation are bound to separate ids,
   * ly_term_personal_information_container and ly_term_personal_information.
   */
  @NonNull
  public final LinearLayout lyTermPersonalInformationContainer;

  @NonNull
  public final LinearLayout lyTermPromotion;

  @NonNull
  public final LinearLayout lyTermService;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvTermLocation;

  @NonNull
  public final TextView tvTermLocationShow;

  @NonNull
  public final TextView tvTermPersonalInformation;

  @NonNull
  public final TextView tvTermPersonalInformationShow;

  @NonNull
  public final TextView tvTermPersonalSubContentInformation;

  @NonNull
  public final TextView tvTermPersonalSubTitleInformation;

  @NonNull
  public final TextView tvTermPromotion;

  @NonNull
  public final TextView tvTermPromotionShow;

  @NonNull
  public final TextView tvTermService;

  @NonNull
  public final TextView tvTermServiceShow;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vwTermPersonalLine;

  /**
   * Stores each argument as passed and checks nothing itself; bind is the only caller and has
   * already rejected nulls. The arguments are positional, and many share a type, so a swapped pair
   * in bind's call would still compile but attach the wrong views.
   */
  private JoinTermAgreeBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox chTermLocation, @NonNull CheckBox chTermPersonalInformation,
      @NonNull CheckBox chTermPromotion, @NonNull CheckBox chTermService,
      @NonNull LinearLayout lyTermLocation, @NonNull LinearLayout lyTermPersonalInformation,
      @NonNull LinearLayout lyTermPersonalInformationContainer,
      @NonNull LinearLayout lyTermPromotion, @NonNull LinearLayout lyTermService,
      @NonNull TextView tvMainTitle, @NonNull TextView tvTermLocation,
      @NonNull TextView tvTermLocationShow, @NonNull TextView tvTermPersonalInformation,
      @NonNull TextView tvTermPersonalInformationShow,
      @NonNull TextView tvTermPersonalSubContentInformation,
      @NonNull TextView tvTermPersonalSubTitleInformation, @NonNull TextView tvTermPromotion,
      @NonNull TextView tvTermPromotionShow, @NonNull TextView tvTermService,
      @NonNull TextView tvTermServiceShow, @NonNull View vwTermPersonalLine) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chTermLocation = chTermLocation;
    this.chTermPersonalInformation = chTermPersonalInformation;
    this.chTermPromotion = chTermPromotion;
    this.chTermService = chTermService;
    this.lyTermLocation = lyTermLocation;
    this.lyTermPersonalInformation = lyTermPersonalInformation;
    this.lyTermPersonalInformationContainer = lyTermPersonalInformationContainer;
    this.lyTermPromotion = lyTermPromotion;
    this.lyTermService = lyTermService;
    this.tvMainTitle = tvMainTitle;
    this.tvTermLocation = tvTermLocation;
    this.tvTermLocationShow = tvTermLocationShow;
    this.tvTermPersonalInformation = tvTermPersonalInformation;
    this.tvTermPersonalInformationShow = tvTermPersonalInformationShow;
    this.tvTermPersonalSubContentInformation = tvTermPersonalSubContentInformation;
    this.tvTermPersonalSubTitleInformation = tvTermPersonalSubTitleInformation;
    this.tvTermPromotion = tvTermPromotion;
    this.tvTermPromotionShow = tvTermPromotionShow;
    this.tvTermService = tvTermService;
    this.tvTermServiceShow = tvTermServiceShow;
    this.vwTermPersonalLine = vwTermPersonalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinTermAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent, so bind
    // gets the view it expects. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_join_term_agree, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails. Adding after
    // inflation keeps the returned binding wrapped around the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must contain every listed id among its descendants, each of a
   * compatible class, and must itself be a LinearLayout. A wrong root type only fails at the final
   * cast, after all lookups have succeeded.
   */
  @NonNull
  public static JoinTermAgreeBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump to the single error path below, instead of
    // repeating the throw twenty-two times.
    missingId: {
      // Lookups run in the order below, and only the first absent view is reported. For example,
      // if both bt_next and tv_main_title are missing, the check fails here, id keeps
      // R.id.bt_next, and the second missing id is never mentioned.
      id = R.id.bt_next;
      // findChildViewById searches the children of rootView and their descendants, and it is
      // generic, so assigning the result to Button casts it. A view with this id but an
      // incompatible class throws ClassCastException here instead of taking the missing-id path.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ch_term_location;
      CheckBox chTermLocation = ViewBindings.findChildViewById(rootView, id);
      if (chTermLocation == null) {
        break missingId;
      }

      id = R.id.ch_term_personal_information;
      // A null result for any check box leaves id set to that check box's id, so the message names
      // the exact box.
      CheckBox chTermPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (chTermPersonalInformation == null) {
        break missingId;
      }

      id = R.id.ch_term_promotion;
      CheckBox chTermPromotion = ViewBindings.findChildViewById(rootView, id);
      if (chTermPromotion == null) {
        break missingId;
      }

      id = R.id.ch_term_service;
      CheckBox chTermService = ViewBindings.findChildViewById(rootView, id);
      if (chTermService == null) {
        break missingId;
      }

      id = R.id.ly_term_location;
      LinearLayout lyTermLocation = ViewBindings.findChildViewById(rootView, id);
      if (lyTermLocation == null) {
        break missingId;
      }

      id = R.id.ly_term_personal_information;
      LinearLayout lyTermPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (lyTermPersonalInformation == null) {
        break missingId;
      }

      id = R.id.ly_term_personal_information_container;
      LinearLayout lyTermPersonalInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyTermPersonalInformationContainer == null) {
        break missingId;
      }

      id = R.id.ly_term_promotion;
      LinearLayout lyTermPromotion = ViewBindings.findChildViewById(rootView, id);
      if (lyTermPromotion == null) {
        break missingId;
      }

      id = R.id.ly_term_service;
      LinearLayout lyTermService = ViewBindings.findChildViewById(rootView, id);
      if (lyTermService == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_term_location;
      TextView tvTermLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTermLocation == null) {
        break missingId;
      }

      id = R.id.tv_term_location_show;
      TextView tvTermLocationShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTermLocationShow == null) {
        break missingId;
      }

      id = R.id.tv_term_personal_information;
      TextView tvTermPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTermPersonalInformation == null) {
        break missingId;
      }

      id = R.id.tv_term_personal_information_show;
      TextView tvTermPersonalInformationShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTermPersonalInformationShow == null) {
        break missingId;
      }

      id = R.id.tv_term_personal_sub_content_information;
      TextView tvTermPersonalSubContentInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTermPersonalSubContentInformation == null) {
        break missingId;
      }

      id = R.id.tv_term_personal_sub_title_information;
      TextView tvTermPersonalSubTitleInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTermPersonalSubTitleInformation == null) {
        break missingId;
      }

      id = R.id.tv_term_promotion;
      TextView tvTermPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvTermPromotion == null) {
        break missingId;
      }

      id = R.id.tv_term_promotion_show;
      TextView tvTermPromotionShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTermPromotionShow == null) {
        break missingId;
      }

      id = R.id.tv_term_service;
      TextView tvTermService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermService == null) {
        break missingId;
      }

      id = R.id.tv_term_service_show;
      TextView tvTermServiceShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTermServiceShow == null) {
        break missingId;
      }

      id = R.id.vw_term_personal_line;
      View vwTermPersonalLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTermPersonalLine == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the cast assumes the inflated root
      // is a LinearLayout.
      return new JoinTermAgreeBinding((LinearLayout) rootView, btnNext, chTermLocation,
          chTermPersonalInformation, chTermPromotion, chTermService, lyTermLocation,
          lyTermPersonalInformation, lyTermPersonalInformationContainer, lyTermPromotion,
          lyTermService, tvMainTitle, tvTermLocation, tvTermLocationShow, tvTermPersonalInformation,
          tvTermPersonalInformationShow, tvTermPersonalSubContentInformation,
          tvTermPersonalSubTitleInformation, tvTermPromotion, tvTermPromotionShow, tvTermService,
          tvTermServiceShow, vwTermPersonalLine);
    }
    // Converts the numeric id into its full resource name (package, type and entry), so the
    // message points at the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller can never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
