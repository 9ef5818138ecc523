/*
 * Binds the video item layout. inflate builds it and hands the root to bind, which looks up the
 * thumbnail and then the play button by id and keeps both with the root. Lookups stop at the first
 * missing view and throw, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;

/** One video of an official account: its thumbnail with a play button over it. */
public final class YoutubeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView playButton;

  private YoutubeBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbnail, @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
    // parent is nullable, but it must be non-null when attachToParent is true or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. For example, with the thumbnail present and the play
    // button absent, it still holds play_button's id when the block is left.
    int id;
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout or the cast throws.
      return new YoutubeBinding((FrameLayout) rootView, thumbnail, playButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
