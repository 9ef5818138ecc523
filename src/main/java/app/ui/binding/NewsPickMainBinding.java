/*
 * Holds a RelativeLayout root with 23 required children of mixed types. Among them are a
 * HeaderView, a TabLayout, a ViewPager, a FrameLayout, two plain Views, image and text views, and
 * seven RelativeLayout containers. Callers get it through either inflate overload, both of which
 * end in bind, or by calling bind on a tree they already hold. bind resolves all 23 ids one after
 * another and stops at the first absent one, so a binding exists only when the whole set was
 * found. The fields are public and final, and the binding adds no state beyond the views it
 * stores.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class NewsPickMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as HeaderView, so bind throws ClassCastException unless the view under
   * component_header_view is one.
   */
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final ImageView newsGgulEjectImage;

  @NonNull
  public final ImageView chanceCloseImage;

  @NonNull
  public final ImageView chanceContentImage;

  @NonNull
  public final ImageView ggulPotImage;

  @NonNull
  public final ImageView newsGuideImage;

  @NonNull
  public final RelativeLayout ggulPotContainer;

  @NonNull
  public final RelativeLayout newsGuideContainer;

  /**
   * TabLayout comes from the Material Components library and mainPager's ViewPager from AndroidX;
   * the layout's classes must match or bind fails on the cast.
   */
  @NonNull
  public final TabLayout newsTabs;

  @NonNull
  public final TextView ggulCounterText;

  @NonNull
  public final TextView accumulateScrollDownText;

  @NonNull
  public final TextView accumulateTitleText;

  @NonNull
  public final TextView ggulToastText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final RelativeLayout adsCloseContainer;

  @NonNull
  public final FrameLayout adsContent;

  @NonNull
  public final RelativeLayout adsPlaceHolder;

  /**
   * adsPosition and chancePosition are typed as plain View, so any view class is accepted under
   * those ids.
   */
  @NonNull
  public final View adsPosition;

  @NonNull
  public final RelativeLayout chancePlaceHolder;

  @NonNull
  public final View chancePosition;

  @NonNull
  public final RelativeLayout ggulEjectNewContainer;

  @NonNull
  public final ViewPager mainPager;

  /**
   * Parameter order matches the field declarations and the lookup order in bind. Several
   * parameters share a type, such as the seven RelativeLayouts, so swapping two in the call at the
   * end of bind would still compile but store the wrong views.
   */
  private NewsPickMainBinding(@NonNull RelativeLayout rootView, @NonNull HeaderView headerView,
      @NonNull RelativeLayout bottomBanner, @NonNull ImageView newsGgulEjectImage,
      @NonNull ImageView chanceCloseImage, @NonNull ImageView chanceContentImage,
      @NonNull ImageView ggulPotImage, @NonNull ImageView newsGuideImage,
      @NonNull RelativeLayout ggulPotContainer, @NonNull RelativeLayout newsGuideContainer,
      @NonNull TabLayout newsTabs, @NonNull TextView ggulCounterText,
      @NonNull TextView accumulateScrollDownText, @NonNull TextView accumulateTitleText,
      @NonNull TextView ggulToastText, @NonNull TextView confirmText,
      @NonNull RelativeLayout adsCloseContainer, @NonNull FrameLayout adsContent,
      @NonNull RelativeLayout adsPlaceHolder, @NonNull View adsPosition,
      @NonNull RelativeLayout chancePlaceHolder, @NonNull View chancePosition,
      @NonNull RelativeLayout ggulEjectNewContainer, @NonNull ViewPager mainPager) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.bottomBanner = bottomBanner;
    this.newsGgulEjectImage = newsGgulEjectImage;
    this.chanceCloseImage = chanceCloseImage;
    this.chanceContentImage = chanceContentImage;
    this.ggulPotImage = ggulPotImage;
    this.newsGuideImage = newsGuideImage;
    this.ggulPotContainer = ggulPotContainer;
    this.newsGuideContainer = newsGuideContainer;
    this.newsTabs = newsTabs;
    this.ggulCounterText = ggulCounterText;
    this.accumulateScrollDownText = accumulateScrollDownText;
    this.accumulateTitleText = accumulateTitleText;
    this.ggulToastText = ggulToastText;
    this.confirmText = confirmText;
    this.adsCloseContainer = adsCloseContainer;
    this.adsContent = adsContent;
    this.adsPlaceHolder = adsPlaceHolder;
    this.adsPosition = adsPosition;
    this.chancePlaceHolder = chancePlaceHolder;
    this.chancePosition = chancePosition;
    this.ggulEjectNewContainer = ggulEjectNewContainer;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static NewsPickMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; the returned root is detached and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPickMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false, which bind
    // needs; a non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_news_pick_main, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and whose descendants carry all 23 ids;
   * lookups skip rootView itself, so an id set on the root does not count.
   */
  @NonNull
  public static NewsPickMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If the first N lookups succeed, the id of lookup N+1 is reported. For example, if only
    // vp_main_container is absent, the other 22 are found first and the message names
    // vp_main_container.
    missingId: {
      id = R.id.component_header_view;
      // findChildViewById returns the first match its depth-first search meets, so a duplicated id
      // binds whichever copy comes first in child order.
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.image_news_ggul_eject_new;
      ImageView newsGgulEjectImage = ViewBindings.findChildViewById(rootView, id);
      if (newsGgulEjectImage == null) {
        break missingId;
      }

      id = R.id.iv_chance_close;
      ImageView chanceCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (chanceCloseImage == null) {
        break missingId;
      }

      id = R.id.iv_chance_content;
      ImageView chanceContentImage = ViewBindings.findChildViewById(rootView, id);
      if (chanceContentImage == null) {
        break missingId;
      }

      id = R.id.iv_news_ggul_pot;
      ImageView ggulPotImage = ViewBindings.findChildViewById(rootView, id);
      if (ggulPotImage == null) {
        break missingId;
      }

      id = R.id.iv_news_guide;
      ImageView newsGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (newsGuideImage == null) {
        break missingId;
      }

      id = R.id.ly_news_ggul_pot;
      RelativeLayout ggulPotContainer = ViewBindings.findChildViewById(rootView, id);
      if (ggulPotContainer == null) {
        break missingId;
      }

      id = R.id.ly_news_guide;
      RelativeLayout newsGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsGuideContainer == null) {
        break missingId;
      }

      id = R.id.tab_news;
      // The generic lookup result is cast to TabLayout on assignment; a different class under
      // tab_news throws ClassCastException, not the missing-view error.
      TabLayout newsTabs = ViewBindings.findChildViewById(rootView, id);
      if (newsTabs == null) {
        break missingId;
      }

      id = R.id.text_news_ggul_counter;
      TextView ggulCounterText = ViewBindings.findChildViewById(rootView, id);
      if (ggulCounterText == null) {
        break missingId;
      }

      id = R.id.tv_news_accumulate_ggul_scroll_down;
      TextView accumulateScrollDownText = ViewBindings.findChildViewById(rootView, id);
      if (accumulateScrollDownText == null) {
        break missingId;
      }

      id = R.id.tv_news_accumulate_ggul_title;
      TextView accumulateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (accumulateTitleText == null) {
        break missingId;
      }

      id = R.id.tv_news_ggul_toast;
      TextView ggulToastText = ViewBindings.findChildViewById(rootView, id);
      if (ggulToastText == null) {
        break missingId;
      }

      id = R.id.tv_result_base_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.view_ads_close;
      RelativeLayout adsCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsCloseContainer == null) {
        break missingId;
      }

      id = R.id.view_ads_content;
      FrameLayout adsContent = ViewBindings.findChildViewById(rootView, id);
      if (adsContent == null) {
        break missingId;
      }

      id = R.id.view_ads_place_holder;
      RelativeLayout adsPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (adsPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view_ads_position;
      View adsPosition = ViewBindings.findChildViewById(rootView, id);
      if (adsPosition == null) {
        break missingId;
      }

      id = R.id.view_chance_place_holder;
      RelativeLayout chancePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (chancePlaceHolder == null) {
        break missingId;
      }

      id = R.id.view_chance_position;
      View chancePosition = ViewBindings.findChildViewById(rootView, id);
      if (chancePosition == null) {
        break missingId;
      }

      id = R.id.view_news_ggul_eject_new;
      RelativeLayout ggulEjectNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ggulEjectNewContainer == null) {
        break missingId;
      }

      id = R.id.vp_main_container;
      // Last lookup; if it succeeds every field is non-null, matching the @NonNull annotations.
      ViewPager mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      // The RelativeLayout cast on rootView runs only after all lookups succeed, so a tree with a
      // wrong root type and a missing child reports the missing child first.
      return new NewsPickMainBinding((RelativeLayout) rootView, headerView, bottomBanner,
          newsGgulEjectImage, chanceCloseImage, chanceContentImage, ggulPotImage, newsGuideImage,
          ggulPotContainer, newsGuideContainer, newsTabs, ggulCounterText, accumulateScrollDownText,
          accumulateTitleText, ggulToastText, confirmText, adsCloseContainer, adsContent,
          adsPlaceHolder, adsPosition, chancePlaceHolder, chancePosition, ggulEjectNewContainer,
          mainPager);
    }
    // id here is the one from the failed lookup; getResourceName throws
    // Resources.NotFoundException if that id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing tab_news gives a message ending in id/tab_news after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
