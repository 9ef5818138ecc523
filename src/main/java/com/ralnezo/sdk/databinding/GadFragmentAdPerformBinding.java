/*
 * Holds typed references to the eight views of the gad_fragment_ad_perform layout, two of them
 * WebViews, plus one bindable Advertisement whose setter a concrete subclass supplies. Instances
 * come from the static inflate and bind overloads, which all reach ViewDataBinding with
 * R.layout.gad_fragment_ad_perform. The shorter overloads add DataBindingUtil's default component.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class GadFragmentAdPerformBinding extends ViewDataBinding {
  @NonNull
  public final TextView complete;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final WebView hiddenWebView;

  /**
   * This is a ConstraintLayout view field, distinct from the _root argument given to
   * ViewDataBinding. The concrete class fills it from slot 0 of its mapped views.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout shapeComplete;

  @NonNull
  public final Space space;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Read back by getAdvertisement; only the subclass setter writes it.
   */
  @Bindable
  protected Advertisement mAdvertisement;

  /**
   * Each view is stored as passed, so the arguments must follow the declared field order. The
   * concrete class passes 0 local fields because it observes nothing.
   */
  public GadFragmentAdPerformBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView complete, @NonNull ConstraintLayout content,
      @NonNull WebView hiddenWebView, @NonNull ConstraintLayout root,
      @NonNull FrameLayout shapeComplete, @NonNull Space space, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.content = content;
    this.hiddenWebView = hiddenWebView;
    this.root = root;
    this.shapeComplete = shapeComplete;
    this.space = space;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setAdvertisement(@Nullable Advertisement advertisement);

  @Nullable
  public Advertisement getAdvertisement() {
    return mAdvertisement;
  }

  @NonNull
  public static GadFragmentAdPerformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GadFragmentAdPerformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout instead of inflating again.
   */
  public static GadFragmentAdPerformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadFragmentAdPerformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GadFragmentAdPerformBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_perform, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GadFragmentAdPerformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root without parent layout params.
    return ViewDataBinding.<GadFragmentAdPerformBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_perform, null, false, component);
  }

  @Deprecated
  public static GadFragmentAdPerformBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id, so the result is cast back to
    // this type.
    return (GadFragmentAdPerformBinding)bind(component, view, R.layout.gad_fragment_ad_perform);
  }
}
