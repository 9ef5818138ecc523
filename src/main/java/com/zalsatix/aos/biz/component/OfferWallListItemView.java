package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsatix.aos.R;

import de.OfferWallItem;

import app.ui.binding.OfferwallItemBinding;

/**
 * List row for one OfferWallItem, inflated after the XML children.
 */
public class OfferWallListItemView extends FrameLayout {
    private OfferwallItemBinding binding;
    private OfferWallItem item;

    public static abstract class ItemListener {
    }

    public OfferWallListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        binding = OfferwallItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected void onFinishInflate() {
        initView();
        super.onFinishInflate();
    }

    /**
     * 적립 금액 보여주는 뷰
     */
    public void setPointViewVisible(boolean isVisible) {
        // The background is cleared first, then the point shape is set only when visible and
        // actionStatus is not 1. When no item is set, the point shape follows isVisible
        // alone.
        binding.rootLayout.setBackground(null);
        if (isVisible && (item == null || item.actionStatus != 1)) {
            binding.rootLayout.setBackgroundResource(R.drawable.offerwall_point_shape);
        }
    }

    /**
     * A click hides the point view. A long click is consumed with no action.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            setPointViewVisible(false);
        }
    };
    OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    };

    public void setListener(ItemListener listener) {
    }
}
