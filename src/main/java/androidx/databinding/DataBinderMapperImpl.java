package androidx.databinding;

import android.view.View;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadActivityDialogBinding;
import com.ralnezo.sdk.databinding.GadFragmentAdDetailBinding;
import com.ralnezo.sdk.databinding.GadFragmentAdListBinding;
import com.ralnezo.sdk.databinding.GadFragmentAdPerformBindingImpl;
import com.ralnezo.sdk.databinding.GadFragmentListBinding;
import com.ralnezo.sdk.databinding.GadItemAdvertisementBinding;

/** The app's data-binding mapper: the binding class of each bound layout (the ralnezo SDK's). */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
        }
        throw new IllegalArgumentException("no binding for layout " + view.getTag());
    }
}
