/*
 * Binds an already inflated layout, rooted in a LinearLayout, to an edit text, a scroll view, a
 * title container and a title text. No inflate method is present, so this binding comes only from
 * calling bind on a view built elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class LuckBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText luckInput;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView luckView;

  @NonNull
  public final RelativeLayout barcodeTitle;

  @NonNull
  public final TextView title;

  private LuckBarcodeBinding(@NonNull LinearLayout rootView, @NonNull EditText luckInput,
      @NonNull LinearLayout container, @NonNull ScrollView luckView,
      @NonNull RelativeLayout barcodeTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.luckInput = luckInput;
    this.container = container;
    this.luckView = luckView;
    this.barcodeTitle = barcodeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_luck;
      EditText luckInput = ViewBindings.findChildViewById(rootView, id);
      if (luckInput == null) {
        break missingId;
      }

      // The container field is the root view itself, taken by cast instead of looked up, so it has
      // no missing-id case. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ly_luck_view;
      ScrollView luckView = ViewBindings.findChildViewById(rootView, id);
      if (luckView == null) {
        break missingId;
      }

      id = R.id.tv_barcode_title;
      // This id resolves to a RelativeLayout. The generic lookup infers its type from the local,
      // so the view under this id must be a RelativeLayout or the assignment throws
      // ClassCastException.
      RelativeLayout barcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // container and rootView are the same object passed twice, so getRoot and container refer to
      // one view.
      return new LuckBarcodeBinding((LinearLayout) rootView, luckInput, container, luckView,
          barcodeTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
