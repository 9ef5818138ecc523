/*
 * Binds the views of one birth-year row layout. inflate builds the view tree and hands its root to
 * bind, which looks up the four required children by id and wraps them with the root in an
 * immutable holder. Callers then reach the children through the public final fields and the root
 * through getRoot, with no further lookups. If the layout lacks any of the four ids, bind throws
 * instead of returning a partial holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class BirthYearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView yearSelect;

  private BirthYearLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectIcon,
      @NonNull LinearLayout container, @NonNull TextView year, @NonNull TextView yearSelect) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.container = container;
    this.year = year;
    this.yearSelect = yearSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthYearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent without adding it to
    // the parent. When attachToParent is true the root is added just below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_row_birth_year_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthYearLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.tv_year_select;
      TextView yearSelect = ViewBindings.findChildViewById(rootView, id);
      if (yearSelect == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new BirthYearLayoutBinding((LinearLayout) rootView, selectIcon, container, year,
          yearSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
