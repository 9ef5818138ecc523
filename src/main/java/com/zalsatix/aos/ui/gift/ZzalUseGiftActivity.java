/*
 * Shows a scrolling list of gift products fetched from the shop API, and opens a detail screen
 * when a row is tapped. onCreate builds the views, the banner and the header, then calls
 * loadGiftList. loadGiftList shows a progress dialog and requests the product list. On success it
 * dismisses the dialog and attaches a new GiftListAdapter built on the returned list. The adapter
 * field is shared with onResume, which re-notifies it, so nothing happens there until the first
 * response has arrived.
 */
package com.zalsatix.aos.ui.gift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ShopApi;
import app.ui.binding.ActivitySubMenuGiftBinding;
import app.ui.binding.CultureLandGiftItemBinding;
import shop.GiftItem;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.BannerType;
import com.zalsatix.aos.biz.entity.network.response.shop.GiftListEntity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import java.util.List;
import java.util.Locale;

public class ZzalUseGiftActivity extends AppBaseBannerActivity {

    public static final String TAG = "ZzalUseGiftActivity";

    private ActivitySubMenuGiftBinding binding;
    /**
     * Stays null until the first successful list response, so every use of it outside the response
     * callback must check for null.
     */
    private GiftListAdapter adapter;

    /**
     * Re-notifies the whole data set so every visible row is bound again from the current list;
     * before the list has loaded there is no adapter and the call does nothing.
     */
    private void refreshGiftList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void loadGiftList() {
        // The progress dialog is dismissed in both callbacks below, except when the activity is
        // already finishing.
        dialogHelper.show();
        ShopApi.getCultureLandProducts(new ConveyResponse<GiftListEntity>() {

            @Override
            public void onSuccess(GiftListEntity responseEntity) {
                onGiftListLoaded(responseEntity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                // Once the activity is finishing, the callback returns without touching the dialog
                // or views.
                if (isFinishing()) {
                    return;
                }

                if (dialogHelper != null) {
                    dialogHelper.dismiss();
                }
            }

            private void onGiftListLoaded(final GiftListEntity giftListEntity) {
                if (isFinishing()) {
                    return;
                }
                dialogHelper.dismiss();

                // Tells the RecyclerView that changes to the items never change its own size, so
                // it can skip some layout passes.
                binding.rvGiftList.setHasFixedSize(true);
                // The adapter keeps the response's list reference directly; each successful load
                // replaces any earlier adapter.
                adapter = new GiftListAdapter(giftListEntity.giftList);
                binding.rvGiftList.setAdapter(adapter);
            }
        });
    }

    /**
     * Opens the list screen and replaces the default transition with the configured slide pair,
     * where first is the enter animation and second is the exit animation.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ZzalUseGiftActivity.class));
        activity.overridePendingTransition(AppConfig.TransitionAnimations.slideEnterAnim.first, AppConfig.TransitionAnimations.slideEnterAnim.second);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySubMenuGiftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 배너 뷰 생성 : 컨텐츠 뷰 생성 후, 그 다음 라인에 삽입할 것
        setBannerContainer(binding.lyBannerContainer);
        loadBanner(BannerType.PAYBACK);

        binding.componentHeaderView.setTitle("상품권");
        binding.componentHeaderView.setBack(v -> finish());

        loadGiftList();
    }

    @Override
    protected void onResume() {
        // Re-notifies the adapter before the superclass resume runs, so rows show the current list
        // contents when the screen comes back.
        refreshGiftList();
        super.onResume();
    }

    public class GiftListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<GiftItem> gifts;

        public GiftListAdapter(List<GiftItem> gifts) {
            this.gifts = gifts;
        }

        /**
         * Hands the GiftItem at the tapped position to the detail screen.
         */
        private void onItemClick(final int position, View view) {
            ZzalUseGiftDetailActivity.start(ZzalUseGiftActivity.this, gifts.get(position));
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // The click listener is set again on every bind, so a recycled holder always opens the
            // item it is now showing.
            if (holder instanceof GiftViewHolder) {
                ((GiftViewHolder) holder).bind(position);

                ((GiftViewHolder) holder).binding.lyGift.setOnClickListener(v -> onItemClick(position, v));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GiftViewHolder(
                    CultureLandGiftItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class GiftViewHolder extends RecyclerView.ViewHolder {

            private final CultureLandGiftItemBinding binding;

            public GiftViewHolder(@NonNull CultureLandGiftItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(int position) {
                // The error drawable depends on the URL. An empty URL gets the partnership gift
                // icon, and any other URL that fails to load gets the skeleton rectangle.
                imageLoader.load(gifts.get(position).imageUrl)
                        .error(gifts.get(position).imageUrl.isEmpty() ?
                                R.drawable.ic_image_gift_partnership :
                                R.drawable.shape_common_rectangle_skeleton)
                        .into(binding.ivGift);
                binding.tvGiftTitle.setText(gifts.get(position).title);
                // Formats with grouping separators in the default locale, so a price of 10000
                // shows as "10,000" in an English locale.
                binding.tvGiftAmount.setText(String.format(Locale.getDefault(), "%,d", gifts.get(position).price));
            }
        }
    }

}
