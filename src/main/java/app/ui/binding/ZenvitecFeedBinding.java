package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.TooltipsView;

/**
 * 버즈빌 피드 메인 Activity 레이아웃 (activity_zenvitec_feed_main) 바인더 클래스<br>
 * Binder class of Zenvitec feed main activity layout (activity_zenvitec_feed_main).
 */

public final class ZenvitecFeedBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /* 안내 팝업 표시 버튼 */
  /* Button for displaying info popup */
  @NonNull public final ImageView infoPopupButton;

  /* 헤더 view */
  /* Header view */
  @NonNull public final HeaderView headerView;

  /* 가운데 영역 프래그먼트 컨테이너 */
  /* Center zone fragment container */
  @NonNull public final FragmentContainerView fragmentContainer;

  /* 헤더 영역을 감싸는 레이아웃 */
  /* Header zone wrapper layout */
  @NonNull public final RelativeLayout headerContainer;

  /* 페이저 구분선 view */
  /* Pager line view */
  @NonNull public final View pagerLine;

  /* 툴팁을 표시하는 레이아웃 */
  /* Layout for tooltip display */
  @NonNull public final TooltipsView tooltipsView;

  private ZenvitecFeedBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView infoPopupButton,
      @NonNull HeaderView headerView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull RelativeLayout headerContainer,
      @NonNull View pagerLine,
      @NonNull TooltipsView tooltipsView) {
    this.rootView = rootView;
    this.infoPopupButton = infoPopupButton;
    this.headerView = headerView;
    this.fragmentContainer = fragmentContainer;
    this.headerContainer = headerContainer;
    this.pagerLine = pagerLine;
    this.tooltipsView = tooltipsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** Inflate view binding object without a parent and bind children. */
  @NonNull
  public static ZenvitecFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is never attached anywhere.
    return inflate(inflater, null, false);
  }

  /** Inflate view binding object with {@code parent} as its parent, optionally attach it, and bind children. */
  @NonNull
  public static ZenvitecFeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of parent, so bind receives the
    // right view. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_zenvitec_feed_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id on the first child not found.
    int id;
    // Left with the id of the first missing child view
    missingId:
    {
      id = R.id.bt_info_popup;
      ImageView infoPopupButton = ViewBindings.findChildViewById(rootView, id);
      if (infoPopupButton == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      // Only the container view is held here. No fragment inside it is looked up or bound.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ly_header_container;
      // This id name is resolved only under this root, so in this layout it must be a
      // RelativeLayout. Any other type throws ClassCastException.
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ly_pager_line;
      View pagerLine = ViewBindings.findChildViewById(rootView, id);
      if (pagerLine == null) {
        break missingId;
      }

      id = R.id.tooltips_view;
      TooltipsView tooltipsView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipsView == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException after all
      // children were found.
      return new ZenvitecFeedBinding((RelativeLayout) rootView, infoPopupButton, headerView,
          fragmentContainer, headerContainer, pagerLine, tooltipsView);
    }
    // For example, the message ends in "id/tooltips_view" when only the tooltip layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
