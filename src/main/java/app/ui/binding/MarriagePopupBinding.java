/*
 * Binds the marriage popup layout. It exposes the root as popupLayout, plus a close container and
 * three text views for the title and the yes and no choices. inflate loads
 * R.layout.activity_popup_marriage detached, attaches it only when asked, then bind resolves the
 * child ids. The root itself is never looked up, so only the four child ids can be reported
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class MarriagePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; both refer to the layout root.
   */
  @NonNull
  public final RelativeLayout popupLayout;

  /**
   * Bound from R.id.ly_container_close.
   */
  @NonNull
  public final RelativeLayout closeContainer;

  @NonNull
  public final TextView marriageNoText;

  @NonNull
  public final TextView marriageYesText;

  @NonNull
  public final TextView popupTitleText;

  private MarriagePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout popupLayout, @NonNull RelativeLayout closeContainer,
      @NonNull TextView marriageNoText, @NonNull TextView marriageYesText,
      @NonNull TextView popupTitleText) {
    this.rootView = rootView;
    this.popupLayout = popupLayout;
    this.closeContainer = closeContainer;
    this.marriageNoText = marriageNoText;
    this.marriageYesText = marriageYesText;
    this.popupTitleText = popupTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarriagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarriagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with a parent still takes layout params from it. attachToParent true
    // needs a non-null parent.
    @NonNull
    View root = inflater.inflate(R.layout.activity_popup_marriage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarriagePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with a ClassCastException before
      // any missing-id check runs.
      RelativeLayout popupLayout = (RelativeLayout) rootView;

      id = R.id.ly_container_close;
      RelativeLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.tv_marriage_no;
      TextView marriageNoText = ViewBindings.findChildViewById(rootView, id);
      if (marriageNoText == null) {
        break missingId;
      }

      id = R.id.tv_marriage_yes;
      TextView marriageYesText = ViewBindings.findChildViewById(rootView, id);
      if (marriageYesText == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView popupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleText == null) {
        break missingId;
      }

      return new MarriagePopupBinding((RelativeLayout) rootView, popupLayout, closeContainer,
          marriageNoText, marriageYesText, popupTitleText);
    }
    // id names the first missing view in this order: close container, no, yes, title. For example,
    // a layout lacking both text choices reports tv_marriage_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
