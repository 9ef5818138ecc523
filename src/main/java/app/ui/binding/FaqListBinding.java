/*
 * Binds the FAQ screen layout, whose RelativeLayout root holds a header view, a refresh container,
 * a TabLayout with a ViewPager2, and two fields typed as plain View. The inflate overloads create
 * the view tree from the layout resource and then hand it to bind. bind can also wrap a tree that
 * was inflated elsewhere. It resolves the six children in a fixed order and throws a
 * NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBindings;

public final class FaqListBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.zalsatix.aos.biz.component.HeaderView componentHeaderView;

  @androidx.annotation.NonNull
  public final View lyHeaderLine;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout lyRefreshContainer;

  @androidx.annotation.NonNull
  public final TabLayout tabFaq;

  @androidx.annotation.NonNull
  public final View tabLayoutLine;

  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpFaq;

  private FaqListBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull com.zalsatix.aos.biz.component.HeaderView componentHeaderView,
      @androidx.annotation.NonNull View lyHeaderLine,
      @androidx.annotation.NonNull android.widget.RelativeLayout lyRefreshContainer,
      @androidx.annotation.NonNull TabLayout tabFaq, @androidx.annotation.NonNull View tabLayoutLine,
      @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 vpFaq) {
    this.rootView = rootView;
    this.componentHeaderView = componentHeaderView;
    this.lyHeaderLine = lyHeaderLine;
    this.lyRefreshContainer = lyRefreshContainer;
    this.tabFaq = tabFaq;
    this.tabLayoutLine = tabLayoutLine;
    this.vpFaq = vpFaq;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FaqListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-supplied layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FaqListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than
    // parent. Parent is still passed so that its layout params are applied to the root.
    android.view.View root = inflater.inflate(com.zalsatix.aos.R.layout.activity_faq_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FaqListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id set to the ID that was missing.
    missingId: {
      id = R.id.component_header_view;
      com.zalsatix.aos.biz.component.HeaderView componentHeaderView = (com.zalsatix.aos.biz.component.HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.ly_header_line;
      // lyHeaderLine and tabLayoutLine are kept as plain View, so no cast is done and a view of
      // any type under these IDs is accepted.
      View lyHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderLine == null) {
        break missingId;
      }

      id = R.id.ly_refresh_container;
      android.widget.RelativeLayout lyRefreshContainer = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyRefreshContainer == null) {
        break missingId;
      }

      id = R.id.tab_faq;
      TabLayout tabFaq = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabFaq == null) {
        break missingId;
      }

      id = R.id.tab_layout_line;
      View tabLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLine == null) {
        break missingId;
      }

      id = R.id.vp_faq;
      androidx.viewpager2.widget.ViewPager2 vpFaq = (androidx.viewpager2.widget.ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpFaq == null) {
        break missingId;
      }

      return new FaqListBinding((android.widget.RelativeLayout) rootView, componentHeaderView,
          lyHeaderLine, lyRefreshContainer, tabFaq, tabLayoutLine, vpFaq);
    }
    // Only reachable through a break; for example, a layout without tab_faq produces a message
    // ending in id/tab_faq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
