/*
 * Binds the activity_mission_landing layout. inflate creates the view tree, and bind pulls out the
 * two required children, ly_close and tv_move_to_mission_list, throwing if either is absent. The
 * root must be a RelativeLayout, since bind casts it to that class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.RoundRectTextView;

public final class ActivityMissionLandingBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout lyClose;

  public final RoundRectTextView tvMoveToMissionList;

  private ActivityMissionLandingBinding(RelativeLayout rootView,
      RelativeLayout lyClose, RoundRectTextView tvMoveToMissionList) {
    this.rootView = rootView;
    this.lyClose = lyClose;
    this.tvMoveToMissionList = tvMoveToMissionList;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMissionLandingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMissionLandingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mission_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMissionLandingBinding bind(View rootView) {
    int id;
    // ly_close is checked before tv_move_to_mission_list, so when both are missing, only ly_close
    // appears in the exception message.
    missingId: {
      id = R.id.ly_close;
      RelativeLayout lyClose = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lyClose == null) {
        break missingId;
      }

      id = R.id.tv_move_to_mission_list;
      RoundRectTextView tvMoveToMissionList = (RoundRectTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToMissionList == null) {
        break missingId;
      }

      return new ActivityMissionLandingBinding((RelativeLayout) rootView, lyClose,
          tvMoveToMissionList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
