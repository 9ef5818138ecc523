/*
 * Binds the offerwall detail layout to typed view fields. `inflate` builds the tree and `bind`
 * checks each required child by id in a fixed order. `lyRootContainer` is the root itself, cast
 * from `rootView` rather than looked up, so it never causes a failure by being absent. All lookups
 * must succeed before the private constructor runs. Otherwise the first missing id is reported
 * through a `NullPointerException` carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZzalOfferwallDetailBinding implements ViewBinding {
  /**
   * Refers to the same object as `lyRootContainer`; both come from the `rootView` passed to
   * `bind`.
   */
  private final RelativeLayout rootView;

  /**
   * Bound from `igwa_bottom_banner`, the same id name the invite registration layout uses; each
   * lookup searches only its own root.
   */
  public final RelativeLayout bottomBanner;

  public final ImageView ivOfferwallBg;

  public final ImageView ivOfferwallIcon;

  public final ImageView ivOfferwallStateIng;

  public final LinearLayout lyBottomBtns;

  public final LinearLayout lyContainerCenter;

  /**
   * Despite its prefix this is an `ImageView`, so the layout must put an image view under
   * `ly_offerwall_close`.
   */
  public final ImageView lyOfferwallClose;

  /**
   * Not a child view: `bind` fills it by casting the root, so it is identical to what `getRoot`
   * returns.
   */
  public final RelativeLayout lyRootContainer;

  public final RelativeLayout lySummaryContent;

  public final TextView tvOfferwallConfirm;

  public final TextView tvOfferwallCpiConfirmRequest;

  public final TextView tvOfferwallDescription;

  public final TextView tvOfferwallSummary;

  public final TextView tvOfferwallTitle;

  public final TextView tvOfferwallUserGuide;

  public final TextView tvRequestCs;

  public final TextView tvRequestRemoveOrComplete;

  /**
   * Private; only `bind` calls it, after all lookups have succeeded and the root has been cast for
   * both `rootView` and `lyRootContainer`.
   */
  private ZzalOfferwallDetailBinding(RelativeLayout rootView,
      RelativeLayout bottomBanner, ImageView ivOfferwallBg,
      ImageView ivOfferwallIcon, ImageView ivOfferwallStateIng,
      LinearLayout lyBottomBtns, LinearLayout lyContainerCenter,
      ImageView lyOfferwallClose, RelativeLayout lyRootContainer,
      RelativeLayout lySummaryContent, TextView tvOfferwallConfirm,
      TextView tvOfferwallCpiConfirmRequest, TextView tvOfferwallDescription,
      TextView tvOfferwallSummary, TextView tvOfferwallTitle,
      TextView tvOfferwallUserGuide, TextView tvRequestCs,
      TextView tvRequestRemoveOrComplete) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.ivOfferwallBg = ivOfferwallBg;
    this.ivOfferwallIcon = ivOfferwallIcon;
    this.ivOfferwallStateIng = ivOfferwallStateIng;
    this.lyBottomBtns = lyBottomBtns;
    this.lyContainerCenter = lyContainerCenter;
    this.lyOfferwallClose = lyOfferwallClose;
    this.lyRootContainer = lyRootContainer;
    this.lySummaryContent = lySummaryContent;
    this.tvOfferwallConfirm = tvOfferwallConfirm;
    this.tvOfferwallCpiConfirmRequest = tvOfferwallCpiConfirmRequest;
    this.tvOfferwallDescription = tvOfferwallDescription;
    this.tvOfferwallSummary = tvOfferwallSummary;
    this.tvOfferwallTitle = tvOfferwallTitle;
    this.tvOfferwallUserGuide = tvOfferwallUserGuide;
    this.tvRequestCs = tvRequestCs;
    this.tvRequestRemoveOrComplete = tvRequestRemoveOrComplete;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ZzalOfferwallDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `inflater.inflate` is always called with `attachToParent` false. When the flag is true, the
   * view is added to `parent` by hand, which requires `parent` to be non-null.
   */
  public static ZzalOfferwallDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zzal_offerwall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field declaration order against `rootView`, and the first null result ends the
   * search. The root itself is never looked up.
   */
  public static ZzalOfferwallDetailBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a `break` it still names the missing view.
    int id;
    // The `return` at the block's end is the only normal way out; any `break` falls through to the
    // exception below.
    missingId: {
      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_offerwall_bg;
      ImageView ivOfferwallBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfferwallBg == null) {
        break missingId;
      }

      id = R.id.iv_offerwall_icon;
      ImageView ivOfferwallIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfferwallIcon == null) {
        break missingId;
      }

      id = R.id.iv_offerwall_state_ing;
      ImageView ivOfferwallStateIng = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfferwallStateIng == null) {
        break missingId;
      }

      id = R.id.ly_bottom_btns;
      LinearLayout lyBottomBtns = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBottomBtns == null) {
        break missingId;
      }

      id = R.id.ly_container_center;
      LinearLayout lyContainerCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContainerCenter == null) {
        break missingId;
      }

      id = R.id.ly_offerwall_close;
      ImageView lyOfferwallClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lyOfferwallClose == null) {
        break missingId;
      }

      // No null check or `id` update is needed, since the root is already in hand. This cast
      // throws `ClassCastException` at once if the root is not a `RelativeLayout`, before the
      // later lookups run.
      RelativeLayout lyRootContainer = (RelativeLayout) rootView;

      id = R.id.ly_summary_content;
      RelativeLayout lySummaryContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySummaryContent == null) {
        break missingId;
      }

      id = R.id.tv_offerwall_confirm;
      TextView tvOfferwallConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfferwallConfirm == null) {
        break missingId;
      }

      id = R.id.tv_offerwall_cpi_confirm_request;
      TextView tvOfferwallCpiConfirmRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfferwallCpiConfirmRequest == null) {
        break missingId;
      }

      id = R.id.tv_offerwall_description;
      TextView tvOfferwallDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfferwallDescription == null) {
        break missingId;
      }

      id = R.id.tv_offerwall_summary;
      TextView tvOfferwallSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfferwallSummary == null) {
        break missingId;
      }

      id = R.id.tv_offerwall_title;
      TextView tvOfferwallTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfferwallTitle == null) {
        break missingId;
      }

      id = R.id.tv_offerwall_user_guide;
      TextView tvOfferwallUserGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfferwallUserGuide == null) {
        break missingId;
      }

      id = R.id.tv_request_cs;
      TextView tvRequestCs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCs == null) {
        break missingId;
      }

      id = R.id.tv_request_remove_or_complete;
      TextView tvRequestRemoveOrComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequestRemoveOrComplete == null) {
        break missingId;
      }

      // `rootView` is cast again here for the `rootView` field; the cast at `lyRootContainer` has
      // already shown it is a `RelativeLayout`.
      return new ZzalOfferwallDetailBinding((RelativeLayout) rootView, bottomBanner, ivOfferwallBg,
          ivOfferwallIcon, ivOfferwallStateIng, lyBottomBtns, lyContainerCenter, lyOfferwallClose,
          lyRootContainer, lySummaryContent, tvOfferwallConfirm, tvOfferwallCpiConfirmRequest,
          tvOfferwallDescription, tvOfferwallSummary, tvOfferwallTitle, tvOfferwallUserGuide,
          tvRequestCs, tvRequestRemoveOrComplete);
    }
    // For example, if `tv_offerwall_title` is missing, all earlier lookups succeed, `id` holds
    // `R.id.tv_offerwall_title`, and the message ends in `:id/tv_offerwall_title`. The user guide
    // and request views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
