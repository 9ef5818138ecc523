/*
 * Maps a layout resource id to the binding object for an inflated view. getDataBinder compares the
 * id against thirteen ralnezo SDK layouts in turn and builds the matching binding from the
 * component and the layout's root view. Four of them are built through their Impl classes and the
 * rest through the binding class itself; the caller gets each one as a ViewDataBinding either way.
 */
package androidx.databinding;

import android.view.View;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadActivityDialogBinding;
import com.ralnezo.sdk.databinding.GadFragmentAdDetailBinding;
import com.ralnezo.sdk.databinding.GadFragmentAdListBinding;
import com.ralnezo.sdk.databinding.GadFragmentAdMissionBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentAdPerformBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentHelpDeskBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentInquiryBinding;
import com.ralnezo.sdk.databinding.GadFragmentListBinding;
import com.ralnezo.sdk.databinding.GadFragmentMissionListBinding;
import com.ralnezo.sdk.databinding.GadFragmentRewardListBinding;
import com.ralnezo.sdk.databinding.GadItemAdvertisementBinding;
import com.ralnezo.sdk.databinding.GadItemMissionBinding;
import com.ralnezo.sdk.databinding.GadItemRewardBindingImpl;

/** The app's data-binding mapper: the binding class of each bound layout (the ralnezo SDK's). */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Called with the root view of an inflated layout and that layout's resource id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch compares against a different layout id, so their order does not change the
        // result; a layout not listed here falls through to the exception below.
        if (layoutId == R.layout.gad_activity_dialog) {
            return new GadActivityDialogBinding(component, view);
        } else if (layoutId == R.layout.gad_fragment_list) {
            return new GadFragmentListBinding(component, view);
        } else if (layoutId == R.layout.gad_fragment_ad_list) {
            return new GadFragmentAdListBinding(component, view);
        } else if (layoutId == R.layout.gad_item_advertisement) {
            return new GadItemAdvertisementBinding(component, view);
        } else if (layoutId == R.layout.gad_fragment_ad_detail) {
            return new GadFragmentAdDetailBinding(component, view);
        } else if (layoutId == R.layout.gad_fragment_ad_perform) {
            return new GadFragmentAdPerformBindingImpl(component, view);
        } else if (layoutId == R.layout.gad_fragment_ad_mission) {
            return new GadFragmentAdMissionBindingImpl(component, view);
        } else if (layoutId == R.layout.gad_fragment_help_desk) {
            return new GadFragmentHelpDeskBindingImpl(component, view);
        } else if (layoutId == R.layout.gad_fragment_inquiry) {
            return new GadFragmentInquiryBinding(component, view);
        } else if (layoutId == R.layout.gad_fragment_mission_list) {
            return new GadFragmentMissionListBinding(component, view);
        } else if (layoutId == R.layout.gad_item_mission) {
            return new GadItemMissionBinding(component, view);
        } else if (layoutId == R.layout.gad_fragment_reward_list) {
            return new GadFragmentRewardListBinding(component, view);
        } else if (layoutId == R.layout.gad_item_reward) {
            return new GadItemRewardBindingImpl(component, view);
        }
        // The message shows the root view's tag, not the numeric layoutId.
        throw new IllegalArgumentException("no binding for layout " + view.getTag());
    }
}
