/*
 * Binds item_row_news_pick, a RelativeLayout row with an ImageView and two TextViews, to typed
 * final fields. Only a three-argument inflate exists; it inflates against the given parent,
 * attaches only if asked, and calls bind. bind finds each child by id, or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsPickRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivThumbnail;

  /**
   * Holds the same object as rootView, obtained by casting the root.
   */
  public final RelativeLayout rootLayout;

  public final RelativeLayout lyTitle;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  private NewsPickRowBinding(RelativeLayout rootView, ImageView ivThumbnail,
      RelativeLayout rootLayout, RelativeLayout lyTitle, TextView tvSubTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.rootLayout = rootLayout;
    this.lyTitle = lyTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NewsPickRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches it, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_row_news_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewsPickRowBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The cast comes after the iv_thumbnail lookup, so a missing thumbnail is reported before a
      // wrong root type.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ly_title;
      RelativeLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed and the root cast worked.
      return new NewsPickRowBinding((RelativeLayout) rootView, ivThumbnail, rootLayout, lyTitle,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
