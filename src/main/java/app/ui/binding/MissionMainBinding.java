/*
 * Binds the seventeen child views of the activity_mission_main layout, whose root is a
 * FrameLayout. The children are a header, a header line, a scrollable mission list, an empty-state
 * container, a banner area and three tutorial panels, each panel with its own icon, text and
 * container. inflate builds the tree and passes the root to bind. bind checks each id in a fixed
 * sequence and returns a binding only when every one is found; at the first gap it throws a
 * NullPointerException naming that resource. Fields are final and set once, so a binding always
 * describes a single inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MissionMainBinding implements ViewBinding {
  /**
   * Private root, typed as FrameLayout; getRoot returns it without casting again.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerContent;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final ImageView closeTutorial1Icon;

  @NonNull
  public final TextView closeTutorial1Text;

  /**
   * The three tutorial panels, keyed 1, 2_3 and 4 in their ids, are each bound as an icon, a text
   * and a container. Each of the nine views is required, so removing one panel from the layout
   * breaks binding for the whole screen.
   */
  @NonNull
  public final RelativeLayout tutorial1Container;

  @NonNull
  public final ImageView closeTutorial23Icon;

  @NonNull
  public final TextView closeTutorial23Text;

  @NonNull
  public final RelativeLayout tutorial23Container;

  @NonNull
  public final ImageView closeTutorial4Icon;

  @NonNull
  public final TextView closeTutorial4Text;

  @NonNull
  public final RelativeLayout tutorial4Container;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final View headerLine;

  /**
   * HeaderView is bound from component_header_view, the same id TermDetailBinding uses for its own
   * header.
   */
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout missionContainer;

  @NonNull
  public final ScrollView missionScroll;

  /**
   * The parameter order here differs from the lookup order in bind. The argument list at the
   * return must match this signature, not the order in which the views are found.
   */
  private MissionMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerContent,
      @NonNull RelativeLayout bannerContainer, @NonNull RelativeLayout bottomBanner,
      @NonNull ImageView closeTutorial1Icon, @NonNull TextView closeTutorial1Text,
      @NonNull RelativeLayout tutorial1Container, @NonNull ImageView closeTutorial23Icon,
      @NonNull TextView closeTutorial23Text, @NonNull RelativeLayout tutorial23Container,
      @NonNull ImageView closeTutorial4Icon, @NonNull TextView closeTutorial4Text,
      @NonNull RelativeLayout tutorial4Container, @NonNull RelativeLayout emptyContainer,
      @NonNull View headerLine, @NonNull HeaderView headerView,
      @NonNull LinearLayout missionContainer, @NonNull ScrollView missionScroll) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.bannerContainer = bannerContainer;
    this.bottomBanner = bottomBanner;
    this.closeTutorial1Icon = closeTutorial1Icon;
    this.closeTutorial1Text = closeTutorial1Text;
    this.tutorial1Container = tutorial1Container;
    this.closeTutorial23Icon = closeTutorial23Icon;
    this.closeTutorial23Text = closeTutorial23Text;
    this.tutorial23Container = tutorial23Container;
    this.closeTutorial4Icon = closeTutorial4Icon;
    this.closeTutorial4Text = closeTutorial4Text;
    this.tutorial4Container = tutorial4Container;
    this.emptyContainer = emptyContainer;
    this.headerLine = headerLine;
    this.headerView = headerView;
    this.missionContainer = missionContainer;
    this.missionScroll = missionScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's FrameLayout root and not
    // the parent. Otherwise the cast in bind would be applied to the wrong view. With
    // attachToParent true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_mission_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written, and the first failure wins. For example, if both
    // iv_close_tutorial_4 and tv_close_tutorial_4 are absent, the break fires at
    // iv_close_tutorial_4 and that name alone appears in the message.
    missingId: {
      id = R.id.component_header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_content;
      ImageView bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.iv_close_tutorial_1;
      ImageView closeTutorial1Icon = ViewBindings.findChildViewById(rootView, id);
      if (closeTutorial1Icon == null) {
        break missingId;
      }

      id = R.id.iv_close_tutorial_2_3;
      ImageView closeTutorial23Icon = ViewBindings.findChildViewById(rootView, id);
      if (closeTutorial23Icon == null) {
        break missingId;
      }

      id = R.id.iv_close_tutorial_4;
      ImageView closeTutorial4Icon = ViewBindings.findChildViewById(rootView, id);
      if (closeTutorial4Icon == null) {
        break missingId;
      }

      id = R.id.ly_banner_container;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ly_container_tutorial_1;
      RelativeLayout tutorial1Container = ViewBindings.findChildViewById(rootView, id);
      if (tutorial1Container == null) {
        break missingId;
      }

      id = R.id.ly_container_tutorial_2_3;
      RelativeLayout tutorial23Container = ViewBindings.findChildViewById(rootView, id);
      if (tutorial23Container == null) {
        break missingId;
      }

      id = R.id.ly_container_tutorial_4;
      RelativeLayout tutorial4Container = ViewBindings.findChildViewById(rootView, id);
      if (tutorial4Container == null) {
        break missingId;
      }

      id = R.id.ly_empty_container;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.ly_header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.ly_mission_container;
      LinearLayout missionContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionContainer == null) {
        break missingId;
      }

      id = R.id.scv_mission;
      ScrollView missionScroll = ViewBindings.findChildViewById(rootView, id);
      if (missionScroll == null) {
        break missingId;
      }

      id = R.id.tv_close_tutorial_1;
      TextView closeTutorial1Text = ViewBindings.findChildViewById(rootView, id);
      if (closeTutorial1Text == null) {
        break missingId;
      }

      id = R.id.tv_close_tutorial_2_3;
      TextView closeTutorial23Text = ViewBindings.findChildViewById(rootView, id);
      if (closeTutorial23Text == null) {
        break missingId;
      }

      id = R.id.tv_close_tutorial_4;
      TextView closeTutorial4Text = ViewBindings.findChildViewById(rootView, id);
      if (closeTutorial4Text == null) {
        break missingId;
      }

      // Six of the arguments are RelativeLayout and several others share ImageView or TextView
      // types. A misplaced argument can therefore compile and still bind a view to the wrong
      // field. The FrameLayout cast fails with ClassCastException if the layout root changes type.
      return new MissionMainBinding((FrameLayout) rootView, bannerContent, bannerContainer,
          bottomBanner, closeTutorial1Icon, closeTutorial1Text, tutorial1Container,
          closeTutorial23Icon, closeTutorial23Text, tutorial23Container, closeTutorial4Icon,
          closeTutorial4Text, tutorial4Container, emptyContainer, headerLine, headerView,
          missionContainer, missionScroll);
    }
    // Reached only by a break, with id at the failed lookup; the resource name is resolved from
    // the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
