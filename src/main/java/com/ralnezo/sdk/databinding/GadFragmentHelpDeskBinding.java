/*
 * Holds typed references to the four views of the gad_fragment_help_desk layout (a ViewPager, a
 * TabLayout, a toolbar and a ConstraintLayout) and declares no bindable variables, so it gives
 * view access only. Instances come from the static inflate and bind overloads, which all reach
 * ViewDataBinding with R.layout.gad_fragment_help_desk. The shorter overloads add
 * DataBindingUtil's default component.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralnezo.sdk.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class GadFragmentHelpDeskBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  /**
   * A view field distinct from the _root argument that ViewDataBinding receives.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores each view as given, in the declared field order; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public GadFragmentHelpDeskBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ViewPager pager, @NonNull ConstraintLayout root,
      @NonNull TabLayout tab, @NonNull MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.root = root;
    this.tab = tab;
    this.toolbar = toolbar;
  }

  @NonNull
  public static GadFragmentHelpDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GadFragmentHelpDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static GadFragmentHelpDeskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadFragmentHelpDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GadFragmentHelpDeskBinding>inflateInternal(inflater, R.layout.gad_fragment_help_desk, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GadFragmentHelpDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root without layout params from a parent.
    return ViewDataBinding.<GadFragmentHelpDeskBinding>inflateInternal(inflater, R.layout.gad_fragment_help_desk, null, false, component);
  }

  @Deprecated
  public static GadFragmentHelpDeskBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding by layout id, so the result is cast back to this
    // type.
    return (GadFragmentHelpDeskBinding)bind(component, view, R.layout.gad_fragment_help_desk);
  }
}
