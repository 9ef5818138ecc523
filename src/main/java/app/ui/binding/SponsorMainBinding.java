/*
 * Binds the activity_sponsor_main layout, a FrameLayout root with a HeaderView, banner views, a
 * TabLayout and a ViewPager, into typed fields. inflate builds the tree and calls bind. bind looks
 * up all seven children in order and throws on the first one absent. The tab and pager fields are
 * handed out as found; this class does not connect them to each other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class SponsorMainBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Found by the same component_header_view id that GgulletMainBinding uses for its header.
   */
  public final HeaderView header;

  public final RelativeLayout bottomBanner;

  public final ImageView bannerContent;

  public final RelativeLayout bannerContainer;

  public final RelativeLayout headerHelp;

  public final TabLayout mainMenuTabs;

  public final ViewPager mainContainer;

  private SponsorMainBinding(FrameLayout rootView, HeaderView header,
      RelativeLayout bottomBanner, ImageView bannerContent, RelativeLayout bannerContainer,
      RelativeLayout headerHelp, TabLayout mainMenuTabs, ViewPager mainContainer) {
    this.rootView = rootView;
    this.header = header;
    this.bottomBanner = bottomBanner;
    this.bannerContent = bannerContent;
    this.bannerContainer = bannerContainer;
    this.headerHelp = headerHelp;
    this.mainMenuTabs = mainMenuTabs;
    this.mainContainer = mainContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SponsorMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflating with false returns the layout
   * root that bind needs, and addView then attaches it.
   */
  public static SponsorMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sponsor_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SponsorMainBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it names the failed child and later
    // children go unchecked.
    missingId: {
      id = R.id.component_header_view;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.ly_banner_container;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ly_header_help;
      RelativeLayout headerHelp = ViewBindings.findChildViewById(rootView, id);
      if (headerHelp == null) {
        break missingId;
      }

      id = R.id.tab_main_menu;
      TabLayout mainMenuTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTabs == null) {
        break missingId;
      }

      id = R.id.vp_main_container;
      ViewPager mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups succeed.
      return new SponsorMainBinding((FrameLayout) rootView, header, bottomBanner, bannerContent,
          bannerContainer, headerHelp, mainMenuTabs, mainContainer);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
