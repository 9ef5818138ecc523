/*
 * Shows the user's inventory entries of a single item kind, fetched from the server, in a list
 * where still-usable entries come first and used or expired ones follow below a description row.
 * onCreate reads the item id, type and name from the launching intent, builds the adapter and
 * calls loadItems. The response list is handed to ItemListAdapter.setItems, which reorders it in
 * place. The itemType read at launch steers the thumbnail, the description text and which detail
 * screen a tap opens. A CouponUsedEvent only sets a flag, and the next onResume then reloads the
 * list from the server.
 */
package com.zalsatix.aos.ui.inventory.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.BannerType;
import com.zalsatix.aos.biz.entity.network.response.inventory.SimpleInventoryListEntity;
import com.zalsatix.aos.ui.common.PopupItemBoxOpenActivity;
import com.zalsatix.aos.ui.inventory.detail.InventoryCouponDetailActivity;
import com.zalsatix.aos.ui.inventory.detail.InventoryGiftDetailActivity;
import com.zalsatix.aos.ui.inventory.detail.InventoryGoogleGiftDetailActivity;
import com.zalsatix.aos.ui.inventory.detail.InventoryTicketDetailActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import app.api.InventoryApi;
import app.error.ErrorHelper;
import app.ui.binding.InventoryListBinding;
import app.ui.binding.InventoryListItemBinding;
import app.ui.binding.InventoryTicketFooterBinding;
import app.ui.binding.InventoryTicketHeaderBinding;
import app.ui.binding.InventoryTicketSectionBinding;
import app.ui.binding.ItemRowInventoryTicketEmptyBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import event.CouponUsedEvent;
import org.greenrobot.eventbus.EventBus;

import app.adapter.BaseRecyclerAdapter;

import decoration.ItemSpacingDecoration;

/**
 * Extends the banner activity; onCreate gives it the layout's banner container and onResume asks
 * it for an inventory banner.
 */
public class InventoryListActivity extends AppBaseBannerActivity {

    public static final String TAG = "InventoryListActivity";

    /**
     * Keys are prefixed with the simple class name, so EXTRA_ITEM_ID is
     * "InventoryListActivity.extra:item_id".
     */
    public static final String EXTRA_ITEM_ID = InventoryListActivity.class.getSimpleName() + ".extra:item_id";
    public static final String EXTRA_ITEM_TYPE = InventoryListActivity.class.getSimpleName() + ".extra:item_type";
    public static final String EXTRA_ITEM_NAME = InventoryListActivity.class.getSimpleName() + ".extra:item_name";

    private InventoryListBinding binding;

    /**
     * itemId is shared by every row of this screen. itemType picks the branches below: 2 tickets,
     * 3 random boxes, 5 gifts, 8 coupon thumbnails, and anything else falls to the default
     * branches. reloadOnResume is set by the event handler and cleared by onResume.
     */
    String itemId;
    int itemType;
    boolean reloadOnResume = false;

    /**
     * Creates and binds a holder for each row kind the base adapter requests: item rows, the empty
     * view, the header, the description row and the footer. Holders are matched by slot, not by
     * binding name, so the empty view shows the expire description and the description slot uses
     * the footer layout.
     */
    public class ItemListAdapter extends BaseRecyclerAdapter {

        /**
         * Holds the same list object passed to setItems, which sortItems then reorders in place,
         * so the caller's list changes too.
         */
        List items;

        class ItemHolder extends RecyclerView.ViewHolder {
            private final InventoryListItemBinding binding;

            public ItemHolder(InventoryListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Resets the regular thumbnail to visible first, because a recycled holder may still
             * show the gift view from an earlier row. itemType is tested before itemSubType, so
             * the subtype matters only when the type is not 2, 8 or 3.
             */
            private void bindThumbnail(SimpleInventoryListEntity.SimpleInventoryItem item) {
                binding.googleGiftThumbnail.setVisibility(View.GONE);
                binding.thumbnail.setVisibility(View.VISIBLE);

                // Tickets use local drawables: yellow when the item id equals the configured
                // yellow ticket id, white otherwise.
                if (itemType == 2) {
                    int defaultResId = R.drawable.ticket_white_thumb;
                    int thumbnailResId = defaultResId;
                    if (item.itemID.equals(AppConfig.ApiKeys.yellowTicketItemId))
                        thumbnailResId = R.drawable.ticket_yellow_thumb;

                    binding.thumbnail.setImageResource(thumbnailResId);
                } else if (itemType == 8) {
                    // An empty URL loads the placeholder drawable directly, and the same drawable
                    // is set as the error image, so a failed download shows it too.
                    imageLoader.load(TextUtils.isEmpty(item.thumbnailImageUrl) ? R.drawable.stg_coupon : item.thumbnailImageUrl).error(R.drawable.stg_coupon).into(binding.thumbnail);
                } else if (itemType == 3) {
                    // Random boxes, like subtype 2, draw into the separate googleGiftThumbnail
                    // view and hide the regular one.
                    binding.googleGiftThumbnail.setVisibility(View.VISIBLE);
                    binding.thumbnail.setVisibility(View.GONE);

                    imageLoader.load(TextUtils.isEmpty(item.thumbnailImageUrl) ? R.drawable.ic_inventory_random_box : item.thumbnailImageUrl).error(R.drawable.ic_inventory_random_box).into(binding.googleGiftThumbnail);
                } else if (item.itemSubType == 1) { //MS
                    imageLoader.load(TextUtils.isEmpty(item.thumbnailImageUrl) ? R.drawable.icon_gift_ticket_null : item.thumbnailImageUrl).error(R.drawable.icon_gift_ticket_null).into(binding.thumbnail);
                } else if (item.itemSubType == 2) { // google gift
                    binding.googleGiftThumbnail.setVisibility(View.VISIBLE);
                    binding.thumbnail.setVisibility(View.GONE);

                    imageLoader.load(TextUtils.isEmpty(item.thumbnailImageUrl) ? R.drawable.ic_google_gift : item.thumbnailImageUrl).error(R.drawable.ic_google_gift).into(binding.googleGiftThumbnail);
                }
            }

            /**
             * Resets badge, colours, background and thumbnail area before applying this item's
             * state, since the recycled view keeps the previous row's settings.
             */
            public void bind(final BaseRecyclerAdapter adapter, final int position) {
                final SimpleInventoryListEntity.SimpleInventoryItem item = (SimpleInventoryListEntity.SimpleInventoryItem)items.get(position);

                binding.badgeImage.setVisibility(View.GONE);
                binding.title.setTextColor(getResources().getColor(R.color.black_two));
                binding.expireDate.setTextColor(getResources().getColor(R.color.steel));
                binding.receiveDate.setTextColor(getResources().getColor(R.color.steel));

                String itemNameStr = item.itemName;

                // Random box items: drop the "_노멀" suffix from the displayed name
                if(itemType == 3)
                {
                    // A null or empty name skips the rename and is shown unchanged. If replace
                    // throws, the try block keeps the original name.
                    if(TextUtils.isEmpty(itemNameStr) == false)
                    {
                        try
                        {
                            itemNameStr = item.itemName.replace("랜덤박스_노멀", "랜덤박스");
                        }
                        catch(Exception e)
                        {
                            itemNameStr = item.itemName;
                        }
                    }
                }

                binding.title.setText(itemNameStr);
                binding.contentContainer.setBackgroundResource(R.drawable.selector_row_item_f7f7fc);
                binding.thumbnailLayout.setVisibility(View.VISIBLE);

                // A null date hides its line and clears the text. The receive date includes the
                // time, and the expire date uses the yyyy.MM.dd pattern only.
                binding.receiveDate.setVisibility(item.createDateTime == null ? View.GONE : View.VISIBLE);
                binding.receiveDate.setText(item.createDateTime == null ? "" : String.format(getString(R.string.inventory_list_item_receive), item.createDateTime.toString("yyyy.MM.dd HH:mm:ss")));

                binding.expireDate.setVisibility(item.expireDateTime == null ? View.GONE : View.VISIBLE);
                binding.expireDate.setText(item.expireDateTime == null ? "" : String.format(getString(R.string.inventory_list_item_expire), item.expireDateTime.toString("yyyy.MM.dd")));

                bindThumbnail(item);

                // This test is the complement of the one sortItems uses for usable rows, so the
                // greyed rows are the ones placed after the description row. Used rows keep a
                // pressable selector background, while expired ones get a flat colour and the end
                // badge.
                if (item.isUsed || (item.expireDateTime != null && item.expireDateTime.isBeforeNow())) {
                    binding.title.setTextColor(getResources().getColor(R.color.cool_grey));
                    binding.expireDate.setTextColor(getResources().getColor(R.color.cool_grey));
                    binding.receiveDate.setTextColor(getResources().getColor(R.color.cool_grey));
                    binding.thumbnailLayout.setVisibility(View.GONE);
                    binding.contentContainer.setBackgroundResource(item.isUsed ? R.drawable.selector_row_item_greyfour_to_f7f7fc : R.color.pale_grey_four);
                    binding.thumbnail.setVisibility(View.GONE);
                    binding.googleGiftThumbnail.setVisibility(View.GONE);

                    binding.badgeImage.setVisibility(View.VISIBLE);
                    binding.badgeImage.setImageResource(item.isUsed ? R.drawable.badge_used : R.drawable.badge_end);
                }

                // The click reports the position captured at bind time. setupList resolves it
                // through getItem.
                binding.contentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.performItemClick(position);
                    }
                });
            }
        }

        class DividerHolder extends RecyclerView.ViewHolder {
            private final InventoryTicketFooterBinding binding;

            public DividerHolder(InventoryTicketFooterBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind() {
            }
        }

        class SpaceHolder extends RecyclerView.ViewHolder {
            private final InventoryTicketSectionBinding binding;

            public SpaceHolder(InventoryTicketSectionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(BaseRecyclerAdapter adapter, int position) {
            }
        }

        class DescriptionHolder extends RecyclerView.ViewHolder {
            private final ItemRowInventoryTicketEmptyBinding binding;

            public DescriptionHolder(ItemRowInventoryTicketEmptyBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Html.fromHtml turns the "<br>" that getExpireDescription may append into a line
             * break.
             */
            public void bind() {
                binding.tvEmptyDescription.setText(Html.fromHtml(getExpireDescription()));
            }
        }

        class FooterHolder extends RecyclerView.ViewHolder {
            private final InventoryTicketHeaderBinding binding;

            public FooterHolder(InventoryTicketHeaderBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * Splits the rows into usable and used-or-expired groups, keeping the order within each
         * group, then writes them back usable first. The description row goes at the count of
         * usable rows. For example, with 3 usable and 2 used rows it sits at position 3. With no
         * used rows, setDescriptionPosition is not called here.
         */
        private void sortItems() {
            ArrayList unusedItems = new ArrayList();
            ArrayList usedItems = new ArrayList();

            boolean isNoDivider = false;

            for (int i = 0; i < this.items.size(); ++i) {
                SimpleInventoryListEntity.SimpleInventoryItem tmpItem = (SimpleInventoryListEntity.SimpleInventoryItem)this.items.get(i);
                if (!tmpItem.isUsed && (tmpItem.expireDateTime == null || tmpItem.expireDateTime.isAfterNow()))
                    unusedItems.add(tmpItem);
                else
                    usedItems.add(tmpItem);
            }

            if (usedItems.size() > 0) {
                setDescriptionPosition(unusedItems.size());

                // With 0 usable rows and some used ones, the position is first set to 0 and then
                // replaced by -1 after the reorder, so no description row sits above the used
                // rows.
                isNoDivider = unusedItems.size() == 0;
            }

            this.items.clear();
            this.items.addAll(unusedItems);
            this.items.addAll(usedItems);

            if(isNoDivider) setDescriptionPosition(-1);

            // The spacing decoration is refreshed after each reorder so its spacing follows the
            // new row layout.
            itemDecoration.refresh();
            setFooterEnabled(true);
        }

        /**
         * Defaults to the ticket text. Type 5 uses the gift text plus a location line joined by
         * "<br>", type 3 uses the random box text and type 8 the coupon text.
         */
        private String getExpireDescription() {
            int resId = R.string.inventory_ticket_expire_description;
            String strEtc = "";

            if (itemType == 5 || itemType == 8 || itemType == 3) {


                if (itemType == 5)
                {
                    resId = R.string.inventory_ms_expire_description;
                    strEtc = "<br>" + getString(R.string.inventory_ms_location_description);
                }
                else if(itemType == 3)
                {
                    resId = R.string.inventory_random_box_expire_description;
                }
                else
                {
                    resId = R.string.inventory_coupon_expire_description;
                }
            }

            return getString(resId) + strEtc;
        }

        /**
         * The count is taken before sorting; sortItems does not change the list's size, so it
         * stays correct.
         */
        public void setItems(List items) {
            this.items = items;
            setItemCount(items.size());
            sortItems();
        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(InventoryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        protected RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent, int viewType) {
            ItemRowInventoryTicketEmptyBinding binding = ItemRowInventoryTicketEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The empty view takes the parent's full height, so its description fills the list
            // area.
            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getHeight()));
            return new DescriptionHolder(binding);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            return new SpaceHolder(InventoryTicketSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDescriptionViewHolder(ViewGroup parent, int viewType) {
            return new DividerHolder(InventoryTicketFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            return new FooterHolder(InventoryTicketHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Each cast relies on the base adapter passing back the holder created by the matching
         * onCreate method.
         */
        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ItemHolder)holder).bind(this, position);
        }

        @Override
        protected void onBindEmptyViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((DescriptionHolder)holder).bind();
        }

        @Override
        protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((SpaceHolder)holder).bind(this, position);
        }

        @Override
        protected void onBindDescriptionViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((DividerHolder)holder).bind();
        }

        @Override
        protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        /**
         * Indexes the sorted list, so positions refer to the order left by sortItems.
         */
        public SimpleInventoryListEntity.SimpleInventoryItem getItem(int position) {
            return (SimpleInventoryListEntity.SimpleInventoryItem) items.get(position);
        }
    }

    /**
     * loading is reset to false at each loadItems call. itemDecoration is created in setupList and
     * refreshed by sortItems.
     */
    boolean loading;
    LayoutInflater layoutInflater;
    ItemListAdapter adapter;
    private ItemSpacingDecoration itemDecoration;

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated before setBannerContainer so the banner container view already
        // exists.
        binding = InventoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        super.setBannerContainer(binding.lyBannerContainer);

        // The subscriber is registered here and unregistered in onDestroy, so an event that
        // arrives while another screen is on top still sets the reload flag.
        EventBus.getDefault().register(this);

        itemId = getIntent().getStringExtra(EXTRA_ITEM_ID);
        // A missing type gives 0, which takes the default branches: subtype thumbnails, the ticket
        // description and the coupon detail screen on tap.
        itemType = getIntent().getIntExtra(EXTRA_ITEM_TYPE, 0);
        String itemName = getIntent().getStringExtra(EXTRA_ITEM_NAME);
        layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding.componentHeaderView.setTitle(itemName);
        binding.componentHeaderView.setBack(v -> {
            finish();
        });

        setupList();
        loadItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        // The banner is requested on every resume. The flag is cleared before reloading, so any
        // number of events leads to one reload.
        loadBanner(BannerType.INVENTORY);

        if (reloadOnResume) {
            reloadOnResume = false;
            loadItems();
        }

        super.onResume();
    }

    /**
     * The list stays hidden until the first successful response makes it visible. The header,
     * footer and empty view are all enabled before any data arrives.
     */
    private void setupList() {
        adapter = new ItemListAdapter();
        adapter.setHeaderEnabled(true);
        adapter.setFooterEnabled(true);
        adapter.setEmptyViewEnabled(true);

        itemDecoration = new ItemSpacingDecoration();

        binding.rcvTicketList.setVisibility(View.GONE);
        binding.rcvTicketList.setAdapter(adapter);
        binding.rcvTicketList.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);

                SimpleInventoryListEntity.SimpleInventoryItem item = adapter.getItem(position);

                // Taps on expired, unused rows are ignored. Used rows still go through, and each
                // type decides what to do with them.
                if(!item.isUsed && item.expireDateTime != null && item.expireDateTime.isBeforeNow())
                {
                    Log.e(TAG, "item : exprieDateTime");
                    return;
                }

                if (itemType == 2)
                {
                    // The ticket detail gets the row's inventory id plus this screen's item id and
                    // the row name, with 0 as the last argument.
                    InventoryTicketDetailActivity.start((AppBaseActivity) activity, item.inventoryItemID, itemId, item.itemName, 0);
                }
                else if (itemType == 5)
                {
                    if(item.itemSubType == 1) // MS gift
                    {
                        // These literal extra keys must match the ones InventoryGiftDetailActivity
                        // reads.
                        Intent intent = new Intent(InventoryListActivity.this.activity, InventoryGiftDetailActivity.class);
                        intent.putExtra("intent.param", item.inventoryItemID);
                        intent.putExtra("inventorymsdetailactivity.extra.param.thumbnail.image.url", item.thumbnailImageUrl);
                        startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
                    }
                    else // google gift
                    {
                        // Any subtype other than 1 opens the gift detail screen with type 5.
                        InventoryGoogleGiftDetailActivity.start(InventoryListActivity.this, item.inventoryItemID, 5);
                    }
                }
                else if(itemType == 3)
                {
                    // Random boxes open the box popup for unused rows only; tapping a used box
                    // does nothing.
                    if(!item.isUsed)
                    {
                        PopupItemBoxOpenActivity.start(InventoryListActivity.this, item.inventoryItemID);
                    }
                }
                else
                {
                    // Types 8, 0 and any others open the coupon detail screen, even for used rows.
                    InventoryCouponDetailActivity.launch(InventoryListActivity.this, item.inventoryItemID);
                }
            }
        });
    }

    /**
     * Shows the progress dialog, then requests the first page of items for the current user, type
     * and item id. On success it shows the list, passes the rows to the adapter and dismisses the
     * dialog.
     */
    void loadItems() {
        loading = false;

        String userId = settings.getUserId();
        dialogHelper.show();
        InventoryApi.getFirstItems(userId, itemType, itemId, new ConveyResponse() {
            public void onItemsLoaded(SimpleInventoryListEntity response) {
                // If the activity is already finishing, the callback returns before touching any
                // views.
                if(isFinishing())
                    return;

                binding.rcvTicketList.setVisibility(View.VISIBLE);

                List<SimpleInventoryListEntity.SimpleInventoryItem> items = response.itemList;
                adapter.setItems(items);
                dialogHelper.dismiss();
            }

            @Override
            public void onSuccess(ConveyResponseEntity responseEntity) {
                onItemsLoaded((SimpleInventoryListEntity) responseEntity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                if(isFinishing())
                    return;

                dialogHelper.dismiss();
                // When responseInspect is set, the failure goes to ErrorHelper.handleFailure.
                // Otherwise showMessageDialogWithFinish is called with true.
                if(failureEntity.responseInspect)
                {
                    ErrorHelper.handleFailure(activity, failureEntity);
                }
                else
                {
                    ErrorHelper.showMessageDialogWithFinish(activity, failureEntity, true);
                }
            }
        });
    }

    /**
     * Only sets the flag; the reload is deferred to onResume, so a burst of events triggers one
     * request.
     */
    @Subscribe
    public void receiveTicketUseEvent(CouponUsedEvent event) {
        reloadOnResume = true;
    }

    /**
     * Copies the summary item's id, type and name into extras, then applies the slide-in
     * animation. The pair's first and second values are used as the enter and exit animation ids.
     */
    public static void start(Activity activity, SimpleInventoryListEntity.SimpleInventoryItem item) {
        Intent intent = new Intent(activity, InventoryListActivity.class);
        intent.putExtra(EXTRA_ITEM_ID, item.itemID);
        intent.putExtra(EXTRA_ITEM_TYPE, item.itemType);
        intent.putExtra(EXTRA_ITEM_NAME, item.itemName);
        intent.putExtra(EXTRA_SUB_TYPE, item.itemType);
        activity.startActivity(intent);
        Pair transition = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition(((Integer) transition.first).intValue(), ((Integer) transition.second).intValue());
    }
}
