/*
 * Binds a list screen whose FrameLayout root contains an ExdSwipeRefreshLayout and a RecyclerView,
 * both required. The three-argument inflate creates the tree and forwards it to bind. bind looks
 * up the refresh container first and the list second, and throws on the first one absent, naming
 * its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.ExdSwipeRefreshLayout;

/**
 * Class for binding fragment_news_pick_list into a specific View.
 *
 * <p>Static factory methods are provided to inflate or bind the layout.
 *
 * @see #bind(View)
 */
public final class NewsPickListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExdSwipeRefreshLayout swipeRefreshContainer;

  @NonNull
  public final RecyclerView newsList;

  private NewsPickListBinding(@NonNull FrameLayout rootView,
      @NonNull ExdSwipeRefreshLayout swipeRefreshContainer, @NonNull RecyclerView newsList) {
    this.rootView = rootView;
    this.swipeRefreshContainer = swipeRefreshContainer;
    this.newsList = newsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToParent is applied by
    // addView below, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_news_pick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPickListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_swipe_refresh_container;
      // Both views are searched from the root, not from each other, so the list is found wherever
      // it sits below the root.
      ExdSwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.rcv_news_list;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other class throws ClassCastException.
      return new NewsPickListBinding((FrameLayout) rootView, swipeRefreshContainer, newsList);
    }
    // If the list is absent, id still equals R.id.rcv_news_list, so the message ends with a name
    // such as package:id/rcv_news_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
