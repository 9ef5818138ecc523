/*
 * Shows one promotion entry as a tappable card. It inflates the promotion item layout into itself,
 * sizes the root to the requested width and height with an upper cap, sets the name and loads the
 * profile image with Glide. bindView must run before bindItem, because bindItem and the click
 * handler read the binding it creates. When the view is inflated from XML, onFinishInflate makes
 * that call; instances built in code must call it themselves. A tap fades the promotion button and
 * hands the bound item to the listener given to setListener.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.zalsatix.aos.biz.entity.network.response.mission.MissionPromotionResponse;
import com.zalsatix.library.support.util.DisplayUtil;

import app.core.AnimationHelper;

import app.ui.binding.PromotionItemBinding;

public class BjListItemView extends FrameLayout {
    private PromotionItemBinding binding;
    private MissionPromotionResponse.BjItem item;
    private ItemClickListener     listener;

    /**
     * Callback holder with an empty default onItemClick, so a subclass overrides only what it
     * needs.
     */
    public static abstract class ItemClickListener {
        public void onItemClick(MissionPromotionResponse.BjItem item) {
        }

        public ItemClickListener() {
        }
    }

    public BjListItemView(Context context) {
        this(context, null);
    }

    public BjListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fade runs on every tap, even with no listener set; the item passed is whatever bindItem
     * stored last, which is null before any bind.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnimationHelper.startFade(binding.promotionButton, 0.5f, 0.1f, 300L);
            if (listener != null)
                listener.onItemClick(item);
        }
    };

    public void bindView() {
        binding = PromotionItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setClickable(true);
        setOnClickListener(clickListener);
    }

    private void loadImage() {
        Glide.with(binding.backgroundImage.getContext()).load(item.profileImage).into(binding.backgroundImage);
    }

    public void bindItem(MissionPromotionResponse.BjItem item, int width, int height) {
        this.item = item;

        // Caps the size at the pixel values DisplayUtil.getPixel returns for 153 and 218. For
        // example, if those are 306 and 436, a request of 400 by 300 becomes 306 by 300.
        int w = DisplayUtil.getPixel(getContext(), 153);
        int h = DisplayUtil.getPixel(getContext(), 218);
        width = Math.min(width, w);
        height = Math.min(height, h);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        binding.getRoot().setLayoutParams(params);
        binding.nameText.setText(this.item.name);

        // Posted, so the image load runs in a later message, after the new layout params and name
        // are set.
        post(() -> {
            loadImage();
        });
    }

    @Override
    protected void onFinishInflate() {
        bindView();
        super.onFinishInflate();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
