/*
 * Binds the item_row_news_empty row: a RelativeLayout root holding one required text view, found
 * by R.id.tv_convenience_empty_message and exposed as emptyMessageText. inflate loads the layout
 * detached, attaches it on request and passes the root to bind. bind either builds the binding or
 * throws, naming the id.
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

public final class NewsEmptyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyMessageText;

  private NewsEmptyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyMessageText) {
    this.rootView = rootView;
    this.emptyMessageText = emptyMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since that parent receives the addView call.
    @NonNull
    View root = inflater.inflate(R.layout.item_row_news_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsEmptyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_convenience_empty_message;
      TextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      return new NewsEmptyItemBinding((RelativeLayout) rootView, emptyMessageText);
    }
    // At this point id can only be R.id.tv_convenience_empty_message, the single lookup in the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
