/*
 * Binds the ten required views of the activity_intro_lock_screen layout to public final fields.
 * inflate creates the tree and passes its root to bind, which checks each id in turn and stops at
 * the first one not found. A binding is built only once all ten are present; otherwise a
 * NullPointerException carries that id's resource name. Callers reach the views through the fields
 * and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroLockScreenBinding implements ViewBinding {
  /**
   * Private and returned as a RelativeLayout by getRoot; the same object that bind received, after
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerBottom;

  @NonNull
  public final FrameLayout bannerBottomDefault;

  /**
   * Bound as a plain View, so only View methods are reachable without a cast; the same holds for
   * unlockerCenterPointer.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView lockScreenDay;

  @NonNull
  public final TextView lockScreenTime;

  @NonNull
  public final RelativeLayout dragLimitArea;

  @NonNull
  public final ImageView unlockerDragHolder;

  @NonNull
  public final View unlockerCenterPointer;

  @NonNull
  public final RelativeLayout propertyContainer;

  @NonNull
  public final RelativeLayout unlockerContainer;

  private IntroLockScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerBottom, @NonNull FrameLayout bannerBottomDefault,
      @NonNull View bottomLine, @NonNull TextView lockScreenDay, @NonNull TextView lockScreenTime,
      @NonNull ImageView unlockerDragHolder, @NonNull RelativeLayout dragLimitArea,
      @NonNull RelativeLayout propertyContainer, @NonNull View unlockerCenterPointer,
      @NonNull RelativeLayout unlockerContainer) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.bannerBottomDefault = bannerBottomDefault;
    this.bottomLine = bottomLine;
    this.lockScreenDay = lockScreenDay;
    this.lockScreenTime = lockScreenTime;
    this.unlockerDragHolder = unlockerDragHolder;
    this.dragLimitArea = dragLimitArea;
    this.propertyContainer = propertyContainer;
    this.unlockerCenterPointer = unlockerCenterPointer;
    this.unlockerContainer = unlockerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a parent and stays
    // detached until the caller adds it, as setContentView does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's root rather than the parent, which
    // is what bind must receive. Adding it afterwards by hand keeps that true even when
    // attachToParent is set, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_intro_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroLockScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: a null from any lookup breaks out with id left at that lookup's value. The
    // lookups run in the order written, so if both text_lock_screen_day and view_drag_limit_area
    // are missing, only text_lock_screen_day is reported.
    missingId: {
      id = R.id.ly_banner_bottom;
      FrameLayout bannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.ly_banner_bottom_default;
      FrameLayout bannerBottomDefault = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomDefault == null) {
        break missingId;
      }

      id = R.id.ly_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_day;
      TextView lockScreenDay = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenDay == null) {
        break missingId;
      }

      id = R.id.text_lock_screen_time;
      TextView lockScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenTime == null) {
        break missingId;
      }

      id = R.id.unlocker_drag_view_holder;
      ImageView unlockerDragHolder = ViewBindings.findChildViewById(rootView, id);
      if (unlockerDragHolder == null) {
        break missingId;
      }

      id = R.id.view_drag_limit_area;
      RelativeLayout dragLimitArea = ViewBindings.findChildViewById(rootView, id);
      if (dragLimitArea == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_property_container;
      RelativeLayout propertyContainer = ViewBindings.findChildViewById(rootView, id);
      if (propertyContainer == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_unlocker_center_pointer;
      View unlockerCenterPointer = ViewBindings.findChildViewById(rootView, id);
      if (unlockerCenterPointer == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_unlocker_container;
      RelativeLayout unlockerContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockerContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order:
      // unlockerDragHolder comes before dragLimitArea. Because dragLimitArea, propertyContainer
      // and unlockerContainer are all RelativeLayout, and bottomLine and unlockerCenterPointer are
      // both View, swapping them still compiles but wires the wrong view to a field.
      return new IntroLockScreenBinding((RelativeLayout) rootView, bannerBottom,
          bannerBottomDefault, bottomLine, lockScreenDay, lockScreenTime, unlockerDragHolder,
          dragLimitArea, propertyContainer, unlockerCenterPointer, unlockerContainer);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
