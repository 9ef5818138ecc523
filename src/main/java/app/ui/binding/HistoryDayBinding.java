package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

/**
 * 히스토리 일자 탭 레이아웃 (custom_tab_history_day_layout) 바인더 클래스<br>
 * Binder class of history day tab layout (custom_tab_history_day_layout).
 */

public final class HistoryDayBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /* 선택 표시 아이콘 */
  /* Selected scope indicator icon */
  @NonNull public final ImageView selectedScopeIcon;

  /* 셀을 감싸는 레이아웃 (루트 레이아웃과 같음) */
  /* Cell wrapper layout (same as the root layout) */
  @NonNull public final RelativeLayout container;

  /* 일자 셀 날짜 텍스트 표시 */
  /* Day of month text display */
  @NonNull public final TextView dayOfMonthText;

  /* 일자 셀 요일 텍스트 표시 */
  /* Day of week text display */
  @NonNull public final TextView dayOfWeekText;

  /**
   * bind passes the same root object as both rootView and container.
   */
  private HistoryDayBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView selectedScopeIcon,
      @NonNull RelativeLayout container,
      @NonNull TextView dayOfMonthText,
      @NonNull TextView dayOfWeekText) {
    this.rootView = rootView;
    this.selectedScopeIcon = selectedScopeIcon;
    this.container = container;
    this.dayOfMonthText = dayOfMonthText;
    this.dayOfWeekText = dayOfWeekText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflate view binding object without a parent and bind children. */
  @NonNull
  public static HistoryDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate view binding object with {@code parent} as its parent, optionally attach it, and bind children. */
  @NonNull
  public static HistoryDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the cell root, not parent, so bind gets the right
    // view. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.custom_tab_history_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDayBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so the message below names the first view not found.
    int id;
    // Left with the id of the first missing child view
    missingId:
    {
      id = R.id.iv_selected_scope;
      ImageView selectedScopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedScopeIcon == null) {
        break missingId;
      }

      // The wrapper is the root itself, and findChildViewById skips the root, so the root is cast
      // instead of looked up. id is not updated here. A root of another type throws
      // ClassCastException, not the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_day_of_month;
      TextView dayOfMonthText = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonthText == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView dayOfWeekText = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekText == null) {
        break missingId;
      }

      return new HistoryDayBinding((RelativeLayout) rootView, selectedScopeIcon, container,
          dayOfMonthText, dayOfWeekText);
    }
    // For example, the message ends in "id/tv_day_of_week" when only that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
