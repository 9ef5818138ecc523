/*
 * Binds one row of the item_row_sponsor_info_layout layout, giving final references to eight
 * required children under a LinearLayout root. inflate takes an explicit parent and attach flag,
 * then passes the root to bind. bind looks up each id in a fixed order and builds the binding only
 * if all are found. A missing id stops the search at that point and raises NullPointerException
 * with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;

public final class ItemRowSponsorInfoLayoutBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivSponsorRankingIcon;

  /**
   * Held as a plain View. bind takes it without a cast, so any view class at ly_content_blank is
   * accepted, unlike the LinearLayout fields beside it.
   */
  public final View lyContentBlank;

  public final LinearLayout lyContentContainer;

  public final LinearLayout lyProgress;

  public final TextView tvSponsorNickname;

  public final TextView tvSponsorPeriod;

  public final TextView tvSponsorRankingNumber;

  public final TextView tvSponsorZzalAmount;

  private ItemRowSponsorInfoLayoutBinding(LinearLayout rootView,
      ImageView ivSponsorRankingIcon, View lyContentBlank,
      LinearLayout lyContentContainer, LinearLayout lyProgress,
      TextView tvSponsorNickname, TextView tvSponsorPeriod,
      TextView tvSponsorRankingNumber, TextView tvSponsorZzalAmount) {
    this.rootView = rootView;
    this.ivSponsorRankingIcon = ivSponsorRankingIcon;
    this.lyContentBlank = lyContentBlank;
    this.lyContentContainer = lyContentContainer;
    this.lyProgress = lyProgress;
    this.tvSponsorNickname = tvSponsorNickname;
    this.tvSponsorPeriod = tvSponsorPeriod;
    this.tvSponsorRankingNumber = tvSponsorRankingNumber;
    this.tvSponsorZzalAmount = tvSponsorZzalAmount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRowSponsorInfoLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A fresh view tree is inflated on every call. attachToRoot stays false, so the returned root
    // is the row itself, not the parent.
    View root = inflater.inflate(R.layout.item_row_sponsor_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRowSponsorInfoLayoutBinding bind(View rootView) {
    int id;
    // The order of checks decides which id is reported. For example, with ly_progress and
    // tv_sponsor_period both absent, the search stops at ly_progress and the later lookups never
    // run.
    missingId: {
      id = R.id.iv_sponsor_ranking_icon;
      ImageView ivSponsorRankingIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorRankingIcon == null) {
        break missingId;
      }

      id = R.id.ly_content_blank;
      View lyContentBlank = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lyContentBlank == null) {
        break missingId;
      }

      id = R.id.ly_content_container;
      LinearLayout lyContentContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lyContentContainer == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      LinearLayout lyProgress = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_nickname;
      TextView tvSponsorNickname = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorNickname == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_period;
      TextView tvSponsorPeriod = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorPeriod == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_ranking_number;
      TextView tvSponsorRankingNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorRankingNumber == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_zzal_amount;
      TextView tvSponsorZzalAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorZzalAmount == null) {
        break missingId;
      }

      // Reached only once all eight lookups have found a view. The root is cast to LinearLayout
      // here, so a root of another class throws ClassCastException.
      return new ItemRowSponsorInfoLayoutBinding((LinearLayout) rootView, ivSponsorRankingIcon,
          lyContentBlank, lyContentContainer, lyProgress, tvSponsorNickname, tvSponsorPeriod,
          tvSponsorRankingNumber, tvSponsorZzalAmount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
