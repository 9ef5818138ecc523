/*
 * Binds the activity_main_tutorial layout, a RelativeLayout root with an ImageButton, a
 * RatioImageView, a TabLayout and a ViewPager. inflate builds the tree and calls bind, which
 * checks the four children in order and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.RatioImageView;

public final class TutorialMainBinding implements ViewBinding {
  /**
   * The root passed to bind; it must be a RelativeLayout or the cast in bind throws
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageButton startButton;

  public final RatioImageView tutorialEffect;

  public final TabLayout tutorialTabs;

  public final ViewPager tutorialPager;

  private TutorialMainBinding(RelativeLayout rootView, ImageButton startButton,
      RatioImageView tutorialEffect, TabLayout tutorialTabs, ViewPager tutorialPager) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.tutorialEffect = tutorialEffect;
    this.tutorialTabs = tutorialTabs;
    this.tutorialPager = tutorialPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: nothing is attached and no layout params come from a container.
   */
  public static TutorialMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TutorialMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand afterwards so this call returns the layout root rather than
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TutorialMainBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id on the one that failed, from
    // btn_zzal_start to vp_tutorials.
    missingId: {
      id = R.id.btn_zzal_start;
      ImageButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.iv_tutorial_effect;
      RatioImageView tutorialEffect = ViewBindings.findChildViewById(rootView, id);
      if (tutorialEffect == null) {
        break missingId;
      }

      id = R.id.tab_tutorials;
      TabLayout tutorialTabs = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTabs == null) {
        break missingId;
      }

      id = R.id.vp_tutorials;
      ViewPager tutorialPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every public field of the new
      // instance is non-null.
      return new TutorialMainBinding((RelativeLayout) rootView, startButton, tutorialEffect,
          tutorialTabs, tutorialPager);
    }
    // Runs only after a break; the full resource name makes the message name the id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
