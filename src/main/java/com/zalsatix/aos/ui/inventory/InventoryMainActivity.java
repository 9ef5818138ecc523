/*
 * Builds a fixed menu of four inventory categories, each with a title from string resources and a
 * numeric type, and renders it into the inventory container. Only rows whose type is 5 are
 * attached to the screen. Tapping a row goes through openItem, which sends type 2 to the ticket
 * screen and every other type to the generic list screen with the tapped item. onResume requests
 * the inventory banner each time the screen returns to the foreground.
 */
package com.zalsatix.aos.ui.inventory;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.BannerType;
import com.zalsatix.aos.biz.entity.network.response.inventory.SimpleInventoryListEntity;
import com.zalsatix.aos.ui.inventory.list.InventoryListActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.AnalyticsLogger;
import app.ui.binding.InventoryMainBinding;
import app.ui.binding.ItemRowInventorySummaryTicketBinding;

public class InventoryMainActivity extends AppBaseBannerActivity {
    public static final String TAG = InventoryMainActivity.class.getSimpleName();
    private InventoryMainBinding binding;

    /**
     * The tapped view is not used; only the row's bound item decides where to go.
     */
    private void onItemClicked(final SimpleInventoryListEntity.SimpleInventoryItem item, final View view) {
        openItem(item);
    }

    /**
     * Dispatches on item.itemType alone: the ticket screen is launched without the item, while
     * InventoryListActivity receives the whole item.
     */
    private void openItem(final SimpleInventoryListEntity.SimpleInventoryItem item) {
        // Ticket일 경우
        if (item.itemType == 2) {
            InventoryTicketMainActivity.launch(this);
        }
        else {
            InventoryListActivity.start(this, item);
        }
    }

    /**
     * Clears the container first, so calling this again rebuilds the rows instead of appending to
     * them. A row is inflated for every item, but only type 5 rows get a title, the gift
     * thumbnail, a click listener and a place in the container. With the list from buildItems,
     * that is just the first entry.
     */
    private void showGiftItems(final List<SimpleInventoryListEntity.SimpleInventoryItem> payload) {
        binding.inventoryContainer.removeAllViews();

        for (final SimpleInventoryListEntity.SimpleInventoryItem item : payload) {

            final ItemRowInventorySummaryTicketBinding itemBinding = ItemRowInventorySummaryTicketBinding.inflate(getLayoutInflater());
            final LinearLayout parentView = itemBinding.getRoot();

            // hide the count
            itemBinding.tvCount.setVisibility(View.GONE);

            // only gift items are shown here
            if (item.itemType == 5) {
                itemBinding.tvMsTitle.setText(item.itemName);
                itemBinding.ivMsThumbnail.setBackgroundResource(R.drawable.stg_gift);
                itemBinding.lyContentContainer.setOnClickListener(v -> onItemClicked(item, v));
                binding.inventoryContainer.addView(parentView);
            }
        }
    }

    /**
     * Returns a new list on each call, in fixed order: gift (5), ticket (2), coupon (8), random
     * box (3). Every entry gets an empty itemID, so receivers can tell them apart only by type and
     * name.
     */
    public List buildItems() {

        final List<SimpleInventoryListEntity.SimpleInventoryItem> simpleList = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            String itemName = "";
            int itemType = -1;

            if (i == 0) {
                itemName = getString(R.string.inventory_list_title_gift);
                itemType = 5;
            } else if (i == 1) {
                itemName = getString(R.string.inventory_list_title_ticket);
                itemType = 2;
            } else if (i == 2) {
                itemName = getString(R.string.inventory_list_title_coupon);
                itemType = 8;
            } else if (i == 3) {
                itemName = getString(R.string.inventory_list_title_randombox);
                itemType = 3;
            }

            final SimpleInventoryListEntity.SimpleInventoryItem simple = new SimpleInventoryListEntity.SimpleInventoryItem();
            simple.itemName = itemName;
            simple.itemType = itemType;
            simple.itemID = "";

            simpleList.add(simple);
        }

        return simpleList;
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = InventoryMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 베너
        setBannerContainer(binding.bannerContainer);
        binding.header.setBack(v -> finish());

        // Rows are built once, here; nothing in this class redraws them on resume.
        showGiftItems(buildItems());

        // settings comes from the base activity; the event is logged once per creation, not on
        // every resume.
        AnalyticsLogger.logEvent("inventory_view", settings.getEventParameter(), null);
    }

    @Override
    protected void onResume() {
        // Banner clicks are turned off before loading, and loadBanner runs before super.onResume.
        binding.bannerContainer.setClickable(false);
        this.loadBanner(BannerType.INVENTORY);

        super.onResume();
    }
}
