/*
 * Gives typed access to the item_row_zzallot_list_layout layout: a LinearLayout root, an ImageView
 * and a plain View. inflate builds the layout and passes it to bind, which looks up the two
 * children by id and reuses the root as container. It throws a NullPointerException naming the
 * first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  public final LinearLayout container;

  public final ImageView ivContent;

  /**
   * Typed as plain View, so bind applies no cast here and any view class under ly_blank is
   * accepted.
   */
  public final View lyBlank;

  private ImageListItemBinding(LinearLayout rootView, LinearLayout container,
      ImageView ivContent, View lyBlank) {
    this.rootView = rootView;
    this.container = container;
    this.ivContent = ivContent;
    this.lyBlank = lyBlank;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_zzallot_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageListItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ly_blank;
      View lyBlank = ViewBindings.findChildViewById(rootView, id);
      if (lyBlank == null) {
        break missingId;
      }

      // The root layout itself also serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      // The root and container arguments are the same cast root, so a root that is not a
      // LinearLayout fails with ClassCastException on the line above.
      return new ImageListItemBinding((LinearLayout) rootView, container, ivContent, lyBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
