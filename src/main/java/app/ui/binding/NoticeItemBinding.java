/*
 * Binds one notice row layout: a LinearLayout root holding two ImageViews, a content container, a
 * progress container, and date and title TextViews. inflate creates the row from its layout
 * resource against a parent, optionally attaches it, and passes it to bind. bind resolves the six
 * children in order and throws a NullPointerException naming the first absent ID. Fields are
 * final, so a row's references stay fixed once it is bound.
 */
package app.ui.binding;

import android.widget.TextView;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBindings;

public final class NoticeItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivArrow;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBadge;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout lyContentContainer;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout lyProgress;

  @androidx.annotation.NonNull
  public final TextView tvDate;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private NoticeItemBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivArrow,
      @androidx.annotation.NonNull android.widget.ImageView ivBadge,
      @androidx.annotation.NonNull android.widget.RelativeLayout lyContentContainer,
      @androidx.annotation.NonNull android.widget.LinearLayout lyProgress,
      @androidx.annotation.NonNull TextView tvDate, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBadge = ivBadge;
    this.lyContentContainer = lyContentContainer;
    this.lyProgress = lyProgress;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent lets its layout params apply to the row, while attachToRoot stays false so that
   * LayoutInflater returns the row's own root.
   */
  @androidx.annotation.NonNull
  public static NoticeItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.zalsatix.aos.R.layout.item_row_notice_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a row missing a child throws only after it has been added to
    // parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NoticeItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID being searched.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the ID.
      android.widget.ImageView ivArrow = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      android.widget.ImageView ivBadge = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ly_content_container;
      android.widget.RelativeLayout lyContentContainer = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContentContainer == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      android.widget.LinearLayout lyProgress = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NoticeItemBinding((android.widget.LinearLayout) rootView, ivArrow, ivBadge,
          lyContentContainer, lyProgress, tvDate, tvTitle);
    }
    // For example, a row layout without tv_date yields a message ending in id/tv_date, and
    // tv_title is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
