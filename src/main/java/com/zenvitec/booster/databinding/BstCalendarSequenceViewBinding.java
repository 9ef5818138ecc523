/*
 * Gives typed access to the attendance calendar's layout. inflate reads it against the given
 * parent and passes the root to bind, which resolves the two month arrows, the month label, the
 * calendar list, both legend views and both description texts by id. Each is held in a final field
 * next to the LinearLayout root that getRoot returns. No binding exists unless every one of the
 * eight views was found.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The attendance calendar: the month and its arrows, the months' row, the legend and the description. */
public final class BstCalendarSequenceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView previousMonthButton;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final ImageView nextMonthButton;

  /**
   * Bound as the RecyclerView found under this id, and held beside the arrows and month label
   * above it.
   */
  @NonNull
  public final RecyclerView calendarRecyclerView;

  /**
   * Typed as a plain View, so whatever view class carries this id binds, and the binding offers
   * nothing beyond View's methods for it.
   */
  @NonNull
  public final View todayLegendView;

  @NonNull
  public final View attendanceLegendView;

  @NonNull
  public final TextView leadingDescriptionTextView;

  @NonNull
  public final TextView trailingDescriptionTextView;

  private BstCalendarSequenceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView previousMonthButton, @NonNull TextView monthTextView, @NonNull ImageView nextMonthButton, @NonNull RecyclerView calendarRecyclerView, @NonNull View todayLegendView, @NonNull View attendanceLegendView, @NonNull TextView leadingDescriptionTextView, @NonNull TextView trailingDescriptionTextView) {
    this.rootView = rootView;
    this.previousMonthButton = previousMonthButton;
    this.monthTextView = monthTextView;
    this.nextMonthButton = nextMonthButton;
    this.calendarRecyclerView = calendarRecyclerView;
    this.todayLegendView = todayLegendView;
    this.attendanceLegendView = attendanceLegendView;
    this.leadingDescriptionTextView = leadingDescriptionTextView;
    this.trailingDescriptionTextView = trailingDescriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCalendarSequenceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent but not attached, which gives the root params from
    // that parent while the return value remains the root itself. attachToParent true therefore
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.bst_calendar_sequence_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCalendarSequenceViewBinding bind(@NonNull View rootView) {
    // Checks follow the field order, so when several views are missing only the first one's
    // resource name appears in the NullPointerException. Nothing is half-bound, because the
    // constructor runs only after all eight are found.
    ImageView previousMonthButton = ViewBindings.findChildViewById(rootView, R.id.previousMonthButton);
    if (previousMonthButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.previousMonthButton));
    }
    TextView monthTextView = ViewBindings.findChildViewById(rootView, R.id.monthTextView);
    if (monthTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.monthTextView));
    }
    ImageView nextMonthButton = ViewBindings.findChildViewById(rootView, R.id.nextMonthButton);
    if (nextMonthButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nextMonthButton));
    }
    RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, R.id.calendarRecyclerView);
    if (calendarRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.calendarRecyclerView));
    }
    View todayLegendView = ViewBindings.findChildViewById(rootView, R.id.todayLegendView);
    if (todayLegendView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.todayLegendView));
    }
    View attendanceLegendView = ViewBindings.findChildViewById(rootView, R.id.attendanceLegendView);
    if (attendanceLegendView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.attendanceLegendView));
    }
    TextView leadingDescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.leadingDescriptionTextView);
    if (leadingDescriptionTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.leadingDescriptionTextView));
    }
    TextView trailingDescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.trailingDescriptionTextView);
    if (trailingDescriptionTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.trailingDescriptionTextView));
    }
    // Casting the root demands that the layout's top view be a LinearLayout; otherwise bind fails
    // with ClassCastException even after every lookup has passed.
    return new BstCalendarSequenceViewBinding((LinearLayout) rootView, previousMonthButton, monthTextView, nextMonthButton, calendarRecyclerView, todayLegendView, attendanceLegendView, leadingDescriptionTextView, trailingDescriptionTextView);
  }
}
