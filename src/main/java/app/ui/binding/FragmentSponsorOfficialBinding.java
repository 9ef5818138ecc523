/*
 * Collects the sponsorship tab's views into one immutable holder. inflate builds the tree from
 * fragment_sponsor_official, and bind resolves ten required children before the private
 * constructor stores them. Construction succeeds only when every lookup finds a view of the
 * declared class under a FrameLayout root, so callers can read the public fields without null
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;

/** The official sponsorship tab: its three sub-tabs, the official accounts list and its empty, error and coming-soon states. */
public final class FragmentSponsorOfficialBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the FrameLayout type rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView officialTab;

  @NonNull
  public final TextView rankingTab;

  @NonNull
  public final TextView thirdTab;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final LinearLayout comingSoonContainer;

  @NonNull
  public final TextView comingSoonText;

  @NonNull
  public final ImageView topButton;

  private FragmentSponsorOfficialBinding(@NonNull FrameLayout rootView, @NonNull TextView officialTab, @NonNull TextView rankingTab, @NonNull TextView thirdTab, @NonNull ImageView infoButton, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyContainer, @NonNull LinearLayout errorContainer, @NonNull LinearLayout comingSoonContainer, @NonNull TextView comingSoonText, @NonNull ImageView topButton) {
    this.rootView = rootView;
    this.officialTab = officialTab;
    this.rankingTab = rankingTab;
    this.thirdTab = thirdTab;
    this.infoButton = infoButton;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
    this.comingSoonContainer = comingSoonContainer;
    this.comingSoonText = comingSoonText;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers pass the parent explicitly. Null is allowed
   * only with attachToParent false, since otherwise addView would be called on null.
   */
  @NonNull
  public static FragmentSponsorOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sponsor_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponsorOfficialBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order. A break at any one skips the rest and the constructor,
    // so a partly found set of views is never returned.
    missingId: {
      id = R.id.official_tab;
      TextView officialTab = ViewBindings.findChildViewById(rootView, id);
      if (officialTab == null) {
        break missingId;
      }

      id = R.id.ranking_tab;
      TextView rankingTab = ViewBindings.findChildViewById(rootView, id);
      if (rankingTab == null) {
        break missingId;
      }

      id = R.id.third_tab;
      TextView thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // The list must be a RecyclerView or a subclass. An ordinary ViewGroup with this id would
      // throw ClassCastException.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.coming_soon_container;
      LinearLayout comingSoonContainer = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonContainer == null) {
        break missingId;
      }

      // The coming-soon container and its text are separate required views, and removing either
      // from the layout makes bind throw.
      id = R.id.coming_soon_text;
      TextView comingSoonText = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonText == null) {
        break missingId;
      }

      id = R.id.top_button;
      ImageView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child was found. A root of another
      // class throws ClassCastException.
      return new FragmentSponsorOfficialBinding((FrameLayout) rootView, officialTab, rankingTab, thirdTab, infoButton, recyclerView, emptyContainer, errorContainer, comingSoonContainer, comingSoonText, topButton);
    }
    // Reached only through a break. id then holds the first absent child, for instance
    // coming_soon_text when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
