/*
 * Wraps an already-inflated view tree rooted in a LinearLayout and exposes its required children
 * as final fields. bind is the only entry point and there is no inflate method, so the caller must
 * supply the root. bind finds each child by id and throws NullPointerException naming the first
 * one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class BhbContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBhbTopHolder;

  @NonNull
  public final LinearLayout lyBhbContent;

  @NonNull
  public final FrameLayout lyBhbContentFrame;

  @NonNull
  public final RelativeLayout lyBhbListEmpty;

  @NonNull
  public final RecyclerView rcvBhbList;

  @NonNull
  public final TextView tvBhbListEmpty;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private BhbContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBhbTopHolder,
      @NonNull LinearLayout lyBhbContent, @NonNull FrameLayout lyBhbContentFrame,
      @NonNull RelativeLayout lyBhbListEmpty, @NonNull RecyclerView rcvBhbList,
      @NonNull TextView tvBhbListEmpty) {
    this.rootView = rootView;
    this.ivBhbTopHolder = ivBhbTopHolder;
    this.lyBhbContent = lyBhbContent;
    this.lyBhbContentFrame = lyBhbContentFrame;
    this.lyBhbListEmpty = lyBhbListEmpty;
    this.rcvBhbList = rcvBhbList;
    this.tvBhbListEmpty = tvBhbListEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BhbContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break skips the return and falls through to the error path, with id still set to the
    // failed lookup; if the top holder is found but the frame is not, id is R.id.ly_bhb_content
    // there.
    missingId: {
      id = R.id.iv_bhb_top_holder;
      ImageView ivBhbTopHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivBhbTopHolder == null) {
        break missingId;
      }

      // The content layout is the root itself, cast rather than looked up, so it and getRoot() are
      // the same object; a root that is not a LinearLayout throws ClassCastException here instead
      // of the missing-view message.
      LinearLayout lyBhbContent = (LinearLayout) rootView;

      // This id resolves to a FrameLayout held in the frame field, separate from the root-based
      // lyBhbContent above.
      id = R.id.ly_bhb_content;
      FrameLayout lyBhbContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (lyBhbContentFrame == null) {
        break missingId;
      }

      id = R.id.ly_bhb_list_empty;
      RelativeLayout lyBhbListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lyBhbListEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_bhb_list;
      RecyclerView rcvBhbList = ViewBindings.findChildViewById(rootView, id);
      if (rcvBhbList == null) {
        break missingId;
      }

      id = R.id.tv_bhb_list_empty;
      TextView tvBhbListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBhbListEmpty == null) {
        break missingId;
      }

      return new BhbContentBinding((LinearLayout) rootView, ivBhbTopHolder, lyBhbContent,
          lyBhbContentFrame, lyBhbListEmpty, rcvBhbList, tvBhbListEmpty);
    }
    // getResourceName returns the full package:type/entry form, so the message names exactly which
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
