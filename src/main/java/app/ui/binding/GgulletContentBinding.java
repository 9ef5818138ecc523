/*
 * Binds the activity_ggullet_content layout, whose root is a FrameLayout, to one public final
 * field per required child; one of these fields holds a nested BhbContentBinding instead of a
 * view. The two inflate overloads build the view tree and pass its root to bind. bind resolves
 * each child by id in the order of its statements, hands the included block to
 * BhbContentBinding.bind, and then calls the private constructor with everything it found. Any
 * absent child stops it with an exception naming that child's id, so a binding either holds every
 * view or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class GgulletContentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns this same object, and every
   * other field is a descendant found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btGgulletStart;

  @NonNull
  public final Button btGgulletStop;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final ImageButton ibEffect;

  @NonNull
  public final ImageButton ibHowToGetTicket;

  @NonNull
  public final ImageView ivGgulletHeaderBarCenter;

  @NonNull
  public final ImageView ivGgulletPan;

  @NonNull
  public final ImageView ivGgulletPanSpinner;

  @NonNull
  public final ImageView ivGgulletPatternBg;

  @NonNull
  public final ImageView ivGgulletWelcomeClose;

  @NonNull
  public final RatioImageView ivGgulletWelcomeContent;

  @NonNull
  public final RatioImageView ivResultBaseContent;

  @NonNull
  public final ImageView ivResultWelcomeClose;

  @NonNull
  public final RatioImageView ivResultWelcomeContent;

  @NonNull
  public final ImageView ivTicketDescClose;

  @NonNull
  public final ImageView ivTicketDescContent;

  /**
   * Holds a binding, not a view: bind finds the ly_big_hit_bro_list view and passes it to
   * BhbContentBinding.bind, so that block's own children are reached through this object.
   */
  @NonNull
  public final BhbContentBinding lyBigHitBroList;

  /**
   * Typed as plain View because only the base class is needed here; the header bar left and right
   * and the ticket description line are declared the same way.
   */
  @NonNull
  public final View lyCenterPin;

  @NonNull
  public final RelativeLayout lyGgulletContainer;

  @NonNull
  public final View lyGgulletHeaderBarLeft;

  @NonNull
  public final View lyGgulletHeaderBarRight;

  @NonNull
  public final RelativeLayout lyGgulletWelcomeContainer;

  @NonNull
  public final RelativeLayout lyGgulletWrapper;

  /**
   * Despite its ly prefix, this field is an ImageView, and bind looks it up with that type.
   */
  @NonNull
  public final ImageView lyResultBaseClose;

  @NonNull
  public final RelativeLayout lyResultBaseContainer;

  @NonNull
  public final LinearLayout lyResultBaseContent;

  @NonNull
  public final RelativeLayout lyResultWelcomeContainer;

  @NonNull
  public final LinearLayout lyResultWelcomeContent;

  @NonNull
  public final RelativeLayout lyTicketDescContainer;

  @NonNull
  public final View lyTicketDescLine;

  /**
   * A SlidingUpPanelLayout from the imported com.sothree.slidinguppanel package; its id,
   * slidingUpPanelLayout, is written in camel case unlike the others, so the field and id share
   * one spelling.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingUpPanelLayout;

  @NonNull
  public final TextView tvGgulletWelcomeClose;

  @NonNull
  public final TextView tvResultBaseConfirm;

  @NonNull
  public final TextView tvResultWelcomeConfirm;

  @NonNull
  public final TextView tvTicketCount;

  @NonNull
  public final TextView tvTicketDescConfirm;

  @NonNull
  public final TextView tvZzalAmount;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores each
   * argument without checking it.
   */
  private GgulletContentBinding(@NonNull FrameLayout rootView, @NonNull Button btGgulletStart,
      @NonNull Button btGgulletStop, @NonNull HeaderView componentHeaderView,
      @NonNull ImageButton ibEffect, @NonNull ImageButton ibHowToGetTicket,
      @NonNull ImageView ivGgulletHeaderBarCenter, @NonNull ImageView ivGgulletPan,
      @NonNull ImageView ivGgulletPanSpinner, @NonNull ImageView ivGgulletPatternBg,
      @NonNull ImageView ivGgulletWelcomeClose, @NonNull RatioImageView ivGgulletWelcomeContent,
      @NonNull RatioImageView ivResultBaseContent, @NonNull ImageView ivResultWelcomeClose,
      @NonNull RatioImageView ivResultWelcomeContent, @NonNull ImageView ivTicketDescClose,
      @NonNull ImageView ivTicketDescContent, @NonNull BhbContentBinding lyBigHitBroList,
      @NonNull View lyCenterPin, @NonNull RelativeLayout lyGgulletContainer,
      @NonNull View lyGgulletHeaderBarLeft, @NonNull View lyGgulletHeaderBarRight,
      @NonNull RelativeLayout lyGgulletWelcomeContainer, @NonNull RelativeLayout lyGgulletWrapper,
      @NonNull ImageView lyResultBaseClose, @NonNull RelativeLayout lyResultBaseContainer,
      @NonNull LinearLayout lyResultBaseContent,
      @NonNull RelativeLayout lyResultWelcomeContainer,
      @NonNull LinearLayout lyResultWelcomeContent, @NonNull RelativeLayout lyTicketDescContainer,
      @NonNull View lyTicketDescLine, @NonNull SlidingUpPanelLayout slidingUpPanelLayout,
      @NonNull TextView tvGgulletWelcomeClose, @NonNull TextView tvResultBaseConfirm,
      @NonNull TextView tvResultWelcomeConfirm, @NonNull TextView tvTicketCount,
      @NonNull TextView tvTicketDescConfirm, @NonNull TextView tvZzalAmount) {
    this.rootView = rootView;
    this.btGgulletStart = btGgulletStart;
    this.btGgulletStop = btGgulletStop;
    this.componentHeaderView = componentHeaderView;
    this.ibEffect = ibEffect;
    this.ibHowToGetTicket = ibHowToGetTicket;
    this.ivGgulletHeaderBarCenter = ivGgulletHeaderBarCenter;
    this.ivGgulletPan = ivGgulletPan;
    this.ivGgulletPanSpinner = ivGgulletPanSpinner;
    this.ivGgulletPatternBg = ivGgulletPatternBg;
    this.ivGgulletWelcomeClose = ivGgulletWelcomeClose;
    this.ivGgulletWelcomeContent = ivGgulletWelcomeContent;
    this.ivResultBaseContent = ivResultBaseContent;
    this.ivResultWelcomeClose = ivResultWelcomeClose;
    this.ivResultWelcomeContent = ivResultWelcomeContent;
    this.ivTicketDescClose = ivTicketDescClose;
    this.ivTicketDescContent = ivTicketDescContent;
    this.lyBigHitBroList = lyBigHitBroList;
    this.lyCenterPin = lyCenterPin;
    this.lyGgulletContainer = lyGgulletContainer;
    this.lyGgulletHeaderBarLeft = lyGgulletHeaderBarLeft;
    this.lyGgulletHeaderBarRight = lyGgulletHeaderBarRight;
    this.lyGgulletWelcomeContainer = lyGgulletWelcomeContainer;
    this.lyGgulletWrapper = lyGgulletWrapper;
    this.lyResultBaseClose = lyResultBaseClose;
    this.lyResultBaseContainer = lyResultBaseContainer;
    this.lyResultBaseContent = lyResultBaseContent;
    this.lyResultWelcomeContainer = lyResultWelcomeContainer;
    this.lyResultWelcomeContent = lyResultWelcomeContent;
    this.lyTicketDescContainer = lyTicketDescContainer;
    this.lyTicketDescLine = lyTicketDescLine;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.tvGgulletWelcomeClose = tvGgulletWelcomeClose;
    this.tvResultBaseConfirm = tvResultBaseConfirm;
    this.tvResultWelcomeConfirm = tvResultWelcomeConfirm;
    this.tvTicketCount = tvTicketCount;
    this.tvTicketDescConfirm = tvTicketDescConfirm;
    this.tvZzalAmount = tvZzalAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and nothing is
   * attached; the caller places the returned root, for example as an activity's content view.
   */
  @NonNull
  public static GgulletContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GgulletContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create matching layout params
    // without adding the view; the add happens below. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ggullet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate; the lookups search below rootView, so
   * ids placed on rootView itself are not matched.
   */
  @NonNull
  public static GgulletContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if every lookup through iv_ticket_desc_content succeeds but ly_big_hit_bro_list is
    // absent, id holds that include's id when the break runs and the exception after this block
    // names it.
    missingId: {
      // Each id is stored before its lookup so that, at any break, id names the view that was not
      // found.
      id = R.id.bt_ggullet_start;
      Button btGgulletStart = ViewBindings.findChildViewById(rootView, id);
      if (btGgulletStart == null) {
        break missingId;
      }

      id = R.id.bt_ggullet_stop;
      Button btGgulletStop = ViewBindings.findChildViewById(rootView, id);
      if (btGgulletStop == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.ib_effect;
      ImageButton ibEffect = ViewBindings.findChildViewById(rootView, id);
      if (ibEffect == null) {
        break missingId;
      }

      id = R.id.ib_how_to_get_ticket;
      ImageButton ibHowToGetTicket = ViewBindings.findChildViewById(rootView, id);
      if (ibHowToGetTicket == null) {
        break missingId;
      }

      id = R.id.iv_ggullet_header_bar_center;
      ImageView ivGgulletHeaderBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivGgulletHeaderBarCenter == null) {
        break missingId;
      }

      id = R.id.iv_ggullet_pan;
      ImageView ivGgulletPan = ViewBindings.findChildViewById(rootView, id);
      if (ivGgulletPan == null) {
        break missingId;
      }

      id = R.id.iv_ggullet_pan_spinner;
      ImageView ivGgulletPanSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivGgulletPanSpinner == null) {
        break missingId;
      }

      id = R.id.iv_ggullet_pattern_bg;
      ImageView ivGgulletPatternBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGgulletPatternBg == null) {
        break missingId;
      }

      id = R.id.iv_ggullet_welcome_close;
      ImageView ivGgulletWelcomeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGgulletWelcomeClose == null) {
        break missingId;
      }

      id = R.id.iv_ggullet_welcome_content;
      RatioImageView ivGgulletWelcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (ivGgulletWelcomeContent == null) {
        break missingId;
      }

      id = R.id.iv_result_base_content;
      RatioImageView ivResultBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBaseContent == null) {
        break missingId;
      }

      id = R.id.iv_result_welcome_close;
      ImageView ivResultWelcomeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivResultWelcomeClose == null) {
        break missingId;
      }

      id = R.id.iv_result_welcome_content;
      RatioImageView ivResultWelcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (ivResultWelcomeContent == null) {
        break missingId;
      }

      id = R.id.iv_ticket_desc_close;
      ImageView ivTicketDescClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketDescClose == null) {
        break missingId;
      }

      id = R.id.iv_ticket_desc_content;
      ImageView ivTicketDescContent = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketDescContent == null) {
        break missingId;
      }

      // Only the included container is checked here; a null result breaks out with this id before
      // any nested checks run.
      id = R.id.ly_big_hit_bro_list;
      View lyBigHitBroList = ViewBindings.findChildViewById(rootView, id);
      if (lyBigHitBroList == null) {
        break missingId;
      }
      // Runs before the rest of the outer lookups; if a child inside the included block is
      // missing, the nested bind throws with that child's id, and the outer children that follow
      // are never looked up.
      BhbContentBinding binding_lyBigHitBroList = BhbContentBinding.bind(lyBigHitBroList);

      // Lookups resume in the outer tree after the nested binding has been built.
      id = R.id.ly_center_pin;
      View lyCenterPin = ViewBindings.findChildViewById(rootView, id);
      if (lyCenterPin == null) {
        break missingId;
      }

      id = R.id.ly_ggullet_container;
      RelativeLayout lyGgulletContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyGgulletContainer == null) {
        break missingId;
      }

      id = R.id.ly_ggullet_header_bar_left;
      View lyGgulletHeaderBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (lyGgulletHeaderBarLeft == null) {
        break missingId;
      }

      id = R.id.ly_ggullet_header_bar_right;
      View lyGgulletHeaderBarRight = ViewBindings.findChildViewById(rootView, id);
      if (lyGgulletHeaderBarRight == null) {
        break missingId;
      }

      id = R.id.ly_ggullet_welcome_container;
      RelativeLayout lyGgulletWelcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyGgulletWelcomeContainer == null) {
        break missingId;
      }

      id = R.id.ly_ggullet_wrapper;
      RelativeLayout lyGgulletWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lyGgulletWrapper == null) {
        break missingId;
      }

      // Although named with ly, this id is resolved as an ImageView; changing that view's type in
      // the layout means changing this variable and the field together.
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

      id = R.id.ly_result_welcome_container;
      RelativeLayout lyResultWelcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyResultWelcomeContainer == null) {
        break missingId;
      }

      id = R.id.ly_result_welcome_content;
      LinearLayout lyResultWelcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (lyResultWelcomeContent == null) {
        break missingId;
      }

      id = R.id.ly_ticket_desc_container;
      RelativeLayout lyTicketDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyTicketDescContainer == null) {
        break missingId;
      }

      id = R.id.ly_ticket_desc_line;
      View lyTicketDescLine = ViewBindings.findChildViewById(rootView, id);
      if (lyTicketDescLine == null) {
        break missingId;
      }

      // Resolved with the camel-case id as it stands; renaming the id in the layout requires
      // changing this reference too.
      id = R.id.slidingUpPanelLayout;
      SlidingUpPanelLayout slidingUpPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingUpPanelLayout == null) {
        break missingId;
      }

      id = R.id.tv_ggullet_welcome_close;
      TextView tvGgulletWelcomeClose = ViewBindings.findChildViewById(rootView, id);
      if (tvGgulletWelcomeClose == null) {
        break missingId;
      }

      id = R.id.tv_result_base_confirm;
      TextView tvResultBaseConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBaseConfirm == null) {
        break missingId;
      }

      id = R.id.tv_result_welcome_confirm;
      TextView tvResultWelcomeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvResultWelcomeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_ticket_desc_confirm;
      TextView tvTicketDescConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDescConfirm == null) {
        break missingId;
      }

      id = R.id.tv_zzal_amount;
      TextView tvZzalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvZzalAmount == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the arguments must follow the
      // constructor's parameter order exactly, and the nested binding object, not the raw included
      // view, is passed. The FrameLayout cast throws ClassCastException for any other root type.
      return new GgulletContentBinding((FrameLayout) rootView, btGgulletStart, btGgulletStop,
          componentHeaderView, ibEffect, ibHowToGetTicket, ivGgulletHeaderBarCenter, ivGgulletPan,
          ivGgulletPanSpinner, ivGgulletPatternBg, ivGgulletWelcomeClose, ivGgulletWelcomeContent,
          ivResultBaseContent, ivResultWelcomeClose, ivResultWelcomeContent, ivTicketDescClose,
          ivTicketDescContent, binding_lyBigHitBroList, lyCenterPin, lyGgulletContainer,
          lyGgulletHeaderBarLeft, lyGgulletHeaderBarRight, lyGgulletWelcomeContainer,
          lyGgulletWrapper, lyResultBaseClose, lyResultBaseContainer, lyResultBaseContent,
          lyResultWelcomeContainer, lyResultWelcomeContent, lyTicketDescContainer, lyTicketDescLine,
          slidingUpPanelLayout, tvGgulletWelcomeClose, tvResultBaseConfirm, tvResultWelcomeConfirm,
          tvTicketCount, tvTicketDescConfirm, tvZzalAmount);
    }
    // getResourceName turns the stored int id into its package:type/name form for the message; if
    // the id is unknown to the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
