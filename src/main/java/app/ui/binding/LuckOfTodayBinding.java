/*
 * Binds the luck screen layout, rooted in a CoordinatorLayout, to seventeen public fields: three
 * EditTexts, two Spinners, a Button, several TextViews and containers, a panel layout and a nested
 * binding for an included section. The inflate overloads build the view tree from the layout
 * resource and pass it to bind, which looks up every child by ID in a fixed order. bind stops at
 * the first absent child and throws a NullPointerException naming it. Only after all lookups
 * succeed is the root cast and the private constructor called. Every field is final, so the
 * references set by bind stay fixed for the binding's lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBindings;

public final class LuckOfTodayBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btLuck;

  @androidx.annotation.NonNull
  public final com.zalsatix.aos.biz.component.HeaderView componentHeaderView;

  @androidx.annotation.NonNull
  public final android.widget.EditText etDatepicker;

  @androidx.annotation.NonNull
  public final android.widget.EditText etName;

  @androidx.annotation.NonNull
  public final android.widget.EditText etTimepicker;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout igwaBottomBanner;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivLuckBannerImg;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout lyAccount;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout lyAccountDetail;

  /**
   * Holds a LuckBarcodeBinding over the included section rather than the raw view, so callers
   * reach that section's children through it.
   */
  @androidx.annotation.NonNull
  public final LuckBarcodeBinding lyLuckContents;

  @androidx.annotation.NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout;

  @androidx.annotation.NonNull
  public final android.widget.Spinner spCalendarOption;

  @androidx.annotation.NonNull
  public final android.widget.Spinner spGenderOption;

  @androidx.annotation.NonNull
  public final TextView tvResultBirthDate;

  @androidx.annotation.NonNull
  public final TextView tvResultName;

  @androidx.annotation.NonNull
  public final TextView tvToday;

  /**
   * Kept as a plain View, so bind accepts a view of any type under view_dummy.
   */
  @androidx.annotation.NonNull
  public final View viewDummy;

  private LuckOfTodayBinding(@androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @androidx.annotation.NonNull android.widget.Button btLuck,
      @androidx.annotation.NonNull com.zalsatix.aos.biz.component.HeaderView componentHeaderView,
      @androidx.annotation.NonNull android.widget.EditText etDatepicker,
      @androidx.annotation.NonNull android.widget.EditText etName,
      @androidx.annotation.NonNull android.widget.EditText etTimepicker,
      @androidx.annotation.NonNull android.widget.RelativeLayout igwaBottomBanner,
      @androidx.annotation.NonNull android.widget.ImageView ivLuckBannerImg,
      @androidx.annotation.NonNull android.widget.LinearLayout lyAccount,
      @androidx.annotation.NonNull android.widget.RelativeLayout lyAccountDetail,
      @androidx.annotation.NonNull LuckBarcodeBinding lyLuckContents,
      @androidx.annotation.NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout,
      @androidx.annotation.NonNull android.widget.Spinner spCalendarOption,
      @androidx.annotation.NonNull android.widget.Spinner spGenderOption,
      @androidx.annotation.NonNull TextView tvResultBirthDate,
      @androidx.annotation.NonNull TextView tvResultName, @androidx.annotation.NonNull TextView tvToday,
      @androidx.annotation.NonNull View viewDummy) {
    this.rootView = rootView;
    this.btLuck = btLuck;
    this.componentHeaderView = componentHeaderView;
    this.etDatepicker = etDatepicker;
    this.etName = etName;
    this.etTimepicker = etTimepicker;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivLuckBannerImg = ivLuckBannerImg;
    this.lyAccount = lyAccount;
    this.lyAccountDetail = lyAccountDetail;
    this.lyLuckContents = lyLuckContents;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.spCalendarOption = spCalendarOption;
    this.spGenderOption = spGenderOption;
    this.tvResultBirthDate = tvResultBirthDate;
    this.tvResultName = tvResultName;
    this.tvToday = tvToday;
    this.viewDummy = viewDummy;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LuckOfTodayBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LuckOfTodayBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the CoordinatorLayout root itself
    // instead of parent. A non-null parent still supplies layout params.
    android.view.View root = inflater.inflate(com.zalsatix.aos.R.layout.activity_luck_of_today, parent, false);
    // A true attachToParent with a null parent fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LuckOfTodayBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the block with id naming the absent
    // view and the code below can report it.
    missingId: {
      id = R.id.bt_luck;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view has the ID. A view of another type under this ID makes the cast throw
      // ClassCastException instead.
      android.widget.Button btLuck = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
      if (btLuck == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      com.zalsatix.aos.biz.component.HeaderView componentHeaderView = (com.zalsatix.aos.biz.component.HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.et_datepicker;
      android.widget.EditText etDatepicker = (android.widget.EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDatepicker == null) {
        break missingId;
      }

      id = R.id.et_name;
      android.widget.EditText etName = (android.widget.EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_timepicker;
      android.widget.EditText etTimepicker = (android.widget.EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTimepicker == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      android.widget.RelativeLayout igwaBottomBanner = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_luck_banner_img;
      android.widget.ImageView ivLuckBannerImg = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLuckBannerImg == null) {
        break missingId;
      }

      id = R.id.ly_account;
      android.widget.LinearLayout lyAccount = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyAccount == null) {
        break missingId;
      }

      id = R.id.ly_account_detail;
      android.widget.RelativeLayout lyAccountDetail = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyAccountDetail == null) {
        break missingId;
      }

      id = R.id.ly_luck_contents;
      // The included section is found as a plain View and checked for null before it is wrapped,
      // so an absent section is reported under its own ID.
      View lyLuckContents = ViewBindings.findChildViewById(rootView, id);
      if (lyLuckContents == null) {
        break missingId;
      }
      // Binding the nested section here, before the remaining lookups, means its own bind runs
      // even when a later child of this layout turns out to be missing.
      LuckBarcodeBinding binding_lyLuckContents = LuckBarcodeBinding.bind(lyLuckContents);

      id = R.id.slidingUpPanelLayout;
      com.sothree.slidinguppanel.SlidingUpPanelLayout slidingUpPanelLayout = (com.sothree.slidinguppanel.SlidingUpPanelLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingUpPanelLayout == null) {
        break missingId;
      }

      id = R.id.sp_calendar_option;
      android.widget.Spinner spCalendarOption = (android.widget.Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spCalendarOption == null) {
        break missingId;
      }

      id = R.id.sp_gender_option;
      android.widget.Spinner spGenderOption = (android.widget.Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spGenderOption == null) {
        break missingId;
      }

      id = R.id.tv_result_birth_date;
      TextView tvResultBirthDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResultBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_result_name;
      TextView tvResultName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResultName == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.view_dummy;
      // Last lookup; reaching the return below means all seventeen children were found.
      View viewDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewDummy == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, so a root of another type throws
      // ClassCastException after all lookups have passed.
      return new LuckOfTodayBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, btLuck,
          componentHeaderView, etDatepicker, etName, etTimepicker, igwaBottomBanner, ivLuckBannerImg,
          lyAccount, lyAccountDetail, binding_lyLuckContents, slidingUpPanelLayout, spCalendarOption,
          spGenderOption, tvResultBirthDate, tvResultName, tvToday, viewDummy);
    }
    // Reached only through a break. For example, a layout lacking sp_gender_option gives a message
    // ending in id/sp_gender_option, and the lookups after it are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
