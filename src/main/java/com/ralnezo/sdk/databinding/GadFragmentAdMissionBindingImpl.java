/*
 * Connects the views of the gad_fragment_ad_mission layout to its advertisement and listener
 * variables. It maps the inflated views into a 25-slot array, records changes as bits in
 * mDirtyFlags, and applies them in executeBindings. Setting the advertisement marks bit 0x2; the
 * next pass reads the require text of its detail into the TextView in slot 5 and passes the
 * advertisement to the nested top binding. Three clickable views each get a BindingClickCallback
 * built with this binding and its own id, which _internalCallbackOnClick turns into an item index
 * for the listener. After construction, every change to mDirtyFlags happens under
 * synchronized(this).
 */
package com.ralnezo.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnezo.sdk.BR;

public class GadFragmentAdMissionBindingImpl extends GadFragmentAdMissionBinding implements com.ralnezo.sdk.generated.callback.BindingClickHandler {

    /**
     * The view in slot 1 of the mapped array contains an included gad_item_advertisement layout
     * whose binding goes into slot 6. The constructor picks it up from there as top.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot, 7 to 24. Slots 0 to 5 are the bound views whose tags the
     * constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"gad_item_advertisement"},
            new int[] {6},
            new int[] {com.ralnezo.sdk.R.layout.gad_item_advertisement});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralnezo.sdk.R.id.top_card, 7);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.content, 8);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.card_image, 9);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.attachment0, 10);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.add0, 11);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.image0, 12);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.add1, 13);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.image1, 14);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.add2, 15);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.image2, 16);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.card_mission, 17);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.icon_pencil, 18);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.card_edit, 19);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.edit, 20);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.card_description, 21);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.bottom, 22);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.confirm, 23);
        sViewsWithIds.put(com.ralnezo.sdk.R.id.close, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Clicking this view reports item index 0 to the listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Shows the require text from the advertisement's detail.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills 25 slots using sIncludes and sViewsWithIds. The
     * private constructor then reads views out of that array by index.
     */
    public GadFragmentAdMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private GadFragmentAdMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; observed slot 0 is the nested top binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (com.ralnezo.sdk.databinding.GadItemAdvertisementBinding) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            );
        this.attachment1.setTag(null);
        this.attachment2.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links top to this binding as its container, so top is rebound through executeBindingsOn
        // at the end of executeBindings.
        setContainedBinding(this.top);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ralnezo.sdk.generated.callback.BindingClickCallback(this, 2);
        // Each callback carries the id that _internalCallbackOnClick switches on: 1 for
        // mboundView2, 2 for attachment1, 3 for attachment2.
        mCallback3 = new com.ralnezo.sdk.generated.callback.BindingClickCallback(this, 3);
        mCallback1 = new com.ralnezo.sdk.generated.callback.BindingClickCallback(this, 1);
        // The first pass therefore attaches the click listeners and binds the advertisement even
        // while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone triggers a full pass: executeBindings tests it inside mask 0xa for
                // the text and top, and on its own for the click listeners. It replaces the -1 the
                // field starts with.
                mDirtyFlags = 0x8L;
        }
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in top counts as pending here, even when every local bit is clear.
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested top binding uses the same lifecycle owner as this one.
        top.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTop((com.ralnezo.sdk.databinding.GadItemAdvertisementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(com.ralnezo.sdk.databinding.GadItemAdvertisementBinding Top, int fieldId) {
        // Only a change reported for all of top's properties sets bit 0x1; any other field id
        // returns false and marks nothing. No mask in executeBindings contains 0x1, so this bit
        // only keeps hasPendingBindings true until the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id this layout does not declare yields false, so callers can tell the value
        // was not taken.
        boolean variableSet = true;
        if (BR.advertisement == variableId) {
            setAdvertisement((com.ralnezo.sdk.model.Advertisement) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.ralnezo.sdk.ui.fragment.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvertisement(@Nullable com.ralnezo.sdk.model.Advertisement Advertisement) {
        // No view is touched here. Bit 0x2 makes the next executeBindings, scheduled by
        // requestRebind, refresh the require text and top.
        this.mAdvertisement = Advertisement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.advertisement);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.ralnezo.sdk.ui.fragment.OnItemClickListener Listener) {
        // Bit 0x4 is set, but no mask in executeBindings includes it. A new listener still takes
        // effect, because each click reads mListener at that moment.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and clearing under the lock means a setter that runs during the pass
        // sets fresh bits that cause another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnezo.sdk.model.Advertisement adAdvertisement = mAdvertisement;
        java.lang.String adAdvertisementDetailRequire = null;
        com.ralnezo.sdk.model.AdvertisementDetail adAdvertisementDetail = null;

        // Mask 0xa is the advertisement bit 0x2 or the full-pass bit 0x8. A null advertisement or
        // a null detail leaves the text null. For example, an advertisement whose getDetail()
        // returns null clears the TextView and is still passed to top.
        if ((dirtyFlags & 0xaL) != 0) {


                adAdvertisement = mAdvertisement;


                if (adAdvertisement != null) {
                    adAdvertisementDetail = adAdvertisement.getDetail();
                }


                if (adAdvertisementDetail != null) {
                    adAdvertisementDetailRequire = adAdvertisementDetail.getRequire();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full pass, which invalidateAll triggers from the
            // constructor; the callback objects never change afterwards.
            this.attachment1.setOnClickListener(mCallback2);
            this.attachment2.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, adAdvertisementDetailRequire);
            this.top.setAdvertisement(adAdvertisement);
        }
        // Runs top's pending bindings last, after it has received the advertisement above.
        executeBindingsOn(top);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.ralnezo.sdk.ui.fragment.OnItemClickListener listener = mListener;

                if (listener != null) {
                    listener.onItemClick(callbackArg_0, 0);
                }

                break;
            }
            case 2: {
                com.ralnezo.sdk.ui.fragment.OnItemClickListener listener = mListener;

                if (listener != null) {
                    listener.onItemClick(callbackArg_0, 1);
                }

                break;
            }
            case 3: {
                com.ralnezo.sdk.ui.fragment.OnItemClickListener listener = mListener;

                if (listener != null) {
                    listener.onItemClick(callbackArg_0, 2);
                }

                break;
            }
        }
    }

}
