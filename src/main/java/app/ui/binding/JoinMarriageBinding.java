/*
 * Holds a LinearLayout root with five required children, two buttons and three text views. The
 * three-argument inflate builds the tree and passes it to bind, which resolves them by id. The
 * fields are final and fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class JoinMarriageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final TextView mainTitleText;

  @NonNull
  public final TextView marriageNoText;

  @NonNull
  public final TextView marriageYesText;

  /**
   * Takes views already null-checked by bind and stores them without further checks.
   */
  private JoinMarriageBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton,
      @NonNull Button prevButton, @NonNull TextView mainTitleText, @NonNull TextView marriageNoText,
      @NonNull TextView marriageYesText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.mainTitleText = mainTitleText;
    this.marriageNoText = marriageNoText;
    this.marriageYesText = marriageYesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinMarriageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_join_marriage, parent, false);
    // parent must be non-null on this path, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if a found view
   * or the root has an unexpected class.
   */
  @NonNull
  public static JoinMarriageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run bt_next, bt_prev, tv_main_title, tv_marriage_no, tv_marriage_yes; with both
      // bt_prev and tv_marriage_yes absent, bt_prev is reported.
      id = R.id.bt_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.bt_prev;
      Button prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView mainTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleText == null) {
        break missingId;
      }

      id = R.id.tv_marriage_no;
      TextView marriageNoText = ViewBindings.findChildViewById(rootView, id);
      if (marriageNoText == null) {
        break missingId;
      }

      id = R.id.tv_marriage_yes;
      TextView marriageYesText = ViewBindings.findChildViewById(rootView, id);
      if (marriageYesText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new JoinMarriageBinding((LinearLayout) rootView, nextButton, prevButton, mainTitleText,
          marriageNoText, marriageYesText);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
