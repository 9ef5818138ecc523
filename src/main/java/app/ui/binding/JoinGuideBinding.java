/*
 * Binds the four children of the activity_join_guide layout: two buttons, an image and a
 * container. inflate builds the tree and passes its root to bind, which either returns a holder
 * with every field set or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind can create an instance; the root must be a FrameLayout, unlike the LinearLayout roots
 * of the other two holders.
 */
public final class JoinGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button startButton;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final LinearLayout containerLayout;

  private JoinGuideBinding(@NonNull FrameLayout rootView, @NonNull Button nextButton,
      @NonNull Button startButton, @NonNull ImageView guideImage,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.startButton = startButton;
    this.guideImage = guideImage;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here; attaching is done by hand below so that the
    // returned root is the inflated layout, not the parent.
    View root = inflater.inflate(R.layout.activity_join_guide, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinGuideBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // A lookup that fails breaks out of this block with id set to the failed id; success returns
    // from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.btn_next;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button startButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.iv_multiple_guide_1;
      ImageView guideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.ly_container_multiple;
      LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The FrameLayout cast happens after all four lookups succeed, so a root of another type
      // throws ClassCastException at this point.
      return new JoinGuideBinding((FrameLayout) rootView, nextButton, startButton, guideImage,
          containerLayout);
    }
    // Converts the failed numeric id to its resource name, for example one ending in id/btn_start
    // when the start button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
