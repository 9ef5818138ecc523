/*
 * Binds a row layout, exposing its image view, its blank view and its root through typed fields.
 * inflate creates the row and passes the root to bind, which requires both child ids and fails
 * with the name of the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class GgulletGameRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final View lyBlank;

  /**
   * This is not a child lookup: bind sets it to the root itself, so rootContainer and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private GgulletGameRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull View lyBlank, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.lyBlank = lyBlank;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers always choose a parent and attachment
   * explicitly.
   */
  @NonNull
  public static GgulletGameRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_ggullet_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgulletGameRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ly_blank;
      View lyBlank = ViewBindings.findChildViewById(rootView, id);
      if (lyBlank == null) {
        break missingId;
      }

      // This cast repeats the one in the constructor call; both throw ClassCastException if the
      // row root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new GgulletGameRowBinding((LinearLayout) rootView, ivContent, lyBlank,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
