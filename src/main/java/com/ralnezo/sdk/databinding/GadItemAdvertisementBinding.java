/*
 * Shows one ad as a row. setAdvertisement stores the ad, marks the binding dirty and asks for a
 * rebind; executeBindings then writes the title, subtitle, reward and icon. The reward's unit
 * comes from the shared repository at bind time, not from the ad, so a unit that changes after the
 * row is bound only appears on the next rebind. The ad detail binding reuses this class for its
 * top row.
 */
package com.ralnezo.sdk.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.ralnezo.sdk.BR;
import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;

import java.util.Locale;

/** Binding of R.layout.gad_item_advertisement: an ad's icon, title, subtitle and reward. */
public class GadItemAdvertisementBinding extends ViewDataBinding {
    /**
     * Found by id but never written by this binding.
     */
    public final View header;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView point;
    private Advertisement mAdvertisement;
    private boolean dirty;

    public GadItemAdvertisementBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        header = root.findViewById(R.id.header);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        point = root.findViewById(R.id.point);
        setRootTag(root);
        // Starts dirty so that the first pass clears the texts and the icon while no ad is set.
        invalidateAll();
    }

    public void setAdvertisement(@Nullable Advertisement advertisement) {
        mAdvertisement = advertisement;
        invalidateAll();
        notifyPropertyChanged(BR.advertisement);
    }

    @Nullable
    public Advertisement getAdvertisement() {
        return mAdvertisement;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        Advertisement ad = mAdvertisement;
        TextViewBindingAdapter.setText(title, ad == null ? null : ad.getTitle());
        TextViewBindingAdapter.setText(subtitle, ad == null ? null : ad.getSubtitle());
        String unit = Gad.getRepository().getPointUnit();
        // For point 100 and unit "P" this shows "100 P"; a null unit becomes "", which gives "100
        // ".
        TextViewBindingAdapter.setText(point, ad == null ? null
                : String.format(Locale.getDefault(), "%d %s", ad.getPoint(), unit == null ? "" : unit));
        // A null or empty icon clears the image, so the view does not keep an icon loaded for a
        // previous ad.
        if (ad != null && !TextUtils.isEmpty(ad.getIcon())) {
            Glide.with(icon.getContext()).load(ad.getIcon()).into(icon);
        } else {
            icon.setImageDrawable(null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.advertisement) {
            setAdvertisement((Advertisement) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
