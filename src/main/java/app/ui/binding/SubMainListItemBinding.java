package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.RoundRectTextView;

/**
 * 서브 메인 리스트 항목 (item_row_zzal_submain_list) 바인더 클래스<br>
 * Binder class of sub-main list item (item_row_zzal_submain_list)
 */

public final class SubMainListItemBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /* 화살표 아이콘 */
  /* Arrow icon */
  @NonNull public final ImageView arrowIcon;

  /* 메뉴 아이콘 표시 */
  /* Menu icon display */
  @NonNull public final ImageView menuIcon;

  /* 새 항목 표시 아이콘 */
  /* New item indicator icon */
  @NonNull public final ImageView newIcon;

  /* 리스트 뷰의 셀 하나의 전체 영역을 감싸는 레이아웃 (루트 레이아웃과 같음) */
  /* Layout containing full area of a single cell in list view (same as the root layout) */
  @NonNull public final FrameLayout container;

  /* 메뉴 개수 표시용 텍스트 view */
  /* Text view for showing menu count */
  @NonNull public final RoundRectTextView countBadge;

  /* 메뉴 설명 표시용 라벨 */
  /* Menu description display label */
  @NonNull public final TextView descriptionText;

  /* 메뉴 제목 출력용 라벨 */
  /* Menu subject output label */
  @NonNull public final TextView subjectText;

  /* 하단 border 표시용 view */
  /* View for showing bottom border */
  @NonNull public final View bottomLine;

  /**
   * container and rootView hold the same FrameLayout.
   */
  private SubMainListItemBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView arrowIcon,
      @NonNull ImageView menuIcon,
      @NonNull ImageView newIcon,
      @NonNull FrameLayout container,
      @NonNull RoundRectTextView countBadge,
      @NonNull TextView descriptionText,
      @NonNull TextView subjectText,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.menuIcon = menuIcon;
    this.newIcon = newIcon;
    this.container = container;
    this.countBadge = countBadge;
    this.descriptionText = descriptionText;
    this.subjectText = subjectText;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This binding has no parent-less overload, and parent is required. It supplies the row's layout
   * params even when attachToParent is false.
   */
  @NonNull
  public static SubMainListItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself, not parent, which bind needs.
    // The row is attached below only on request.
    View root = inflater.inflate(R.layout.item_row_zzal_submain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubMainListItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so a break leaves it on the first missing view.
    int id;
    // Left with the id of the first missing child view
    missingId:
    {
      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu_new;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById never matches the root
      // itself. id is not updated here, so a root of another type throws ClassCastException, not
      // the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_menu_count;
      // This view's XML type must be RoundRectTextView or a subclass. Otherwise the generic lookup
      // throws ClassCastException.
      RoundRectTextView countBadge = ViewBindings.findChildViewById(rootView, id);
      if (countBadge == null) {
        break missingId;
      }

      id = R.id.tv_menu_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_menu_subject;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.v_img_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      return new SubMainListItemBinding((FrameLayout) rootView, arrowIcon, menuIcon, newIcon,
          container, countBadge, descriptionText, subjectText, bottomLine);
    }
    // For example, the message ends in "id/tv_menu_count" when the count badge is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
