/*
 * Binds the activity_zzallot_content layout, rooted in a FrameLayout, to typed references for 46
 * descendants. One of them is wrapped in a nested BhbContentBinding rather than stored as a view.
 * Both inflate overloads end in bind, which looks up each id in a fixed sequence; on the first id
 * not found, it leaves its labeled block and throws with that id's resource name. Several fields
 * use the custom HeaderView, RatioImageView and WheelView classes and a SlidingUpPanelLayout, so
 * bind succeeds only on a tree where the views with those ids are instances of those classes. A
 * returned binding therefore never holds a null reference.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.RatioImageView;
import com.zalsatix.aos.biz.component.wheel.WheelView;

/**
 * Only the static factories create instances, since the constructor is private, and every field is
 * final and assigned once there.
 */
public final class ZzallotContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnNothing;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  /**
   * Typed as the custom HeaderView, so the view found under component_header_view must be of that
   * class.
   */
  @NonNull
  public final HeaderView componentHeaderView;

  /**
   * Typed as the custom RatioImageView, unlike the other image fields, so its own methods are
   * reachable here without a cast.
   */
  @NonNull
  public final RatioImageView ivResultBaseContent;

  @NonNull
  public final ImageView ivZzallotBoxBottom;

  @NonNull
  public final ImageView ivZzallotBoxTop;

  @NonNull
  public final ImageView ivZzallotEffect;

  @NonNull
  public final ImageView ivZzallotHeaderBarCenter;

  @NonNull
  public final ImageView ivZzallotPatternBg;

  /**
   * Slot images, border images and wheels each come as four numbered fields that line up by
   * number.
   */
  @NonNull
  public final ImageView ivZzallotSlot1;

  @NonNull
  public final ImageView ivZzallotSlot2;

  @NonNull
  public final ImageView ivZzallotSlot3;

  @NonNull
  public final ImageView ivZzallotSlot4;

  @NonNull
  public final ImageView ivZzallotSlotBoarder1;

  @NonNull
  public final ImageView ivZzallotSlotBoarder2;

  @NonNull
  public final ImageView ivZzallotSlotBoarder3;

  @NonNull
  public final ImageView ivZzallotSlotBoarder4;

  /**
   * These three overlay fields are typed as plain View, so ImageView methods would need a cast.
   * Unlike the slot, border and wheel groups, this group has no fourth member.
   */
  @NonNull
  public final View ivZzallotSlotOverlay1;

  @NonNull
  public final View ivZzallotSlotOverlay2;

  @NonNull
  public final View ivZzallotSlotOverlay3;

  @NonNull
  public final ImageView ivZzallotTicketExchange;

  /**
   * Holds the nested binding for the ly_big_hit_bro_list subtree, not the view itself; that
   * subtree is reached through this binding.
   */
  @NonNull
  public final BhbContentBinding lyBigHitBroList;

  @NonNull
  public final View lyCenterPin;

  /**
   * Both this field and lyZzallotManualClose are ImageViews, even though the other ly fields are
   * layouts or plain views.
   */
  @NonNull
  public final ImageView lyResultBaseClose;

  @NonNull
  public final RelativeLayout lyResultBaseContainer;

  @NonNull
  public final LinearLayout lyResultBaseContent;

  @NonNull
  public final LinearLayout lyZzallotBoxMiddle;

  @NonNull
  public final RelativeLayout lyZzallotContainer;

  @NonNull
  public final View lyZzallotHeaderBarLeft;

  @NonNull
  public final View lyZzallotHeaderBarRight;

  @NonNull
  public final RelativeLayout lyZzallotManual;

  @NonNull
  public final ImageView lyZzallotManualClose;

  @NonNull
  public final RelativeLayout lyZzallotManualShow;

  /**
   * Bound to the id ly_zzallot_slot_container, whose name differs from this field's, so searching
   * the layout for the field name finds nothing.
   */
  @NonNull
  public final LinearLayout lySlotAll;

  @NonNull
  public final RelativeLayout lyZzallotWrapper;

  /**
   * This class comes from the imported sliding panel library, so the view under this id must be
   * that class for bind to succeed.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final TextView tvResultBaseConfirm;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvZzalAmount;

  @NonNull
  public final TextView tvZzallotOperateDescription;

  @NonNull
  public final TextView tvZzallotRequirement;

  /**
   * The four WheelView fields match the four numbered slot images and borders.
   */
  @NonNull
  public final WheelView wheelZzallotSlot1;

  @NonNull
  public final WheelView wheelZzallotSlot2;

  @NonNull
  public final WheelView wheelZzallotSlot3;

  @NonNull
  public final WheelView wheelZzallotSlot4;

  /**
   * Assigns every argument unchanged. The parameter order is positional and must match the
   * argument list at the end of bind, and because many parameters share a type, a swapped pair
   * would compile but bind the wrong views.
   */
  private ZzallotContentBinding(@NonNull FrameLayout rootView, @NonNull Button btnNothing,
      @NonNull Button btnStart, @NonNull Button btnStop, @NonNull HeaderView componentHeaderView,
      @NonNull RatioImageView ivResultBaseContent, @NonNull ImageView ivZzallotBoxBottom,
      @NonNull ImageView ivZzallotBoxTop, @NonNull ImageView ivZzallotEffect,
      @NonNull ImageView ivZzallotHeaderBarCenter, @NonNull ImageView ivZzallotPatternBg,
      @NonNull ImageView ivZzallotSlot1, @NonNull ImageView ivZzallotSlot2,
      @NonNull ImageView ivZzallotSlot3, @NonNull ImageView ivZzallotSlot4,
      @NonNull ImageView ivZzallotSlotBoarder1, @NonNull ImageView ivZzallotSlotBoarder2,
      @NonNull ImageView ivZzallotSlotBoarder3, @NonNull ImageView ivZzallotSlotBoarder4,
      @NonNull View ivZzallotSlotOverlay1, @NonNull View ivZzallotSlotOverlay2,
      @NonNull View ivZzallotSlotOverlay3, @NonNull ImageView ivZzallotTicketExchange,
      @NonNull BhbContentBinding lyBigHitBroList, @NonNull View lyCenterPin,
      @NonNull ImageView lyResultBaseClose, @NonNull RelativeLayout lyResultBaseContainer,
      @NonNull LinearLayout lyResultBaseContent, @NonNull LinearLayout lyZzallotBoxMiddle,
      @NonNull RelativeLayout lyZzallotContainer, @NonNull View lyZzallotHeaderBarLeft,
      @NonNull View lyZzallotHeaderBarRight, @NonNull RelativeLayout lyZzallotManual,
      @NonNull ImageView lyZzallotManualClose, @NonNull RelativeLayout lyZzallotManualShow,
      @NonNull LinearLayout lySlotAll, @NonNull RelativeLayout lyZzallotWrapper,
      @NonNull SlidingUpPanelLayout slidingUpPanelLayout, @NonNull TextView tvResultBaseConfirm,
      @NonNull TextView tvTicketCount, @NonNull TextView tvZzalAmount,
      @NonNull TextView tvZzallotOperateDescription, @NonNull TextView tvZzallotRequirement,
      @NonNull WheelView wheelZzallotSlot1, @NonNull WheelView wheelZzallotSlot2,
      @NonNull WheelView wheelZzallotSlot3, @NonNull WheelView wheelZzallotSlot4) {
    this.rootView = rootView;
    this.btnNothing = btnNothing;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.componentHeaderView = componentHeaderView;
    this.ivResultBaseContent = ivResultBaseContent;
    this.ivZzallotBoxBottom = ivZzallotBoxBottom;
    this.ivZzallotBoxTop = ivZzallotBoxTop;
    this.ivZzallotEffect = ivZzallotEffect;
    this.ivZzallotHeaderBarCenter = ivZzallotHeaderBarCenter;
    this.ivZzallotPatternBg = ivZzallotPatternBg;
    this.ivZzallotSlot1 = ivZzallotSlot1;
    this.ivZzallotSlot2 = ivZzallotSlot2;
    this.ivZzallotSlot3 = ivZzallotSlot3;
    this.ivZzallotSlot4 = ivZzallotSlot4;
    this.ivZzallotSlotBoarder1 = ivZzallotSlotBoarder1;
    this.ivZzallotSlotBoarder2 = ivZzallotSlotBoarder2;
    this.ivZzallotSlotBoarder3 = ivZzallotSlotBoarder3;
    this.ivZzallotSlotBoarder4 = ivZzallotSlotBoarder4;
    this.ivZzallotSlotOverlay1 = ivZzallotSlotOverlay1;
    this.ivZzallotSlotOverlay2 = ivZzallotSlotOverlay2;
    this.ivZzallotSlotOverlay3 = ivZzallotSlotOverlay3;
    this.ivZzallotTicketExchange = ivZzallotTicketExchange;
    this.lyBigHitBroList = lyBigHitBroList;
    this.lyCenterPin = lyCenterPin;
    this.lyResultBaseClose = lyResultBaseClose;
    this.lyResultBaseContainer = lyResultBaseContainer;
    this.lyResultBaseContent = lyResultBaseContent;
    this.lyZzallotBoxMiddle = lyZzallotBoxMiddle;
    this.lyZzallotContainer = lyZzallotContainer;
    this.lyZzallotHeaderBarLeft = lyZzallotHeaderBarLeft;
    this.lyZzallotHeaderBarRight = lyZzallotHeaderBarRight;
    this.lyZzallotManual = lyZzallotManual;
    this.lyZzallotManualClose = lyZzallotManualClose;
    this.lyZzallotManualShow = lyZzallotManualShow;
    this.lySlotAll = lySlotAll;
    this.lyZzallotWrapper = lyZzallotWrapper;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvResultBaseConfirm = tvResultBaseConfirm;
    this.tvTicketCount = tvTicketCount;
    this.tvZzalAmount = tvZzalAmount;
    this.tvZzallotOperateDescription = tvZzallotOperateDescription;
    this.tvZzallotRequirement = tvZzallotRequirement;
    this.wheelZzallotSlot1 = wheelZzallotSlot1;
    this.wheelZzallotSlot2 = wheelZzallotSlot2;
    this.wheelZzallotSlot3 = wheelZzallotSlot3;
    this.wheelZzallotSlot4 = wheelZzallotSlot4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. Because the parent is null, the root's layout_ attributes
   * from the XML are ignored during inflation.
   */
  @NonNull
  public static ZzallotContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attaching means the null parent is never dereferenced in the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZzallotContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_zzallot_content, parent, false);
    // attachToParent true requires a non-null parent or addView fails. Attaching after inflation
    // keeps the binding wrapped around the layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout that contains all 46 ids among its descendants,
   * each of a compatible class.
   */
  @NonNull
  public static ZzallotContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to one shared error path, instead of 46
    // separate throws.
    missingId: {
      // Ids are checked in alphabetical order of their names, and only the first absent one is
      // reported. For example, a layout lacking both iv_zzallot_slot_4 and wheel_zzallot_slot_4
      // fails at iv_zzallot_slot_4, so the wheel id is never named.
      id = R.id.bt_zzallot_nothing;
      Button btnNothing = ViewBindings.findChildViewById(rootView, id);
      if (btnNothing == null) {
        break missingId;
      }

      id = R.id.bt_zzallot_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.bt_zzallot_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      // The lookup is generic, so assigning it to HeaderView casts it. A view with this id but
      // another class throws ClassCastException here rather than taking the missing-id path.
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.iv_result_base_content;
      // Same cast rule as above: the view under iv_result_base_content must be a RatioImageView.
      RatioImageView ivResultBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBaseContent == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_box_bottom;
      ImageView ivZzallotBoxBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotBoxBottom == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_box_top;
      ImageView ivZzallotBoxTop = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotBoxTop == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_effect;
      ImageView ivZzallotEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotEffect == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_header_bar_center;
      ImageView ivZzallotHeaderBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotHeaderBarCenter == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_pattern_bg;
      ImageView ivZzallotPatternBg = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotPatternBg == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_slot_1;
      ImageView ivZzallotSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotSlot1 == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_slot_2;
      ImageView ivZzallotSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotSlot2 == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_slot_3;
      ImageView ivZzallotSlot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotSlot3 == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_slot_4;
      ImageView ivZzallotSlot4 = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotSlot4 == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_slot_boarder_1;
      ImageView ivZzallotSlotBoarder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotSlotBoarder1 == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_slot_boarder_2;
      ImageView ivZzallotSlotBoarder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotSlotBoarder2 == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_slot_boarder_3;
      ImageView ivZzallotSlotBoarder3 = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotSlotBoarder3 == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_slot_boarder_4;
      ImageView ivZzallotSlotBoarder4 = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotSlotBoarder4 == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_slot_overlay_1;
      // Stored as plain View, so any view class under the overlay ids passes this check; only
      // absence fails.
      View ivZzallotSlotOverlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotSlotOverlay1 == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_slot_overlay_2;
      View ivZzallotSlotOverlay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotSlotOverlay2 == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_slot_overlay_3;
      View ivZzallotSlotOverlay3 = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotSlotOverlay3 == null) {
        break missingId;
      }

      id = R.id.iv_zzallot_ticket_exchange;
      ImageView ivZzallotTicketExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivZzallotTicketExchange == null) {
        break missingId;
      }

      id = R.id.ly_big_hit_bro_list;
      // Only the presence of the subtree root is checked here, as a plain View.
      View lyBigHitBroList = ViewBindings.findChildViewById(rootView, id);
      if (lyBigHitBroList == null) {
        break missingId;
      }
      // BhbContentBinding.bind receives the found view, and its result, not the view, goes to the
      // constructor. It runs before the remaining lookups, so it executes even when a later id in
      // this method turns out to be missing.
      BhbContentBinding binding_lyBigHitBroList = BhbContentBinding.bind(lyBigHitBroList);

      id = R.id.ly_center_pin;
      View lyCenterPin = ViewBindings.findChildViewById(rootView, id);
      if (lyCenterPin == null) {
        break missingId;
      }

      id = R.id.ly_result_base_close;
      ImageView lyResultBaseClose = ViewBindings.findChildViewById(rootView, id);
      if (lyResultBaseClose == null) {
        break missingId;
      }

      id = R.id.ly_result_base_container;
      RelativeLayout lyResultBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyResultBaseContainer == null) {
        break missingId;
      }

      id = R.id.ly_result_base_content;
      LinearLayout lyResultBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (lyResultBaseContent == null) {
        break missingId;
      }

      id = R.id.ly_zzallot_box_middle;
      LinearLayout lyZzallotBoxMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lyZzallotBoxMiddle == null) {
        break missingId;
      }

      id = R.id.ly_zzallot_container;
      RelativeLayout lyZzallotContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyZzallotContainer == null) {
        break missingId;
      }

      id = R.id.ly_zzallot_header_bar_left;
      View lyZzallotHeaderBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (lyZzallotHeaderBarLeft == null) {
        break missingId;
      }

      id = R.id.ly_zzallot_header_bar_right;
      View lyZzallotHeaderBarRight = ViewBindings.findChildViewById(rootView, id);
      if (lyZzallotHeaderBarRight == null) {
        break missingId;
      }

      id = R.id.ly_zzallot_manual;
      RelativeLayout lyZzallotManual = ViewBindings.findChildViewById(rootView, id);
      if (lyZzallotManual == null) {
        break missingId;
      }

      id = R.id.ly_zzallot_manual_close;
      ImageView lyZzallotManualClose = ViewBindings.findChildViewById(rootView, id);
      if (lyZzallotManualClose == null) {
        break missingId;
      }

      id = R.id.ly_zzallot_manual_show;
      RelativeLayout lyZzallotManualShow = ViewBindings.findChildViewById(rootView, id);
      if (lyZzallotManualShow == null) {
        break missingId;
      }

      // The local and the field are named lySlotAll, while the id checked is
      // ly_zzallot_slot_container; this lookup keeps its alphabetical place by id name.
      id = R.id.ly_zzallot_slot_container;
      LinearLayout lySlotAll = ViewBindings.findChildViewById(rootView, id);
      if (lySlotAll == null) {
        break missingId;
      }

      id = R.id.ly_zzallot_wrapper;
      RelativeLayout lyZzallotWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lyZzallotWrapper == null) {
        break missingId;
      }

      id = R.id.slidingUpPanelLayout;
      // Casts to the library's SlidingUpPanelLayout, so a different class under this id throws
      // ClassCastException, not the missing-id exception.
      SlidingUpPanelLayout slidingUpPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingUpPanelLayout == null) {
        break missingId;
      }

      id = R.id.tv_result_base_confirm;
      TextView tvResultBaseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBaseConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_zzal_amount;
      TextView tvZzalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvZzalAmount == null) {
        break missingId;
      }

      id = R.id.tv_zzallot_operate_description;
      TextView tvZzallotOperateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvZzallotOperateDescription == null) {
        break missingId;
      }

      id = R.id.tv_zzallot_requirement;
      TextView tvZzallotRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvZzallotRequirement == null) {
        break missingId;
      }

      // The four wheel lookups come last, so they are reached only when every earlier view is
      // present.
      id = R.id.wheel_zzallot_slot_1;
      WheelView wheelZzallotSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelZzallotSlot1 == null) {
        break missingId;
      }

      id = R.id.wheel_zzallot_slot_2;
      WheelView wheelZzallotSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelZzallotSlot2 == null) {
        break missingId;
      }

      id = R.id.wheel_zzallot_slot_3;
      WheelView wheelZzallotSlot3 = ViewBindings.findChildViewById(rootView, id);
      if (wheelZzallotSlot3 == null) {
        break missingId;
      }

      id = R.id.wheel_zzallot_slot_4;
      WheelView wheelZzallotSlot4 = ViewBindings.findChildViewById(rootView, id);
      if (wheelZzallotSlot4 == null) {
        break missingId;
      }

      // Reached only after all 46 lookups succeed. The cast requires the root to be a FrameLayout;
      // otherwise a ClassCastException escapes instead of the missing-id exception.
      return new ZzallotContentBinding((FrameLayout) rootView, btnNothing, btnStart, btnStop,
          componentHeaderView, ivResultBaseContent, ivZzallotBoxBottom, ivZzallotBoxTop,
          ivZzallotEffect, ivZzallotHeaderBarCenter, ivZzallotPatternBg, ivZzallotSlot1,
          ivZzallotSlot2, ivZzallotSlot3, ivZzallotSlot4, ivZzallotSlotBoarder1, ivZzallotSlotBoarder2,
          ivZzallotSlotBoarder3, ivZzallotSlotBoarder4, ivZzallotSlotOverlay1, ivZzallotSlotOverlay2,
          ivZzallotSlotOverlay3, ivZzallotTicketExchange, binding_lyBigHitBroList, lyCenterPin,
          lyResultBaseClose, lyResultBaseContainer, lyResultBaseContent, lyZzallotBoxMiddle,
          lyZzallotContainer, lyZzallotHeaderBarLeft, lyZzallotHeaderBarRight, lyZzallotManual,
          lyZzallotManualClose, lyZzallotManualShow, lySlotAll, lyZzallotWrapper, slidingUpPanelLayout,
          tvResultBaseConfirm, tvTicketCount, tvZzalAmount, tvZzallotOperateDescription,
          tvZzallotRequirement, wheelZzallotSlot1, wheelZzallotSlot2, wheelZzallotSlot3,
          wheelZzallotSlot4);
    }
    // Converts the numeric id into its full resource name (package, type and entry), so the
    // message points at the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
