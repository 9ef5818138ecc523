/*
 * Shows one ad's detail page. setAdvertisement stores the ad, marks the binding dirty and asks for
 * a rebind. executeBindings then copies the ad into the nested row binding, the require text and
 * the image. The nested row is a contained binding, so its pending work counts toward this one and
 * is flushed at the end of each pass. The web view and both buttons are only looked up here;
 * nothing in this binding fills or wires them.
 */
package com.ralnezo.sdk.databinding;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.ralnezo.sdk.BR;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.AdvertisementDetail;

/** Binding of R.layout.gad_fragment_ad_detail: the ad's row on top, its image, what it asks, its page, join and close. */
public class GadFragmentAdDetailBinding extends ViewDataBinding {
    public final GadItemAdvertisementBinding top;
    public final ImageView image;
    public final TextView require;
    public final WebView webView;
    public final MaterialButton join;
    public final MaterialButton close;
    private Advertisement mAdvertisement;
    private boolean dirty;

    public GadFragmentAdDetailBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root, 0);
        // The top row reuses the list item's binding on the included view with id top.
        top = new GadItemAdvertisementBinding(component, root.findViewById(R.id.top));
        setContainedBinding(top);
        image = root.findViewById(R.id.image);
        require = root.findViewById(R.id.require);
        webView = root.findViewById(R.id.web_view);
        join = root.findViewById(R.id.join);
        close = root.findViewById(R.id.close);
        setRootTag(root);
        // Starts dirty so that the first pass clears the views even before any ad is set.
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
        // A null ad and an ad without detail both give null here, and each step below handles that
        // case.
        AdvertisementDetail detail = mAdvertisement == null ? null : mAdvertisement.getDetail();
        top.setAdvertisement(mAdvertisement);
        TextViewBindingAdapter.setText(require, detail == null ? null : detail.getRequire());
        // Hidden when there is no detail or the text is null or empty; for example, require ""
        // gives GONE.
        require.setVisibility(detail == null || TextUtils.isEmpty(detail.getRequire()) ? View.GONE : View.VISIBLE);
        if (detail != null && !TextUtils.isEmpty(detail.getImage1())) {
            Glide.with(image.getContext()).load(detail.getImage1()).into(image);
        } else {
            image.setImageDrawable(null);
        }
        // Runs the nested row's pending bindings now, after setAdvertisement above marked it
        // dirty.
        executeBindingsOn(top);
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
        // Also reports pending work while only the nested row waits for a rebind.
        return dirty || top.hasPendingBindings();
    }
}
