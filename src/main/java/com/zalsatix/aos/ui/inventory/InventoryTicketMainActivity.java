/*
 * Shows three ticket kinds as rows with a count, a thumbnail and a click target for each, using
 * the same layout as the inventory menu. Counts come from an activity-scoped TicketViewModel.
 * observeTicketCounts subscribes and asks for a refresh, and applyTicketCounts copies every
 * delivered value into the three count fields and then rebuilds all rows. onCreate also draws the
 * rows once right after subscribing, so they first appear with the fields' starting value of 0
 * until data arrives.
 */
package com.zalsatix.aos.ui.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.BannerType;
import com.zalsatix.aos.biz.entity.network.response.inventory.SimpleInventoryListEntity;
import com.zalsatix.aos.ui.inventory.detail.InventoryTicketDetailActivity;
import com.zalsatix.aos.ui.inventory.list.InventoryListActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.InventoryMainBinding;
import app.ui.binding.ItemRowInventorySummaryTicketBinding;
import state.TicketCountState;
import viewmodel.TicketViewModel;

public class InventoryTicketMainActivity extends AppBaseBannerActivity {
    private InventoryMainBinding binding;
    /**
     * The three counts are read by showTicketItems when it builds rows; -1 means the view model
     * delivered null.
     */
    private int yellowTicketCount;
    private int blueTicketCount;
    private int ticketCount;
    private TicketViewModel viewModel;

    /**
     * Maps honey to the yellow count, jackpot to the blue count and normal to the plain count. A
     * null value sets all three to -1, and the rows then display that number as-is.
     */
    private void applyTicketCounts(final TicketCountState.TicketCounts tickets) {
        yellowTicketCount = tickets != null ? tickets.honeyTicketCount : -1;
        blueTicketCount = tickets != null ? tickets.jackpotTicketCount : -1;
        ticketCount = tickets != null ? tickets.normalTicketCount : -1;

        showTicketItems(buildTicketItems());
    }

    /**
     * Because this runs in onCreate, the observer becomes active only once the activity is
     * started, and LiveData then hands it the latest value. Each later value rebuilds the rows
     * again.
     */
    private void observeTicketCounts() {
        viewModel = new ViewModelProvider(this).get(TicketViewModel.class);

        final LiveData<TicketCountState.TicketCounts> data = viewModel.getTicketCounts();

        data.observe(this, this::applyTicketCounts);

        viewModel.refresh();
    }

    /**
     * Starts the screen with no extras and applies the shared slide-in animation. The raw Pair
     * holds the two animation ids, so each half is cast to Integer.
     */
    public static void launch(final AppBaseActivity activity) {
        final Intent intent
                = new Intent(activity, InventoryTicketMainActivity.class);

        activity.startActivity(intent);

        final Pair transition = AppConfig.TransitionAnimations.slideEnterAnim;

        activity.overridePendingTransition((Integer) transition.first, (Integer) transition.second);
    }

    /**
     * Each row starts with the plain count and the white thumbnail, and switches to yellow or blue
     * when the item's ID matches that ticket's key. For example, with a yellow count of 3, the
     * honey row gets the yellow thumbnail and the count string formatted with 3.
     */
    private void showTicketItems(final List<SimpleInventoryListEntity.SimpleInventoryItem> payload) {
        binding.inventoryContainer.removeAllViews();

        for (final SimpleInventoryListEntity.SimpleInventoryItem item : payload) {

            final ItemRowInventorySummaryTicketBinding itemBinding = ItemRowInventorySummaryTicketBinding.inflate(getLayoutInflater());
            final LinearLayout parentView = itemBinding.getRoot();

            final String title = item.itemName;

            int hairCount = ticketCount;
            int drawableId = R.drawable.ticket_white_thumb;

            if (item.itemID.equals(AppConfig.ApiKeys.yellowTicketItemId)) {
                hairCount = yellowTicketCount;
                drawableId = R.drawable.ticket_yellow_thumb;
            } else if (item.itemID.equals(AppConfig.ApiKeys.apiKey2)) {
                hairCount = blueTicketCount;
                drawableId = R.drawable.ticket_blue_thumb;
            }

            // This final copy is what the click listener captures, so the detail screen gets the
            // count as it was when this row was built, not any later value.
            final int displayedCount = hairCount;
            // count 표시
            itemBinding.tvCount.setText(
                    getString(R.string.common_unit_ticket_count, hairCount)
            );
            itemBinding.tvMsTitle.setText(title);
            itemBinding.ivMsThumbnail.setBackgroundResource(drawableId);

            // The item ID is stored as the view tag and read back on click to pick the
            // destination.
            itemBinding.lyContentContainer.setTag(item.itemID);
            itemBinding.lyContentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final String itemID = (String) v.getTag();

                    // Yellow tickets open the generic list with the item. Other kinds open the
                    // detail screen with an empty first argument, the ID, the title and the
                    // captured count.
                    if (itemID.equals(AppConfig.ApiKeys.yellowTicketItemId)) {
                        InventoryListActivity.start(InventoryTicketMainActivity.this, item);
                    } else {
                        InventoryTicketDetailActivity.start(InventoryTicketMainActivity.this, "", item.itemID, title, displayedCount);
                    }
                }
            });

            binding.inventoryContainer.addView(parentView);
        }
    }

    /**
     * Returns a new list of three entries in fixed order: normal, honey and jackpot. Each has type
     * 2 and its ID from AppConfig.ApiKeys, and these IDs are what showTicketItems matches against.
     */
    public List buildTicketItems() {

        final List<SimpleInventoryListEntity.SimpleInventoryItem> simpleList = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            String itemName = "";
            String itemID = "";

            if (i == 0) {
                itemName = "노멀티켓";
                itemID = AppConfig.ApiKeys.apiKey1;
            } else if (i == 1) {
                itemName = "허니티켓";
                itemID = AppConfig.ApiKeys.yellowTicketItemId;
            } else if (i == 2) {
                itemName = "잭팟티켓";
                itemID = AppConfig.ApiKeys.apiKey2;
            } else if (i == 3) {
                itemName = "배틀티켓";
            }

            final SimpleInventoryListEntity.SimpleInventoryItem simple = new SimpleInventoryListEntity.SimpleInventoryItem();
            simple.itemName = itemName;
            simple.itemID = itemID;
            simple.itemType = 2;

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
        binding.header.setTitle(R.string.inventory_list_title_ticket);
        binding.header.setBack(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                InventoryTicketMainActivity.this.finish();
            }
        });
        // Subscribes before the first draw; the next call fills the screen immediately instead of
        // waiting for the view model.
        observeTicketCounts();
        // 우선 기본 티켓 표시
        showTicketItems(buildTicketItems());
    }

    @Override
    protected void onResume() {
        binding.bannerContainer.setClickable(false);
        this.loadBanner(BannerType.INVENTORY);

        super.onResume();
    }
}
