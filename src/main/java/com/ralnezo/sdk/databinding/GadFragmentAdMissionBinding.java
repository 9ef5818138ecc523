/*
 * Declares typed view fields and two bindable variables, an Advertisement and an
 * OnItemClickListener, for the gad_fragment_ad_mission layout, and leaves both setters abstract
 * for a concrete subclass. Callers get an instance from one of the static inflate or bind methods.
 * Every overload ends at ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.gad_fragment_ad_mission, and the shorter overloads supply DataBindingUtil's default
 * component. The getters only return what the subclass setters last stored, so they yield null
 * until a setter has run.
 */
package com.ralnezo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.ui.fragment.OnItemClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class GadFragmentAdMissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add0;

  @NonNull
  public final ImageView add1;

  @NonNull
  public final ImageView add2;

  @NonNull
  public final MaterialCardView attachment0;

  @NonNull
  public final MaterialCardView attachment1;

  @NonNull
  public final MaterialCardView attachment2;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final MaterialCardView cardDescription;

  @NonNull
  public final MaterialCardView cardEdit;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final MaterialCardView cardMission;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText edit;

  @NonNull
  public final AppCompatImageView iconPencil;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * Unlike the other fields, this holds a nested binding for an included layout rather than a
   * view. The concrete class registers it as a contained binding and passes the advertisement on
   * to it.
   */
  @NonNull
  public final GadItemAdvertisementBinding top;

  @NonNull
  public final MaterialCardView topCard;

  /**
   * Both bindable fields are written by the subclass setters and read there during the binding
   * pass. They are protected so that code can reach them.
   */
  @Bindable
  protected Advertisement mAdvertisement;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * Each view is stored exactly as passed, so the argument order must match the field list.
   * _localFieldCount sets how many observed slots ViewDataBinding keeps; the concrete class passes
   * 1, for the nested top binding.
   */
  public GadFragmentAdMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add0, ImageView add1, ImageView add2, MaterialCardView attachment0,
      MaterialCardView attachment1, MaterialCardView attachment2, ConstraintLayout bottom,
      MaterialCardView cardDescription, MaterialCardView cardEdit, MaterialCardView cardImage,
      MaterialCardView cardMission, MaterialButton close, MaterialButton confirm,
      ConstraintLayout container, ConstraintLayout content, EditText edit,
      AppCompatImageView iconPencil, ImageView image0, ImageView image1, ImageView image2,
      GadItemAdvertisementBinding top, MaterialCardView topCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add0 = add0;
    this.add1 = add1;
    this.add2 = add2;
    this.attachment0 = attachment0;
    this.attachment1 = attachment1;
    this.attachment2 = attachment2;
    this.bottom = bottom;
    this.cardDescription = cardDescription;
    this.cardEdit = cardEdit;
    this.cardImage = cardImage;
    this.cardMission = cardMission;
    this.close = close;
    this.confirm = confirm;
    this.container = container;
    this.content = content;
    this.edit = edit;
    this.iconPencil = iconPencil;
    this.image0 = image0;
    this.image1 = image1;
    this.image2 = image2;
    this.top = top;
    this.topCard = topCard;
  }

  /**
   * Abstract so the concrete class can mark its dirty bit and request a rebind along with storing
   * the value.
   */
  public abstract void setAdvertisement(@Nullable Advertisement advertisement);

  @Nullable
  public Advertisement getAdvertisement() {
    return mAdvertisement;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GadFragmentAdMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is also added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GadFragmentAdMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds views that already exist for this layout instead of inflating new ones.
   */
  public static GadFragmentAdMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GadFragmentAdMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GadFragmentAdMissionBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_mission, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GadFragmentAdMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false leaves the root view detached and without layout params
    // from a parent.
    return ViewDataBinding.<GadFragmentAdMissionBinding>inflateInternal(inflater, R.layout.gad_fragment_ad_mission, null, false, component);
  }

  @Deprecated
  public static GadFragmentAdMissionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by layout id, so the result is cast back to this
    // type.
    return (GadFragmentAdMissionBinding)bind(component, view, R.layout.gad_fragment_ad_mission);
  }
}
