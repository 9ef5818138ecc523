/*
 * Binds the activity_join_complete layout, rooted in a RelativeLayout, to five container fields:
 * two RelativeLayouts and three LinearLayouts. inflate builds the view tree and hands its root to
 * bind. bind resolves the five children in a fixed order and constructs the binding only when
 * every lookup succeeds. Callers then reach the containers through the public final fields and
 * reach the whole tree through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityJoinCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lyContainerCase1;

  @NonNull
  public final RelativeLayout lyContainerConfirm;

  @NonNull
  public final LinearLayout lyContainerTitle;

  @NonNull
  public final LinearLayout lyLyContainerTitleCase1;

  @NonNull
  public final LinearLayout lyLyContainerTitleCase234;

  /**
   * Private, so bind is the only path to an instance, and every argument reaching here has already
   * passed its null check.
   */
  private ActivityJoinCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lyContainerCase1, @NonNull RelativeLayout lyContainerConfirm,
      @NonNull LinearLayout lyContainerTitle, @NonNull LinearLayout lyLyContainerTitleCase1,
      @NonNull LinearLayout lyLyContainerTitleCase234) {
    this.rootView = rootView;
    this.lyContainerCase1 = lyContainerCase1;
    this.lyContainerConfirm = lyContainerConfirm;
    this.lyContainerTitle = lyContainerTitle;
    this.lyLyContainerTitleCase1 = lyLyContainerTitleCase1;
    this.lyLyContainerTitleCase234 = lyLyContainerTitleCase234;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root element get no LayoutParams until the
    // view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value; attaching, if requested, happens
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinCompleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step assigns id before its lookup so that a break leaves the failing ID behind. For
    // example, if ly_container_title is absent, the first two lookups succeed, id ends as
    // R.id.ly_container_title, and the last two children are never searched.
    missingId: {
      id = R.id.ly_container_case1;
      // The cast requires the view under this ID to be a RelativeLayout. A different widget throws
      // ClassCastException instead of taking the break.
      RelativeLayout lyContainerCase1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContainerCase1 == null) {
        break missingId;
      }

      id = R.id.ly_container_confirm;
      RelativeLayout lyContainerConfirm = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContainerConfirm == null) {
        break missingId;
      }

      id = R.id.ly_container_title;
      LinearLayout lyContainerTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContainerTitle == null) {
        break missingId;
      }

      id = R.id.ly_ly_container_title_case_1;
      LinearLayout lyLyContainerTitleCase1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyLyContainerTitleCase1 == null) {
        break missingId;
      }

      id = R.id.ly_ly_container_title_case_2_3_4;
      LinearLayout lyLyContainerTitleCase234 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyLyContainerTitleCase234 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type; a differently typed
      // root element fails here.
      return new ActivityJoinCompleteBinding((RelativeLayout) rootView, lyContainerCase1,
          lyContainerConfirm, lyContainerTitle, lyLyContainerTitleCase1, lyLyContainerTitleCase234);
    }
    // Only runs after a break, because a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
