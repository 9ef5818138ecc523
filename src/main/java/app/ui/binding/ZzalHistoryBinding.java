/*
 * Binds the history layout referenced as activity_zzal_history: a header, a bottom banner
 * container, a TabLayout, a RecyclerView, a balance container with its text, a pager line view,
 * and an empty-state container with its image and text. inflate creates the layout and passes the
 * root to bind, which requires all ten child ids before building the object. The list and the
 * empty-state views are bound together, and this class sets no visibility on either.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class ZzalHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final RelativeLayout lyContainerEmpty;

  @NonNull
  public final LinearLayout lyZzalBalance;

  /**
   * This is bound as a plain View, so bind accepts any view type under ly_pager_line.
   */
  @NonNull
  public final View lyPagerLine;

  /**
   * No adapter or layout manager is set here, and a RecyclerView shows no items until both are
   * set.
   */
  @NonNull
  public final RecyclerView rvMainContainer;

  @NonNull
  public final TabLayout tabHistoryDay;

  @NonNull
  public final TextView tvZzalBalance;

  @NonNull
  public final ImageView ivNoticeNull;

  @NonNull
  public final TextView tvNoticeNull;

  /**
   * Two RelativeLayouts and two TextViews share types among the positional parameters, so swapping
   * igwaBottomBanner with lyContainerEmpty, or tvZzalBalance with tvNoticeNull, compiles but binds
   * the wrong views.
   */
  private ZzalHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout igwaBottomBanner, @NonNull HeaderView componentHeaderView,
      @NonNull RelativeLayout lyContainerEmpty, @NonNull LinearLayout lyZzalBalance,
      @NonNull View lyPagerLine, @NonNull RecyclerView rvMainContainer,
      @NonNull TabLayout tabHistoryDay, @NonNull TextView tvZzalBalance,
      @NonNull ImageView ivNoticeNull, @NonNull TextView tvNoticeNull) {
    this.rootView = rootView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.componentHeaderView = componentHeaderView;
    this.lyContainerEmpty = lyContainerEmpty;
    this.lyZzalBalance = lyZzalBalance;
    this.lyPagerLine = lyPagerLine;
    this.rvMainContainer = rvMainContainer;
    this.tabHistoryDay = tabHistoryDay;
    this.tvZzalBalance = tvZzalBalance;
    this.ivNoticeNull = ivNoticeNull;
    this.tvNoticeNull = tvNoticeNull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZzalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZzalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind then casts to
    // RelativeLayout; the parent, if any, only supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.activity_zzal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZzalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in name order, with id set before each search; if ly_zzal_balance and
    // tv_zzal_balance are both missing, the exception names ly_zzal_balance.
    missingId: {
      id = R.id.component_header_view;
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_notice_null;
      ImageView ivNoticeNull = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeNull == null) {
        break missingId;
      }

      id = R.id.ly_container_empty;
      RelativeLayout lyContainerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerEmpty == null) {
        break missingId;
      }

      id = R.id.ly_pager_line;
      View lyPagerLine = ViewBindings.findChildViewById(rootView, id);
      if (lyPagerLine == null) {
        break missingId;
      }

      id = R.id.ly_zzal_balance;
      LinearLayout lyZzalBalance = ViewBindings.findChildViewById(rootView, id);
      if (lyZzalBalance == null) {
        break missingId;
      }

      id = R.id.rv_main_container;
      RecyclerView rvMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContainer == null) {
        break missingId;
      }

      id = R.id.tab_history_day;
      // If the view at this id exists but is not a TabLayout, the assignment throws
      // ClassCastException rather than reaching the missing-view path.
      TabLayout tabHistoryDay = ViewBindings.findChildViewById(rootView, id);
      if (tabHistoryDay == null) {
        break missingId;
      }

      id = R.id.tv_notice_null;
      TextView tvNoticeNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeNull == null) {
        break missingId;
      }

      id = R.id.tv_zzal_balance;
      TextView tvZzalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvZzalBalance == null) {
        break missingId;
      }

      return new ZzalHistoryBinding((RelativeLayout) rootView, igwaBottomBanner,
          componentHeaderView, lyContainerEmpty, lyZzalBalance, lyPagerLine, rvMainContainer,
          tabHistoryDay, tvZzalBalance, ivNoticeNull, tvNoticeNull);
    }
    // getResourceName gives the full resource name for the message, so the report identifies the
    // layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
