/*
 * Shows the point transaction history for one of the last 14 days, chosen from a row of day tabs,
 * along with the current point balance. onCreate may read a starting date from the intent, then
 * builds the tabs and observes the balance from a view model. Selecting a tab stores that day in
 * selectedDay, builds a fresh page-1 TransactionRequest and calls loadTransactions, whose callback
 * replaces or appends rows in the inner HistoryAdapter. The adapter puts a view-more link on the
 * last row while more pages may remain, and tapping it loads the next page for the same day. The
 * request field is shared state: each load captures it, and a response whose request has since
 * been replaced is dropped.
 */
package com.zalsatix.aos.ui.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.PointHistoryType;
import com.zalsatix.aos.biz.entity.base.PointUseType;
import com.zalsatix.aos.biz.entity.domain.DateInfo;
import com.zalsatix.aos.biz.entity.network.response.zzal.TransactionListResponseEntity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.IntentUtils;

import app.api.HistoryApi;
import app.ui.binding.HistoryDayBinding;
import app.ui.binding.ZzalHistoryBinding;
import app.ui.binding.HistoryRowBinding;
import app.wallet.PointHistory;

import params.TransactionRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import viewmodel.ConvenienceStoreViewModel;

import state.PointsState;

public class ZZALHistoryActivity extends AppBaseActivity
{
    public static final String TAG = "ZZALHistoryActivity";

    private ZzalHistoryBinding binding;
    /**
     * Holds only the binding of the most recently inflated day tab; each tab's view is later
     * reached by calling HistoryDayBinding.bind on its custom view.
     */
    private HistoryDayBinding tabBinding;

    private HistoryAdapter adapter;
    private ConvenienceStoreViewModel viewModel;
    /**
     * Day of the selected tab. setRequestPage reads it, so it must be set before that method is
     * called.
     */
    private DateInfo selectedDay;
    /**
     * Replaced with a new object, never changed in place, on every day or page change, so
     * loadTransactions can tell by identity whether a reply is still current.
     */
    private TransactionRequest request;

    /**
     * True only when the intent carried a date; cleared at the end of setTabLayout.
     */
    private boolean hasDeliveredDate;
    private int deliveredYear;
    private int deliveredMonth;
    private int deliveredDate;
    private String deliveredDay;

    @Override
    public Pair getExitTransition()
    {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void finish()
    {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZzalHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Expects four dot-separated fields: year, month and day of month as integers, then a
        // weekday label. For example, fields Y.M.D.W fill deliveredYear, deliveredMonth,
        // deliveredDate and deliveredDay in that order.
        String date = IntentUtils.getStringExtra(getIntent(), "intent.param", "");
        if (!TextUtils.isEmpty(date))
        {
            hasDeliveredDate = true;
            // split takes a regular expression, so the dot is escaped; a bare "." would match
            // every character.
            String[] dateInfo = date.split("\\.");
            deliveredYear = Integer.parseInt(dateInfo[0]);
            deliveredMonth = Integer.parseInt(dateInfo[1]);
            deliveredDate = Integer.parseInt(dateInfo[2]);
            deliveredDay = dateInfo[3];

            if (AppConfig.loggable)
            {
                Log.i(AppConfig.appNameUpper, TAG + " -> onCreate -> [ deliveredYear: " + deliveredYear + ", deliveredMonth: " + deliveredMonth + ", deliveredDate: " + deliveredDate + ", deliveredDay: " + deliveredDay + " ]");
            }
        }

        binding.componentHeaderView.setBack(view -> finish());

        // The adapter is set before setTabLayout because tab selection loads rows into it.
        binding.rvMainContainer.setHasFixedSize(true);
        adapter = new HistoryAdapter();
        binding.rvMainContainer.setAdapter(adapter);

        setTabLayout();

        viewModel = new ViewModelProvider(this).get(ConvenienceStoreViewModel.class);
        // The balance text refreshes each time the view model publishes points; null values are
        // ignored by showTotalZzal.
        viewModel.getPoints().observe(this, response -> showTotalZzal(response));
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Maps a Calendar DAY_OF_WEEK constant to a one-character label; any value outside SUNDAY to
     * SATURDAY yields "-".
     */
    private String getKoreanDayName(int i)
    {
        String day;
        switch (i) {
            case Calendar.MONDAY:
                day = "\uc6d4";
                break;
            case Calendar.TUESDAY:
                day = "\ud654";
                break;
            case Calendar.WEDNESDAY:
                day = "\uc218";
                break;
            case Calendar.THURSDAY:
                day = "\ubaa9";
                break;
            case Calendar.FRIDAY:
                day = "\uae08";
                break;
            case Calendar.SATURDAY:
                day = "\ud1a0";
                break;
            case Calendar.SUNDAY:
                day = "\uc77c";
                break;
            default:
                day = "-";
                break;
        }

        return day;
    }

    private void showTotalZzal(PointsState.PointsData pointsData)
    {
        if(pointsData !=null)
        {
            // A negative balance shows as "-". Otherwise the digits are grouped for the default
            // locale, e.g. 1234567 becomes "1,234,567" under an English locale.
            binding.tvZzalBalance.setText(pointsData.points >= 0 ? String.format(Locale.getDefault(), "%,d", pointsData.points) : "-");
        }
    }

    private void scrollToTab(int index)
    {
        // Selecting the tab fires onTabSelected once the listener is registered, and that loads
        // the day's first page.
        binding.tabHistoryDay.selectTab(binding.tabHistoryDay.getTabAt(index));
        binding.tabHistoryDay.setScrollX(index);
        binding.tabHistoryDay.getTabAt(index).select();
    }

    // The last 14 days, oldest first; today is the last entry.
    private List<DateInfo> createDateList()
    {
        // The calendar starts at now and steps back one day per iteration, so i == 0 is today and
        // i == 13 is thirteen days earlier.
        Calendar calendar = Calendar.getInstance();
        List<DateInfo> dates = new ArrayList<>();
        for (int i = 0; i < 14; i++)
        {
            // Only today's entry gets this fixed prefix in front of its weekday label.
            String dayOfWeek = i == 0 ? "\uc624\ub298." : "";
            dayOfWeek = dayOfWeek + getKoreanDayName(calendar.get(Calendar.DAY_OF_WEEK));
            // Calendar.MONTH is zero-based, so adding 1 stores months as 1 to 12, the same form as
            // the intent date.
            dates.add(new DateInfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), dayOfWeek));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        // After reversal today sits at index 13, which setTabLayout uses as the default tab.
        Collections.reverse(dates);

        return dates;
    }

    private void loadTransactions()
    {
        // The progress dialog is dismissed in both callbacks, even when a reply is discarded.
        dialogHelper.show();
        final TransactionRequest sent = request;
        HistoryApi.requestTransactions(sent, new ConveyResponse() {
            public void handleResponse(TransactionListResponseEntity response)
            {
                dialogHelper.dismiss();
                // A newer request has replaced this one, e.g. the user switched days before the
                // reply came back, so these rows belong to another day or page and are dropped.
                if (sent != request)
                {
                    return;
                }

                // Later pages extend the list; page 1 replaces it and decides whether the empty
                // layout shows.
                if (sent.page > 1)
                {
                    adapter.appendItems(response.transactionList);
                }
                else
                {
                    // A null or empty first page shows the empty layout; setItems still runs, so a
                    // null list makes getItemCount return 0.
                    if (response.transactionList == null || response.transactionList.size() == 0)
                    {
                        binding.lyContainerEmpty.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        binding.lyContainerEmpty.setVisibility(View.GONE);
                    }

                    adapter.setItems(response.transactionList, response.totalCount);
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity entity)
            {
                // Only a failed first page of the current request shows the empty layout; a failed
                // later page leaves the loaded rows in place.
                if (sent == request && sent.page == 1)
                {
                    binding.lyContainerEmpty.setVisibility(View.VISIBLE);
                }
                dialogHelper.dismiss();
            }

            @Override
            public void onSuccess(ConveyResponseEntity entity)
            {
                handleResponse((TransactionListResponseEntity) entity);
            }
        });
    }

    /**
     * Rows of the selected day. items stays null until the first setItems call, and getItemCount
     * reports 0 meanwhile.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        private List<PointHistory> items;
        /**
         * Total reported by the server, used to decide whether more pages exist.
         */
        private int totalCount;

        void appendItems(List<PointHistory> items)
        {
            // top is the index of the current last row. Rebinding it recomputes its needViewMore,
            // which moves the link to the new last row. This needs an earlier setItems call with a
            // non-null list.
            int top = this.items.size() - 1;
            notifyItemChanged(top);
            this.items.addAll(items);
            // For example, 7 existing rows plus 7 new ones change row 6 and insert 7 rows starting
            // at index 7.
            notifyItemRangeInserted(top + 1, items.size());
        }

        void setItems(List<PointHistory> items, int totalCount)
        {
            // The list is kept as passed, and appendItems later adds to it.
            this.items = items;
            this.totalCount = totalCount;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount()
        {
            return items != null ? items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new ItemViewHolder(HistoryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            if (holder instanceof ItemViewHolder)
            {
                // The link shows on the last row only when the row count is a whole multiple of
                // the page size and below the server total. With page size 7: 14 rows and a total
                // of 20 shows it; 14 rows and a total of 14 hides it; 16 rows hides it because 16
                // % 7 != 0.
                items.get(position).needViewMore = (position == (getItemCount() - 1)) && (getItemCount() % request.count == 0) && (totalCount != getItemCount());

                ((ItemViewHolder) holder).bind(position);
            }
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder
        {
            private final HistoryRowBinding binding;

            public ItemViewHolder(HistoryRowBinding binding)
            {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Builds the page after the current one for selectedDay; loadTransactions then appends
             * the reply.
             */
            private void loadNextPage(View view)
            {
                setRequestPage(request.page + 1);
                loadTransactions();
            }

            private void setAmountStyle(TextView amountText, ImageView bgImage, PointHistory item)
            {
                final int type = item.type;

                // Accumulation and any unrecognised type share one colour and icon; cancel and
                // rollback share another.
                if(type == PointHistoryType.ACCUMULATE.getValue())
                {
                    amountText.setTextColor(getResources().getColor(R.color.warm_blue));
                    bgImage.setBackgroundResource(R.drawable.ic_image_zzal_amout_image_564bde);
                }
                else if(type == PointHistoryType.USE.getValue())
                {
                    amountText.setTextColor(getResources().getColor(R.color.turquoise));
                    bgImage.setBackgroundResource(R.drawable.ic_image_zzal_amout_image_00c4a6);
                }
                else if(type == PointHistoryType.CANCEL.getValue() || type == PointHistoryType.ROLLBACK.getValue())
                {
                    amountText.setTextColor(getResources().getColor(R.color.sunset_orange));
                    bgImage.setBackgroundResource(R.drawable.ic_image_zzal_amout_image_ee4c58);
                }
                else
                {
                    amountText.setTextColor(getResources().getColor(R.color.warm_blue));
                    bgImage.setBackgroundResource(R.drawable.ic_image_zzal_amout_image_564bde);
                }

                // Only the magnitude is shown, since colour and icon carry the sign, e.g. -500
                // appears as "500".
                amountText.setText(String.format(Locale.getDefault(), "%,d", Math.abs(item.zzal)));
            }
            private void setTypeLabel(TextView label, PointHistory item)
            {
                final int type = item.type;
                final int canelRelationType = item.canelRelationType;

                if(type == PointHistoryType.ACCUMULATE.getValue())
                {
                    label.setText(getString(R.string.history_transaction_accumulate));
                    label.setBackgroundResource(R.drawable.round_rect_r_5_warm_blue);
                }
                else if(type == PointHistoryType.USE.getValue())
                {
                    label.setText(getString(R.string.history_transaction_use));
                    label.setBackgroundResource(R.drawable.round_rect_r_5_turquoise);
                }
                else if(type == PointHistoryType.CANCEL.getValue() || type == PointHistoryType.ROLLBACK.getValue())
                {
                    // For a cancel or rollback, the label depends on what kind of entry was
                    // cancelled; any other relation value falls back to the general cancel text.
                    if(canelRelationType == PointUseType.ACCUMULATE.getValue())
                    {
                        label.setText(getString(R.string.history_transaction_accumulate_cancel));
                    }
                    else if(canelRelationType == PointUseType.USE.getValue())
                    {
                        label.setText(getString(R.string.history_transaction_use_cancel));
                    }
                    else
                    {
                        label.setText(getString(R.string.history_transaction_cancel));
                    }

                    label.setBackgroundResource(R.drawable.round_rect_r_5_sunset_orange);
                }
                else
                {
                    // Unrecognised types get an empty label with the accumulation background.
                    label.setText("");
                    label.setBackgroundResource(R.drawable.round_rect_r_5_warm_blue);
                }
            }

            void bind(int position)
            {
                PointHistory item = items.get(position);

                setTypeLabel(binding.badgeText, item);
                binding.descriptionText.setText(item.description);
                setAmountStyle(binding.amountText, binding.amountIcon, item);
                binding.createDatetimeText.setText(item.createDateTime.toString("yyyy.MM.dd HH:mm:ss"));
                binding.subjectText.setText(item.subject);
                binding.viewMoreLayout.setVisibility(item.needViewMore ? View.VISIBLE : View.GONE);
                // The listener is set again on every bind because holders are recycled across
                // rows.
                binding.viewMoreText.setOnClickListener(view -> loadNextPage(view));
            }
        }
    }

    private void selectTabIfMatched(TabLayout.Tab tab, int index, DateInfo dateInfo)
    {
        // Acts only on the tab at index. It styles the tab at once and posts the selection to the
        // main looper. Posting defers it until setTabLayout has registered its listener, so
        // selecting can run onTabSelected and load that day.
        if (tab.getPosition() == index)
        {
            HistoryDayBinding.bind(tab.getCustomView()).selectedScopeIcon.setVisibility(View.VISIBLE);
            HistoryDayBinding.bind(tab.getCustomView()).dayOfMonthText.setTextColor(getResources().getColor(R.color.off_white));

            new Handler(getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    binding.tabHistoryDay.selectTab(binding.tabHistoryDay.getTabAt(index));
                    binding.tabHistoryDay.setScrollX(index);
                    binding.tabHistoryDay.getTabAt(index).select();
                }
            });
            // Set here as well, so selectedDay is non-null before any load or view-more tap.
            selectedDay = dateInfo;
            setRequestPage(1);
        }
    }

    private void showDeliveredTab(TabLayout.Tab tab, int deliveredIndex)
    {
        // The delivered tab is styled at once, while its selection is delayed by 500 ms through
        // scrollToTab.
        HistoryDayBinding.bind(tab.getCustomView()).selectedScopeIcon.setVisibility(View.VISIBLE);
        HistoryDayBinding.bind(tab.getCustomView()).dayOfMonthText.setTextColor(getResources().getColor(R.color.off_white));

        new Handler(getMainLooper()).postDelayed(() -> {
            scrollToTab(deliveredIndex);
        }, 500);
        // The request is built from the delivered fields rather than selectedDay. The load itself
        // happens when the delayed selection reaches onTabSelected.
        resetRequest(1);
    }

    /**
     * Starts the screen with no intent extra, so hasDeliveredDate stays false and today's tab is
     * chosen.
     */
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, ZZALHistoryActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(AppConfig.TransitionAnimations.slideEnterAnim.first, AppConfig.TransitionAnimations.slideEnterAnim.second);
    }

    private void resetRequest(int page)
    {
        // Page size is fixed at 7, and the same value drives the view-more check through
        // request.count.
        request = new TransactionRequest(deliveredYear, deliveredMonth, deliveredDate, page, 7);
    }

    private void setRequestPage(int page)
    {
        request = new TransactionRequest(selectedDay.year, selectedDay.month, selectedDay.date, page, 7);
    }

    private void setTabLayout()
    {
        List<DateInfo> dates = createDateList();
        int initialDayIndex = dates.size() - 1;
        // This is -1 when no list entry equals the delivered date. The match relies on DateInfo
        // equality, which may include the weekday label.
        int deliveredDayIndex = dates.indexOf(new DateInfo(deliveredYear, deliveredMonth, deliveredDate, deliveredDay));


        if(AppConfig.loggable)
        {
            Log.i(AppConfig.appNameUpper, TAG + " -> setTabLayout -> [ deliveredIndex: " + deliveredDayIndex + " ]");
        }

        for (DateInfo date : dates)
        {
            tabBinding = HistoryDayBinding.inflate(getLayoutInflater());
            tabBinding.dayOfMonthText.setText(String.valueOf(date.date));
            tabBinding.dayOfWeekText.setText(date.day);

            final TabLayout.Tab tab = binding.tabHistoryDay.newTab();
            tab.setCustomView(tabBinding.getRoot());
            binding.tabHistoryDay.addTab(tab);

            // A delivered date inside the list sends its tab to showDeliveredTab. Every other tab,
            // and all tabs when there is no date or it is out of range, go through
            // selectTabIfMatched, which acts only on today's tab. So when a delivered date is not
            // today, today is selected first and the delivered tab half a second later.
            // loadTransactions drops today's reply if it arrives after the second request.
            if(hasDeliveredDate)
            {
                if(deliveredDayIndex >= 0)
                {
                    if ((date.year == deliveredYear) && (date.month == deliveredMonth) && (date.date == deliveredDate))
                    {
                        showDeliveredTab(tab, deliveredDayIndex);
                        continue;
                    }
                    else
                    {
                        selectTabIfMatched(tab, initialDayIndex, date);
                        continue;
                    }
                }
                else
                {
                    selectTabIfMatched(tab, initialDayIndex, date);
                    continue;
                }
            }
            else
            {
                selectTabIfMatched(tab, initialDayIndex, date);
                continue;
            }

        }

        // Cleared once the tabs exist, so the intent date only affects the first selection.
        hasDeliveredDate = false;

        binding.tabHistoryDay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                HistoryDayBinding.bind(tab.getCustomView()).selectedScopeIcon.setVisibility(View.VISIBLE);
                HistoryDayBinding.bind(tab.getCustomView()).dayOfMonthText.setTextColor(getResources().getColor(R.color.off_white));

                // The tab position indexes dates directly because tabs were added in list order.
                selectedDay = dates.get(tab.getPosition());
                setRequestPage(1);
                loadTransactions();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                // Restores the unselected look; the rows are replaced only when the next tab's
                // load returns.
                HistoryDayBinding.bind(tab.getCustomView()).selectedScopeIcon.setVisibility(View.GONE);
                HistoryDayBinding.bind(tab.getCustomView()).dayOfMonthText.setTextColor(getResources().getColor(R.color.base_font_color));
            }

            // Reselecting the current tab does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
            }
        });
    }
}
