/*
 * Binds the activity_mission_detail screen to its root RelativeLayout and nine required children,
 * among them a ScrollView and a LinearLayout. The no-argument and three-argument inflate both
 * inflate the layout and pass the root to bind. bind finds each child by id, checks it for null
 * and casts it, in the order the fields are declared. The first missing child makes bind throw
 * with that child's resource name. When every child is found, a binding holding final references
 * is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MissionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMissionLabel;

  @NonNull
  public final RelativeLayout lyMissionClose;

  @NonNull
  public final LinearLayout lyMissionContainer;

  /**
   * Typed as ScrollView, so the view with ly_scroll_container must be a ScrollView or a subclass,
   * or bind's cast throws.
   */
  @NonNull
  public final ScrollView lyScrollContainer;

  @NonNull
  public final TextView tvMissionConfirm;

  @NonNull
  public final TextView tvMissionDescription;

  @NonNull
  public final TextView tvMissionGuide;

  @NonNull
  public final TextView tvMissionName;

  @NonNull
  public final TextView tvQuestName;

  /**
   * Private, so bind is the only way to get an instance; every argument it receives has already
   * passed a null check.
   */
  private MissionDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMissionLabel,
      @NonNull RelativeLayout lyMissionClose, @NonNull LinearLayout lyMissionContainer,
      @NonNull ScrollView lyScrollContainer, @NonNull TextView tvMissionConfirm,
      @NonNull TextView tvMissionDescription, @NonNull TextView tvMissionGuide,
      @NonNull TextView tvMissionName, @NonNull TextView tvQuestName) {
    this.rootView = rootView;
    this.ivMissionLabel = ivMissionLabel;
    this.lyMissionClose = lyMissionClose;
    this.lyMissionContainer = lyMissionContainer;
    this.lyScrollContainer = lyScrollContainer;
    this.tvMissionConfirm = tvMissionConfirm;
    this.tvMissionDescription = tvMissionDescription;
    this.tvMissionGuide = tvMissionGuide;
    this.tvMissionName = tvMissionName;
    this.tvQuestName = tvQuestName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the returned tree is detached and the
    // caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root instead of
    // parent, which bind expects.
    View root = inflater.inflate(R.layout.activity_mission_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed.
      id = R.id.iv_mission_label;
      ImageView ivMissionLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMissionLabel == null) {
        break missingId;
      }

      id = R.id.ly_mission_close;
      RelativeLayout lyMissionClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyMissionClose == null) {
        break missingId;
      }

      id = R.id.ly_mission_container;
      LinearLayout lyMissionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyMissionContainer == null) {
        break missingId;
      }

      id = R.id.ly_scroll_container;
      // As with each lookup, a null result breaks to the shared throw; a found view of the wrong
      // class fails this cast instead.
      ScrollView lyScrollContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (lyScrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_mission_confirm;
      TextView tvMissionConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMissionConfirm == null) {
        break missingId;
      }

      id = R.id.tv_mission_description;
      TextView tvMissionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMissionDescription == null) {
        break missingId;
      }

      id = R.id.tv_mission_guide;
      TextView tvMissionGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMissionGuide == null) {
        break missingId;
      }

      id = R.id.tv_mission_name;
      TextView tvMissionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMissionName == null) {
        break missingId;
      }

      id = R.id.tv_quest_name;
      TextView tvQuestName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestName == null) {
        break missingId;
      }

      // This line is reached only when all nine children were found; the root must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new MissionDetailBinding((RelativeLayout) rootView, ivMissionLabel, lyMissionClose,
          lyMissionContainer, lyScrollContainer, tvMissionConfirm, tvMissionDescription,
          tvMissionGuide, tvMissionName, tvQuestName);
    }
    // For example, if only tv_mission_guide is absent, the first six lookups succeed, id holds
    // R.id.tv_mission_guide, and the message ends in ":id/tv_mission_guide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
