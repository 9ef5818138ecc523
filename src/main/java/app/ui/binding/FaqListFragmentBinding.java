/*
 * Binds the fragment_faq_list layout, rooted in a LinearLayoutCompat, to a RecyclerView and an
 * empty-state container with its image and text. inflate inflates the layout and passes the root
 * to bind. bind resolves the four children by id in a fixed order and throws NullPointerException
 * naming the first one absent; the root is cast only after all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class FaqListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivFaqNull;

  @NonNull
  public final RelativeLayout lyContainerEmpty;

  @NonNull
  public final RecyclerView rcvFaqList;

  @NonNull
  public final TextView tvFaqNull;

  private FaqListFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivFaqNull, @NonNull RelativeLayout lyContainerEmpty,
      @NonNull RecyclerView rcvFaqList, @NonNull TextView tvFaqNull) {
    this.rootView = rootView;
    this.ivFaqNull = ivFaqNull;
    this.lyContainerEmpty = lyContainerEmpty;
    this.rcvFaqList = rcvFaqList;
    this.tvFaqNull = tvFaqNull;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind, while a non-null parent
    // still provides layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // On a break, id holds the failed lookup: if only rcv_faq_list is missing, the two lookups
    // before it succeed, the message names rcv_faq_list, and tv_faq_null is never searched.
    missingId: {
      id = R.id.iv_faq_null;
      ImageView ivFaqNull = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqNull == null) {
        break missingId;
      }

      id = R.id.ly_container_empty;
      RelativeLayout lyContainerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_faq_list;
      RecyclerView rcvFaqList = ViewBindings.findChildViewById(rootView, id);
      if (rcvFaqList == null) {
        break missingId;
      }

      id = R.id.tv_faq_null;
      TextView tvFaqNull = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqNull == null) {
        break missingId;
      }

      return new FaqListFragmentBinding((LinearLayoutCompat) rootView, ivFaqNull, lyContainerEmpty,
          rcvFaqList, tvFaqNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
