/*
 * Holds typed references to the views of the zenvitec_feed_fragment_benefit_hub layout, so callers
 * can reach each child without searching by ID again. A caller either inflates the layout through
 * inflate, which hands the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by ID and hands each included sub-layout to the bind method
 * of that sub-layout's own binding class. Only after all of these succeed does it call the private
 * constructor, so a returned instance never has a null field. If any view is absent, binding ends
 * with a NullPointerException that names the ID resource.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.feed.benefithub.scroll.BenefitHubMorePointView;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances cannot change after creation: every field is final and is set once in the private
 * constructor, and bind is the only caller of that constructor.
 */
public final class ZenvitecFeedFragmentBenefitHubBinding implements ViewBinding {
  /**
   * The layout's top-level view. It can be reached only through getRoot, and bind fills it by
   * casting the root it was given to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final FrameLayout boosterBannerContainer;

  public final BuzzBannerViewWrapper buzzBannerViewWrapper;

  public final View clickGuard;

  public final ConstraintLayout collapsedLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout eventZone;

  /**
   * This field and the other binding-typed fields hold included sub-layouts as their own binding
   * objects rather than as plain views. Their inner children are reached through the fields of
   * those objects, and each one is built by its own class's bind.
   */
  public final ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding eventZoneLuckyBoxLayout;

  public final ZenvitecFeedBenefitHubEventZoneLuckyBoxMissionPackBinding eventZoneLuckyBoxMissionPack;

  public final ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteBinding eventZoneLuckyBoxRoulette;

  public final ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteMissionPackBinding eventZoneLuckyBoxRouletteMissionPack;

  public final ZenvitecFeedBenefitHubEventZoneMissionPackBinding eventZoneMissionPackLayout;

  public final ZenvitecFeedBenefitHubEventZoneMissionPackRouletteBinding eventZoneMissionPackRoulette;

  public final ZenvitecFeedBenefitHubEventZoneRouletteBinding eventZoneRouletteLayout;

  public final TextView feedSectionTitle;

  public final RecyclerView filterListView;

  public final ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding fullscreenErrorView;

  public final FrameLayout headerLayout;

  public final LinearLayout highlightAdSection;

  public final ProgressBar loadingView;

  public final ZenvitecFeedFragmentBenefitHubNaviagationBarBinding navigationBar;

  public final FrameLayout popUpViewContainer;

  public final ZenvitecFeedFragmentBenefitHubProfileBannerBinding profileBanner;

  public final RecyclerView recyclerView;

  public final BenefitHubMorePointView scrollInducerButton;

  public final ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding scrollToTopButton;

  public final ZenvitecFeedFragmentBenefitHubToastBinding toastLayout;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument as given and
   * does no null checks of its own; it relies on bind having already checked every value.
   */
  private ZenvitecFeedFragmentBenefitHubBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
      FrameLayout boosterBannerContainer, BuzzBannerViewWrapper buzzBannerViewWrapper,
      View clickGuard, ConstraintLayout collapsedLayout, CoordinatorLayout coordinatorLayout,
      FrameLayout eventZone,
      ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding eventZoneLuckyBoxLayout,
      ZenvitecFeedBenefitHubEventZoneLuckyBoxMissionPackBinding eventZoneLuckyBoxMissionPack,
      ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteBinding eventZoneLuckyBoxRoulette,
      ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteMissionPackBinding eventZoneLuckyBoxRouletteMissionPack,
      ZenvitecFeedBenefitHubEventZoneMissionPackBinding eventZoneMissionPackLayout,
      ZenvitecFeedBenefitHubEventZoneMissionPackRouletteBinding eventZoneMissionPackRoulette,
      ZenvitecFeedBenefitHubEventZoneRouletteBinding eventZoneRouletteLayout,
      TextView feedSectionTitle, RecyclerView filterListView,
      ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding fullscreenErrorView,
      FrameLayout headerLayout, LinearLayout highlightAdSection, ProgressBar loadingView,
      ZenvitecFeedFragmentBenefitHubNaviagationBarBinding navigationBar,
      FrameLayout popUpViewContainer,
      ZenvitecFeedFragmentBenefitHubProfileBannerBinding profileBanner,
      RecyclerView recyclerView, BenefitHubMorePointView scrollInducerButton,
      ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding scrollToTopButton,
      ZenvitecFeedFragmentBenefitHubToastBinding toastLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.boosterBannerContainer = boosterBannerContainer;
    this.buzzBannerViewWrapper = buzzBannerViewWrapper;
    this.clickGuard = clickGuard;
    this.collapsedLayout = collapsedLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.eventZone = eventZone;
    this.eventZoneLuckyBoxLayout = eventZoneLuckyBoxLayout;
    this.eventZoneLuckyBoxMissionPack = eventZoneLuckyBoxMissionPack;
    this.eventZoneLuckyBoxRoulette = eventZoneLuckyBoxRoulette;
    this.eventZoneLuckyBoxRouletteMissionPack = eventZoneLuckyBoxRouletteMissionPack;
    this.eventZoneMissionPackLayout = eventZoneMissionPackLayout;
    this.eventZoneMissionPackRoulette = eventZoneMissionPackRoulette;
    this.eventZoneRouletteLayout = eventZoneRouletteLayout;
    this.feedSectionTitle = feedSectionTitle;
    this.filterListView = filterListView;
    this.fullscreenErrorView = fullscreenErrorView;
    this.headerLayout = headerLayout;
    this.highlightAdSection = highlightAdSection;
    this.loadingView = loadingView;
    this.navigationBar = navigationBar;
    this.popUpViewContainer = popUpViewContainer;
    this.profileBanner = profileBanner;
    this.recyclerView = recyclerView;
    this.scrollInducerButton = scrollInducerButton;
    this.scrollToTopButton = scrollToTopButton;
    this.toastLayout = toastLayout;
  }

  /**
   * Overrides with the narrower ConstraintLayout return type, so callers get the concrete root
   * type without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root is therefore left unattached, and LayoutInflater does not
   * turn the layout_ attributes on the root element into LayoutParams. The caller must add
   * getRoot() to a hierarchy itself.
   */
  public static ZenvitecFeedFragmentBenefitHubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams that suit its type.
    // attachToRoot stays false because attaching is done explicitly below, before binding.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If bind throws, the root has already been added to parent and
    // stays there.
    return bind(root);
  }

  /**
   * Resolves each required child by ID and stops at the first one that is absent. rootView must be
   * the ConstraintLayout root of zenvitec_feed_fragment_benefit_hub, or the cast in the final
   * return throws ClassCastException.
   */
  public static ZenvitecFeedFragmentBenefitHubBinding bind(View rootView) {
    // id always holds the last ID tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Each failed lookup jumps past the rest of this labeled block to the error path below. The
    // success path returns from inside the block, so reaching the code after it means some view
    // was missing.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView but never rootView itself, and it
      // returns null when rootView is not a ViewGroup; in that case binding fails here and the
      // error names appBarLayout. The assignment casts to the declared type, so a view with the
      // right ID but a different class throws ClassCastException instead of returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.boosterBannerContainer;
      FrameLayout boosterBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (boosterBannerContainer == null) {
        break missingId;
      }

      id = R.id.buzzBannerViewWrapper;
      BuzzBannerViewWrapper buzzBannerViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buzzBannerViewWrapper == null) {
        break missingId;
      }

      id = R.id.clickGuard;
      View clickGuard = ViewBindings.findChildViewById(rootView, id);
      if (clickGuard == null) {
        break missingId;
      }

      id = R.id.collapsedLayout;
      ConstraintLayout collapsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.eventZone;
      FrameLayout eventZone = ViewBindings.findChildViewById(rootView, id);
      if (eventZone == null) {
        break missingId;
      }

      id = R.id.eventZoneLuckyBoxLayout;
      // Included layouts are first found as a plain View. This null check covers only the include
      // itself, and the sub-binding's bind then checks the children inside that included layout.
      View eventZoneLuckyBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneLuckyBoxLayout == null) {
        break missingId;
      }
      // A nested bind can throw its own NullPointerException for a view missing inside the
      // included layout. That message names the inner ID rather than eventZoneLuckyBoxLayout, and
      // none of the lookups after this point are made.
      ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding binding_eventZoneLuckyBoxLayout = ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding.bind(eventZoneLuckyBoxLayout);

      id = R.id.eventZoneLuckyBoxMissionPack;
      View eventZoneLuckyBoxMissionPack = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneLuckyBoxMissionPack == null) {
        break missingId;
      }
      ZenvitecFeedBenefitHubEventZoneLuckyBoxMissionPackBinding binding_eventZoneLuckyBoxMissionPack = ZenvitecFeedBenefitHubEventZoneLuckyBoxMissionPackBinding.bind(eventZoneLuckyBoxMissionPack);

      id = R.id.eventZoneLuckyBoxRoulette;
      View eventZoneLuckyBoxRoulette = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneLuckyBoxRoulette == null) {
        break missingId;
      }
      ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteBinding binding_eventZoneLuckyBoxRoulette = ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteBinding.bind(eventZoneLuckyBoxRoulette);

      id = R.id.eventZoneLuckyBoxRouletteMissionPack;
      View eventZoneLuckyBoxRouletteMissionPack = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneLuckyBoxRouletteMissionPack == null) {
        break missingId;
      }
      ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteMissionPackBinding binding_eventZoneLuckyBoxRouletteMissionPack = ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteMissionPackBinding.bind(eventZoneLuckyBoxRouletteMissionPack);

      id = R.id.eventZoneMissionPackLayout;
      View eventZoneMissionPackLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneMissionPackLayout == null) {
        break missingId;
      }
      ZenvitecFeedBenefitHubEventZoneMissionPackBinding binding_eventZoneMissionPackLayout = ZenvitecFeedBenefitHubEventZoneMissionPackBinding.bind(eventZoneMissionPackLayout);

      id = R.id.eventZoneMissionPackRoulette;
      View eventZoneMissionPackRoulette = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneMissionPackRoulette == null) {
        break missingId;
      }
      ZenvitecFeedBenefitHubEventZoneMissionPackRouletteBinding binding_eventZoneMissionPackRoulette = ZenvitecFeedBenefitHubEventZoneMissionPackRouletteBinding.bind(eventZoneMissionPackRoulette);

      id = R.id.eventZoneRouletteLayout;
      View eventZoneRouletteLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneRouletteLayout == null) {
        break missingId;
      }
      ZenvitecFeedBenefitHubEventZoneRouletteBinding binding_eventZoneRouletteLayout = ZenvitecFeedBenefitHubEventZoneRouletteBinding.bind(eventZoneRouletteLayout);

      // Lookups run in this fixed order, so when several views are absent the error reports only
      // the earliest one. For example, if both feedSectionTitle and recyclerView are missing, the
      // message names feedSectionTitle.
      id = R.id.feedSectionTitle;
      TextView feedSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedSectionTitle == null) {
        break missingId;
      }

      id = R.id.filterListView;
      RecyclerView filterListView = ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      View fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding binding_fullscreenErrorView = ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding.bind(fullscreenErrorView);

      id = R.id.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.highlightAdSection;
      LinearLayout highlightAdSection = ViewBindings.findChildViewById(rootView, id);
      if (highlightAdSection == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      // As with the other includes, the navigation bar's own children are checked by its binding's
      // bind, not here.
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubNaviagationBarBinding binding_navigationBar = ZenvitecFeedFragmentBenefitHubNaviagationBarBinding.bind(navigationBar);

      id = R.id.popUpViewContainer;
      FrameLayout popUpViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (popUpViewContainer == null) {
        break missingId;
      }

      id = R.id.profileBanner;
      View profileBanner = ViewBindings.findChildViewById(rootView, id);
      if (profileBanner == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubProfileBannerBinding binding_profileBanner = ZenvitecFeedFragmentBenefitHubProfileBannerBinding.bind(profileBanner);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollInducerButton;
      BenefitHubMorePointView scrollInducerButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollInducerButton == null) {
        break missingId;
      }

      id = R.id.scrollToTopButton;
      View scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding binding_scrollToTopButton = ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding.bind(scrollToTopButton);

      id = R.id.toastLayout;
      View toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubToastBinding binding_toastLayout = ZenvitecFeedFragmentBenefitHubToastBinding.bind(toastLayout);

      // The root cast comes only after every child has been found. A root of the wrong type whose
      // children are all present therefore fails here with ClassCastException, not through the
      // NullPointerException path.
      return new ZenvitecFeedFragmentBenefitHubBinding((ConstraintLayout) rootView, appBarLayout,
          boosterBannerContainer, buzzBannerViewWrapper, clickGuard, collapsedLayout,
          coordinatorLayout, eventZone, binding_eventZoneLuckyBoxLayout,
          binding_eventZoneLuckyBoxMissionPack, binding_eventZoneLuckyBoxRoulette,
          binding_eventZoneLuckyBoxRouletteMissionPack, binding_eventZoneMissionPackLayout,
          binding_eventZoneMissionPackRoulette, binding_eventZoneRouletteLayout, feedSectionTitle,
          filterListView, binding_fullscreenErrorView, headerLayout, highlightAdSection,
          loadingView, binding_navigationBar, popUpViewContainer, binding_profileBanner,
          recyclerView, scrollInducerButton, binding_scrollToTopButton, binding_toastLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name for the
    // message. For example, a missing loadingView gives a name ending in id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
