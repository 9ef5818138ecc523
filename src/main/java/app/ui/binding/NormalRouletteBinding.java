/*
 * Binds the normal roulette content layout, whose root is a `FrameLayout`, to typed view fields.
 * `inflate` builds the tree and passes its root to `bind`. `bind` looks up every child field by id
 * in declaration order and builds the binding only when all of them are present. The included list
 * is not kept as a `View`; its root is handed to `BhbContentBinding.bind`, and the resulting
 * nested binding is stored. The first absent id aborts binding with a `NullPointerException`
 * carrying that id's resource name, so no public field is ever null.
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

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.RatioImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormalRouletteBinding implements ViewBinding {
  /**
   * Holds the root `bind` was called with, cast to `FrameLayout`; `getRoot` returns it with that
   * type.
   */
  private final FrameLayout rootView;

  public final Button btNormalStart;

  public final Button btNormalStop;

  public final Button btNormalTicketEarn;

  /**
   * Uses the same id name, `component_header_view`, as other layouts; lookups are scoped to this
   * root, so the shared name causes no clash.
   */
  public final HeaderView componentHeaderView;

  public final ImageButton ibEffect;

  public final ImageView ivNormalHeaderBarCenter;

  public final ImageView ivNormalPan;

  public final ImageView ivNormalPanSpinner;

  public final ImageView ivNormalPatternBg;

  public final ImageView ivNormalWelcomeClose;

  /**
   * Declared as `RatioImageView`, as are `ivResultBaseContent` and `ivResultWelcomeContent`, while
   * `ivTicketDescContent` is a plain `ImageView`. The cast in `bind` needs the layout to use
   * exactly these types.
   */
  public final RatioImageView ivNormalWelcomeContent;

  public final RatioImageView ivResultBaseContent;

  public final ImageView ivResultWelcomeClose;

  public final RatioImageView ivResultWelcomeContent;

  public final ImageView ivTicketDescClose;

  public final ImageView ivTicketDescContent;

  /**
   * Holds the nested binding of the included list layout, not a `View`. Its children are reached
   * through that binding's own fields.
   */
  public final BhbContentBinding lyBigHitBroList;

  /**
   * Typed as plain `View`, like `headerBarLeft`, `headerBarRight` and `lyTicketDescLine`, so
   * `bind` applies no cast to it and only checks that it exists.
   */
  public final View lyCenterPin;

  public final RelativeLayout lyNormalContainer;

  /**
   * The field names drop the id prefix: `headerBarLeft` and `headerBarRight` come from
   * `ly_normal_header_bar_left` and `ly_normal_header_bar_right`.
   */
  public final View headerBarLeft;

  public final View headerBarRight;

  public final RelativeLayout lyNormalWelcomeContainer;

  public final RelativeLayout lyNormalWrapper;

  /**
   * Despite its prefix this is an `ImageView`, and the cast in `bind` requires that type for
   * `ly_result_base_close`.
   */
  public final ImageView lyResultBaseClose;

  public final RelativeLayout lyResultBaseContainer;

  public final LinearLayout lyResultBaseContent;

  public final RelativeLayout lyResultWelcomeContainer;

  public final LinearLayout lyResultWelcomeContent;

  public final RelativeLayout lyTicketDescContainer;

  public final View lyTicketDescLine;

  /**
   * Bound from the id `slidingUpPanelLayout`, the only camel-cased id in this layout's lookups.
   */
  public final SlidingUpPanelLayout slidingUpPanel;

  public final TextView tvNormalWelcomeClose;

  public final TextView tvResultBaseConfirm;

  public final TextView tvResultWelcomeConfirm;

  public final TextView tvTicketCount;

  public final TextView tvTicketDescConfirm;

  public final TextView tvZzalAmount;

  /**
   * Private; `bind` is the only caller. It passes the nested `BhbContentBinding` rather than the
   * included view that binding was built from.
   */
  private NormalRouletteBinding(FrameLayout rootView, Button btNormalStart,
      Button btNormalStop, Button btNormalTicketEarn,
      HeaderView componentHeaderView, ImageButton ibEffect,
      ImageView ivNormalHeaderBarCenter, ImageView ivNormalPan,
      ImageView ivNormalPanSpinner, ImageView ivNormalPatternBg,
      ImageView ivNormalWelcomeClose, RatioImageView ivNormalWelcomeContent,
      RatioImageView ivResultBaseContent, ImageView ivResultWelcomeClose,
      RatioImageView ivResultWelcomeContent, ImageView ivTicketDescClose,
      ImageView ivTicketDescContent, BhbContentBinding lyBigHitBroList,
      View lyCenterPin, RelativeLayout lyNormalContainer, View headerBarLeft,
      View headerBarRight, RelativeLayout lyNormalWelcomeContainer,
      RelativeLayout lyNormalWrapper, ImageView lyResultBaseClose,
      RelativeLayout lyResultBaseContainer, LinearLayout lyResultBaseContent,
      RelativeLayout lyResultWelcomeContainer, LinearLayout lyResultWelcomeContent,
      RelativeLayout lyTicketDescContainer, View lyTicketDescLine,
      SlidingUpPanelLayout slidingUpPanel, TextView tvNormalWelcomeClose,
      TextView tvResultBaseConfirm, TextView tvResultWelcomeConfirm,
      TextView tvTicketCount, TextView tvTicketDescConfirm, TextView tvZzalAmount) {
    this.rootView = rootView;
    this.btNormalStart = btNormalStart;
    this.btNormalStop = btNormalStop;
    this.btNormalTicketEarn = btNormalTicketEarn;
    this.componentHeaderView = componentHeaderView;
    this.ibEffect = ibEffect;
    this.ivNormalHeaderBarCenter = ivNormalHeaderBarCenter;
    this.ivNormalPan = ivNormalPan;
    this.ivNormalPanSpinner = ivNormalPanSpinner;
    this.ivNormalPatternBg = ivNormalPatternBg;
    this.ivNormalWelcomeClose = ivNormalWelcomeClose;
    this.ivNormalWelcomeContent = ivNormalWelcomeContent;
    this.ivResultBaseContent = ivResultBaseContent;
    this.ivResultWelcomeClose = ivResultWelcomeClose;
    this.ivResultWelcomeContent = ivResultWelcomeContent;
    this.ivTicketDescClose = ivTicketDescClose;
    this.ivTicketDescContent = ivTicketDescContent;
    this.lyBigHitBroList = lyBigHitBroList;
    this.lyCenterPin = lyCenterPin;
    this.lyNormalContainer = lyNormalContainer;
    this.headerBarLeft = headerBarLeft;
    this.headerBarRight = headerBarRight;
    this.lyNormalWelcomeContainer = lyNormalWelcomeContainer;
    this.lyNormalWrapper = lyNormalWrapper;
    this.lyResultBaseClose = lyResultBaseClose;
    this.lyResultBaseContainer = lyResultBaseContainer;
    this.lyResultBaseContent = lyResultBaseContent;
    this.lyResultWelcomeContainer = lyResultWelcomeContainer;
    this.lyResultWelcomeContent = lyResultWelcomeContent;
    this.lyTicketDescContainer = lyTicketDescContainer;
    this.lyTicketDescLine = lyTicketDescLine;
    this.slidingUpPanel = slidingUpPanel;
    this.tvNormalWelcomeClose = tvNormalWelcomeClose;
    this.tvResultBaseConfirm = tvResultBaseConfirm;
    this.tvResultWelcomeConfirm = tvResultWelcomeConfirm;
    this.tvTicketCount = tvTicketCount;
    this.tvTicketDescConfirm = tvTicketDescConfirm;
    this.tvZzalAmount = tvZzalAmount;
  }

  /**
   * The return type is narrowed to `FrameLayout`, so callers can use frame-specific methods on the
   * root without casting.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false. The inflated root is not attached to anything
   * and gets no parent layout parameters.
   */
  public static NormalRouletteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own. When `attachToParent` is true, the view is added below
   * with `addView`, so `parent` must be non-null in that case.
   */
  public static NormalRouletteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_normal_roulette_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same `bind` path runs for inflated and externally supplied roots, so the checks below
    // apply equally to both.
    return bind(root);
  }

  /**
   * Children are looked up one at a time against `rootView`, in field declaration order. When
   * several views are missing, that order decides which id is reported.
   */
  public static NormalRouletteBinding bind(View rootView) {
    // `id` is kept outside the labeled block, so after a `break` its value still names the lookup
    // that failed.
    int id;
    // The `return` at the end of this block is the only normal exit; code after the block runs
    // only after a `break`.
    missingId: {
      id = R.id.bt_normal_start;
      Button btNormalStart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btNormalStart == null) {
        break missingId;
      }

      id = R.id.bt_normal_stop;
      Button btNormalStop = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btNormalStop == null) {
        break missingId;
      }

      id = R.id.bt_normal_ticket_earn;
      Button btNormalTicketEarn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btNormalTicketEarn == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView componentHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.ib_effect;
      ImageButton ibEffect = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibEffect == null) {
        break missingId;
      }

      id = R.id.iv_normal_header_bar_center;
      ImageView ivNormalHeaderBarCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNormalHeaderBarCenter == null) {
        break missingId;
      }

      id = R.id.iv_normal_pan;
      ImageView ivNormalPan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNormalPan == null) {
        break missingId;
      }

      id = R.id.iv_normal_pan_spinner;
      ImageView ivNormalPanSpinner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNormalPanSpinner == null) {
        break missingId;
      }

      id = R.id.iv_normal_pattern_bg;
      ImageView ivNormalPatternBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNormalPatternBg == null) {
        break missingId;
      }

      id = R.id.iv_normal_welcome_close;
      ImageView ivNormalWelcomeClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNormalWelcomeClose == null) {
        break missingId;
      }

      id = R.id.iv_normal_welcome_content;
      RatioImageView ivNormalWelcomeContent = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNormalWelcomeContent == null) {
        break missingId;
      }

      id = R.id.iv_result_base_content;
      RatioImageView ivResultBaseContent = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResultBaseContent == null) {
        break missingId;
      }

      id = R.id.iv_result_welcome_close;
      ImageView ivResultWelcomeClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResultWelcomeClose == null) {
        break missingId;
      }

      id = R.id.iv_result_welcome_content;
      RatioImageView ivResultWelcomeContent = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResultWelcomeContent == null) {
        break missingId;
      }

      id = R.id.iv_ticket_desc_close;
      ImageView ivTicketDescClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTicketDescClose == null) {
        break missingId;
      }

      id = R.id.iv_ticket_desc_content;
      ImageView ivTicketDescContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTicketDescContent == null) {
        break missingId;
      }

      // `id` stays at `ly_big_hit_bro_list` while the nested bind runs. The message after the
      // block can name it only when the included view itself is absent.
      id = R.id.ly_big_hit_bro_list;
      // Fetched as a plain View because it is handed to BhbContentBinding.bind instead of being
      // stored. The null check must come before that call, since the nested bind receives this
      // view.
      View lyBigHitBroListView = ViewBindings.findChildViewById(rootView, id);
      if (lyBigHitBroListView == null) {
        break missingId;
      }
      // The list is an included layout with its own binding
      BhbContentBinding lyBigHitBroList = BhbContentBinding.bind(lyBigHitBroListView);

      // Any view type is accepted here because the center pin is stored as plain `View`; only a
      // null result breaks out.
      id = R.id.ly_center_pin;
      View lyCenterPin = ViewBindings.findChildViewById(rootView, id);
      if (lyCenterPin == null) {
        break missingId;
      }

      id = R.id.ly_normal_container;
      RelativeLayout lyNormalContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyNormalContainer == null) {
        break missingId;
      }

      // Both header bar sides are fetched uncast, so the layout may use any view class for them.
      id = R.id.ly_normal_header_bar_left;
      View headerBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerBarLeft == null) {
        break missingId;
      }

      id = R.id.ly_normal_header_bar_right;
      View headerBarRight = ViewBindings.findChildViewById(rootView, id);
      if (headerBarRight == null) {
        break missingId;
      }

      id = R.id.ly_normal_welcome_container;
      RelativeLayout lyNormalWelcomeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyNormalWelcomeContainer == null) {
        break missingId;
      }

      id = R.id.ly_normal_wrapper;
      RelativeLayout lyNormalWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyNormalWrapper == null) {
        break missingId;
      }

      // The cast requires the close control under this id to be an `ImageView` or a subclass of
      // it; any other type throws `ClassCastException` before the null check.
      id = R.id.ly_result_base_close;
      ImageView lyResultBaseClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lyResultBaseClose == null) {
        break missingId;
      }

      id = R.id.ly_result_base_container;
      RelativeLayout lyResultBaseContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyResultBaseContainer == null) {
        break missingId;
      }

      id = R.id.ly_result_base_content;
      LinearLayout lyResultBaseContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyResultBaseContent == null) {
        break missingId;
      }

      id = R.id.ly_result_welcome_container;
      RelativeLayout lyResultWelcomeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyResultWelcomeContainer == null) {
        break missingId;
      }

      id = R.id.ly_result_welcome_content;
      LinearLayout lyResultWelcomeContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyResultWelcomeContent == null) {
        break missingId;
      }

      id = R.id.ly_ticket_desc_container;
      RelativeLayout lyTicketDescContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyTicketDescContainer == null) {
        break missingId;
      }

      id = R.id.ly_ticket_desc_line;
      View lyTicketDescLine = ViewBindings.findChildViewById(rootView, id);
      if (lyTicketDescLine == null) {
        break missingId;
      }

      // The field is named `slidingUpPanel`, while its id keeps the full camel-cased name.
      id = R.id.slidingUpPanelLayout;
      SlidingUpPanelLayout slidingUpPanel = (SlidingUpPanelLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingUpPanel == null) {
        break missingId;
      }

      id = R.id.tv_normal_welcome_close;
      TextView tvNormalWelcomeClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNormalWelcomeClose == null) {
        break missingId;
      }

      id = R.id.tv_result_base_confirm;
      TextView tvResultBaseConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResultBaseConfirm == null) {
        break missingId;
      }

      id = R.id.tv_result_welcome_confirm;
      TextView tvResultWelcomeConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResultWelcomeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView tvTicketCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCount == null) {
        break missingId;
      }

      id = R.id.tv_ticket_desc_confirm;
      TextView tvTicketDescConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDescConfirm == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every field has a non-null value and the
      // constructor can run.
      id = R.id.tv_zzal_amount;
      TextView tvZzalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZzalAmount == null) {
        break missingId;
      }

      // The cast of `rootView` happens only after every child was found. A root of another type
      // therefore throws `ClassCastException` here, not the missing-view exception.
      return new NormalRouletteBinding((FrameLayout) rootView, btNormalStart, btNormalStop,
          btNormalTicketEarn, componentHeaderView, ibEffect, ivNormalHeaderBarCenter,
          ivNormalPan, ivNormalPanSpinner, ivNormalPatternBg, ivNormalWelcomeClose,
          ivNormalWelcomeContent, ivResultBaseContent, ivResultWelcomeClose,
          ivResultWelcomeContent, ivTicketDescClose, ivTicketDescContent, lyBigHitBroList,
          lyCenterPin, lyNormalContainer, headerBarLeft, headerBarRight,
          lyNormalWelcomeContainer, lyNormalWrapper, lyResultBaseClose, lyResultBaseContainer,
          lyResultBaseContent, lyResultWelcomeContainer, lyResultWelcomeContent,
          lyTicketDescContainer, lyTicketDescLine, slidingUpPanel, tvNormalWelcomeClose,
          tvResultBaseConfirm, tvResultWelcomeConfirm, tvTicketCount, tvTicketDescConfirm,
          tvZzalAmount);
    }
    // For example, if `ib_effect` were absent, the three buttons and the header are found first.
    // `id` then holds `R.id.ib_effect`, the `break` skips the remaining lookups including the
    // nested list bind, and the message ends in `:id/ib_effect`.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is `NullPointerException` even though nothing was dereferenced; callers
    // that catch it get the resource name in the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
