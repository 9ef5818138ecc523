/*
 * Lays out one scrolling list from ad, banner and completed-ad data: a header row, then ads with
 * banners placed at the positions their seq values name, then an optional completed title with
 * completed rows, and a footer. Adapter positions are mapped to rows by arithmetic over the stored
 * banner positions, the completed title position and a cached total, so setBannerAndDone and
 * setTotalSize must run again whenever the lists change. filterListData swaps the shown ad list
 * and point total between the full copy and a per-type filtered list. Holders receive the listener
 * and CS URL when they are created, so setHolderListener must come before rows are built.
 */
package com.brabelor.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabelor.R;
import com.brabelor.http.api.AdItem;
import com.brabelor.http.api.BannerItem;
import com.brabelor.http.api.CompleteItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List 어댑터. 광고, 배너, 완료광고의 비율로 뷰를 표시한다.
 * filter를 통해 전체,CPA,CPI,CPS 광고를 골라서 표시한다.
 */
public class AdAdapter extends RecyclerView.Adapter {

    /**
     * Seq values of the kept banners, in banner-list order; each is an adapter position where a
     * banner row sits, and its index here matches the banner's index in mBannerList.
     */
    private List<Integer> mBannerIndex; //배너 위치값 저장 리스트
    private List<BannerItem> mBannerList; //배너 리스트
    /**
     * Untrimmed copy, so filterListData can rebuild mBannerList after setBannerAndDone has removed
     * entries from it.
     */
    private List<BannerItem> mBannerFullList; //배너 전체 리스트(원본)
    private List<CompleteItem> mCompleteList; //완료광고 리스트
    private List<AdItem> mAdList; //광고리스트
    /**
     * Unfiltered ad list; filterList reads from it and the ALL filter restores it.
     */
    private List<AdItem> mFullList; //광고전체 리스트(원본)
    /**
     * Reused result list of filterList; after a type filter, mAdList refers to this same object.
     */
    private List<AdItem> mFiltered = new ArrayList<>(); //광고 필터용 리스트
    private Context mContext;

    private HolderInterface mListener;
    private String mPointName; //포인트 이름
    private int mSavePoint; //적립액
    /**
     * Point total of the unfiltered list, restored by the ALL filter.
     */
    private int mSavePointFull; //적립액 전체저장
    private int mTotalSize; //카드 전체뷰 갯수
    /**
     * Adapter position of the completed title: header plus ads plus banners, e.g. 5 ads and 2
     * banners give 8. It is set to 0 with no completed ads, and getTypeAfterComplet only reads it
     * when completed ads exist.
     */
    private int mCompleteHeaderIndex; //완료광고 타이틀 index
    private String mCsUrl; //cs 웹뷰


    //카드 뷰 타입
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_BANNER = 2;
    private static final int VIEW_TYPE_COMPLETED_HEADER = 3;
    private static final int VIEW_TYPE_COMPLETED = 4;
    private static final int VIEW_TYPE_FOOTER = 5;

    private enum ItemType {
        HEADER,
        AD_ITEM,
        BANNER,
        COMPLETE_HEADER,
        COMPLETED,
        FOOTER
    }

    public enum ListType {
        ALL,
        CPA,
        CPI,
        CPS
    }


    public AdAdapter(Context context, List<AdItem> list, List<BannerItem> banner, List<CompleteItem> complete, int savePoint, String pointName) {
        mContext = context;
        mAdList = list;
        mSavePoint = savePoint;
        mBannerList = banner;
        // mBannerList is the caller's list itself and setBannerAndDone removes entries from it, so
        // the full copy is taken first.
        mBannerFullList = new ArrayList<>(banner);
        mCompleteList = complete;
        mBannerIndex = new ArrayList<>();
        mPointName = pointName;

        // Banner positions must be settled before the total, since trimmed banners no longer count
        // toward it.
        setBannerAndDone();
        setTotalSize();

        //최초 광고리스트를 원본으로 복사,검색시 원본 유지하기 위함.
        mFullList = new ArrayList<>(mAdList);
        mSavePointFull = mSavePoint;

        LogUtil.d("ad = " + mAdList.size() + ", banner = " + mBannerList.size() + ", complete = " + mCompleteList.size() + ", total size = " + mTotalSize + ", pointName = " + mPointName);
    }

    /**
     * 배너 인덱스 저장 메소드
     */
    private void setBannerAndDone() {
        // Upper bound on a banner position, taken before any removal: with 5 ads and 3 banners a
        // seq of 8 is kept and 9 is dropped.
        int banners = mAdList.size() + mBannerList.size();

        //배너,완료 인덱스 생성 및 저장
        Iterator<BannerItem> iterator = mBannerList.iterator();
        while (iterator.hasNext()) {
            BannerItem i = iterator.next();
            if (i.getSeq() <= banners) {
                mBannerIndex.add(i.getSeq());
            } else {
                // Removing through the iterator avoids ConcurrentModificationException and keeps
                // mBannerList in step with mBannerIndex, so both share indexes.
                iterator.remove();
            }
        }

        if (mCompleteList.isEmpty()) {
            mCompleteHeaderIndex = 0;
        } else {
            // The +1 skips the header row at position 0.
            mCompleteHeaderIndex = mAdList.size() + mBannerList.size() + 1;
        }
    }

    /**
     * 광고 사이즈와 배너 사이즈 더하는 메소드.
     * 이외 해더,푸터,완료광고헤더 사이즈 포함해서 전체사이즈 설정.
     */
    private void setTotalSize() {
        // Adds 2 for header and footer, or 3 when the completed title exists. Example: 5 ads, 2
        // banners, 3 completed give 13 rows: header 0, ads and banners 1-7, title 8, completed
        // 9-11, footer 12.
        mTotalSize = mAdList.size() + mBannerList.size() + mCompleteList.size();
        if (mCompleteList.isEmpty()) {
            mTotalSize = mTotalSize + 2;
        } else {
            mTotalSize = mTotalSize + 3;
        }
    }


    //광고리스트의 인덱스 순서와 배너 갯수를 매칭하여 정확한 위치를 알려주는 메소드
    private int getAdIndex(int position) {
        // Starts at 1 for the header and adds one per banner passed, so it subtracts every banner
        // before the position. With banners at 3 and 6: position 2 gives 1, position 4 gives 2,
        // position 7 gives 4. The walk stops at the first larger seq, so the count is right only
        // while stored seqs ascend.
        int set = 1;
        for (Integer i : mBannerIndex) {
            if (position < i) {
                return position - set;
            }
            set++;
        }
        return position - set;
    }

    //배너 위치값 목록에서 현재 위치가 몇 번째 배너인지 알려주는 메소드
    private int getBannerIndex(int position) {
        // Returns the slot of this position in mBannerIndex; a position not found yields the list
        // size, which onBindViewHolder clamps with checkLimit.
        int index = 0;
        for (Integer i : mBannerIndex) {
            if (position == i) {
                break;
            }
            index++;
        }
        return index;
    }


    //광고 필터 메소드
    protected void filterList(String type) {
        // Sums the front points of matching items so the header shows the total for the chosen
        // type only.
        int point = 0;

        for (AdItem i : mFullList) {
            // Exact, case-sensitive match of the action type against the type name passed in.
            if (i.getAdActionType().equals(type)) {
                mFiltered.add(i);
                point = point + i.getFrontPointInt();
            }
        }

        // mAdList now aliases mFiltered, so the clear at the start of the next filterListData also
        // empties the shown list until it is refilled.
        mAdList = mFiltered;
        mSavePoint = point;
    }

    /**
     * 실제 리스트 필터링 메소드
     *
     * @param listType - ALL, CPA. CPI. CPS
     */
    public void filterListData(ListType listType) {
        //필터링하는 작업이 계속 중복 저장되지 않도록 필터 데이터 비워주는 작업
        mFiltered.clear();

        switch (listType) {
            case ALL:
                mAdList = mFullList;
                mSavePoint = mSavePointFull;
                break;

            case CPA:
                filterList("CPA");
                break;

            case CPI:
                filterList("CPI");
                break;

            case CPS:
                filterList("CPS");
                break;
        }
        notifyDataSetChanged();

        // notifyDataSetChanged only schedules a relayout, so the count and the completed title's
        // position set here are what that pass reads.
        mBannerList = new ArrayList<>(mBannerFullList);
        mBannerIndex.clear();
        setBannerAndDone();
        setTotalSize();
        if (!mCompleteList.isEmpty()) {
            mCompleteHeaderIndex = mAdList.size() + mBannerList.size() + 1;
        }
    }


    //현재 아이템 위치에 따른 타입을 알려주는 메소드
    private ItemType getItemType(int position) {
        // Compares against VIEW_TYPE_HEADER, whose value 0 is also the header's adapter position.
        if (position == VIEW_TYPE_HEADER) {
            return ItemType.HEADER;
        }
        if (mBannerList.size() > 0) {
            // Banner positions take priority: any position in mBannerIndex becomes a banner before
            // the ad and completed ranges are checked.
            if (mBannerIndex.contains(position)) {
                return ItemType.BANNER;
            } else {
                return getTypeAfterComplet(position);
            }
        } else {
            return getTypeAfterComplet(position);
        }
    }

    //배너 정보 이후의 아이템 타입을 알려주는 메소드
    private ItemType getTypeAfterComplet(int position) {
        // The last position is the footer in both branches; with completed ads, rows below the
        // title are ads, the title sits at mCompleteHeaderIndex and rows between it and the footer
        // are completed ads.
        if (mCompleteList.size() > 0) {
            if (position < mCompleteHeaderIndex) {

                return ItemType.AD_ITEM;
            } else if (position == mCompleteHeaderIndex) {

                return ItemType.COMPLETE_HEADER;
            } else if (position < getItemCount() - 1) {

                return ItemType.COMPLETED;
            } else {

                return ItemType.FOOTER;
            }
        } else {
            if (position < getItemCount() - 1) {

                return ItemType.AD_ITEM;
            } else {

                return ItemType.FOOTER;
            }
        }
    }

    //받은 포지션 값의 lower, upper bound 체크하기 위한 메소드
    protected int checkLimit(int position, int max) {
        // Clamps into 0..max-1; with max 0 it returns -1, so callers need a non-empty list.
        if (position < 0) {
            return 0;
        } else if (position >= max) {
            return max - 1;
        } else {
            return position;
        }
    }


    @Override
    public int getItemCount() {
        // Returns the count cached by setTotalSize rather than one computed from the lists, so it
        // lags until setTotalSize runs after a list change.
        return mTotalSize;
    }

    @Override
    public int getItemViewType(int position) {
        switch (getItemType(position)) {
            case HEADER:
                return VIEW_TYPE_HEADER;

            case BANNER:
                return VIEW_TYPE_BANNER;

            case AD_ITEM:
                return VIEW_TYPE_ITEM;

            case COMPLETE_HEADER:
                return VIEW_TYPE_COMPLETED_HEADER;

            case COMPLETED:
                return VIEW_TYPE_COMPLETED;

            default:
                return VIEW_TYPE_FOOTER;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemType(position)) {
            case HEADER:

                // Groups thousands, e.g. 12345 becomes 12,345.
                NumberFormat nfSavePoint = new DecimalFormat("#,###");
                String point = nfSavePoint.format(mSavePoint);

                ((AdHeaderHolder) holder).bindHeader(point, mPointName);
                break;

            case BANNER:
                int bannerPosition = checkLimit(getBannerIndex(position), mBannerList.size());
                ((BannerHolder) holder).bindBanner(mBannerList.get(bannerPosition));
                break;

            case AD_ITEM:
                // The clamped ad index also serves as the row index for AdHolder's stripes.
                int adPosition = checkLimit(getAdIndex(position), mAdList.size());
                ((AdHolder) holder).bindAd(mAdList.get(adPosition), adPosition, mPointName);
                break;

            case COMPLETE_HEADER:
                TextView tv = (TextView) holder.itemView;
                tv.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
                tv.setText(R.string.completed);
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setBackgroundColor(Color.parseColor("#747474"));
                break;

            case COMPLETED:
                // Offset past the title: with the title at 8, position 9 reads completed item 0.
                int completePosition = position - mCompleteHeaderIndex - 1;
                ((CompleteHolder) holder).bindCompleted(mCompleteList.get(completePosition), mPointName);
                break;

            case FOOTER:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                View view = LayoutInflater.from(mContext).inflate(R.layout.as2_sdk_item_ad_header, parent, false);
                AdHeaderHolder headerHolder = new AdHeaderHolder(view, mContext, mPointName);
                // Each holder gets mListener and mCsUrl as they are now; later setHolderListener
                // calls do not reach holders already created.
                headerHolder.setListener(mListener, mCsUrl);
                return headerHolder;

            case VIEW_TYPE_ITEM:
                view = LayoutInflater.from(mContext).inflate(R.layout.as2_sdk_item_ad, parent, false);
                AdHolder adHolder = new AdHolder(view, mContext);
                adHolder.setListener(mListener);
                return adHolder;

            case VIEW_TYPE_BANNER:
                view = LayoutInflater.from(mContext).inflate(R.layout.as2_sdk_item_banner, parent, false);
                // Banner holders get no listener.
                BannerHolder bannerHolder = new BannerHolder(view, mContext);
                return bannerHolder;

            case VIEW_TYPE_COMPLETED_HEADER:
                // The completed title is a plain TextView built in code; its text and colors are
                // set in onBindViewHolder.
                TextView tv = new TextView(mContext);
                ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setPadding(10, 10, 10, 10);
                tv.setTextSize(Dimension.SP, 12);
                tv.setLayoutParams(param);
                tv.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));

                CommonHolder commonHolder = new CommonHolder(tv);
                return commonHolder;

            case VIEW_TYPE_COMPLETED:
                view = LayoutInflater.from(mContext).inflate(R.layout.as2_sdk_item_completed, parent, false);
                CompleteHolder completeHolder = new CompleteHolder(view, mContext);
                completeHolder.setListener(mListener);
                return completeHolder;

            case VIEW_TYPE_FOOTER:
                view = LayoutInflater.from(mContext).inflate(R.layout.as2_sdk_item_ad_footer, parent, false);

                TextView tvEnquire = (TextView) view.findViewById(R.id.guide_enquiry);
                String enquire = mContext.getString(R.string.guide_enquiry, mPointName);

                SpannableStringBuilder spannable = new SpannableStringBuilder(enquire);
                // Colors and bolds a five-character range starting 11 characters plus the point
                // name's length into the formatted text, so mPointName must be non-null here.
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ca0d16")),
                        11 + mPointName.length(), 16 + mPointName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD),
                        11 + mPointName.length(), 16 + mPointName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                tvEnquire.setText(spannable);

                TextView tvAdsync = (TextView) view.findViewById(R.id.adsync);
                tvAdsync.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));

                FooterHolder footerHolder = new FooterHolder(view);
                footerHolder.setListener(mListener, mCsUrl);
                return footerHolder;
        }
        // Reached only for a view type outside the six constants, which getItemViewType never
        // returns.
        return null;
    }

    /**
     * 전달받은 데이터를 set, 갯수 체크
     */
    public void setData(List<AdItem> adList,
                        List<BannerItem> bannerList,
                        List<CompleteItem> completedList,
                        int savePoint,
                        String pointName) {

        // While a filter result is non-empty it stays the shown list and only mFullList takes the
        // new ads; mSavePoint gets the full total either way.
        mAdList = (mFiltered.isEmpty()) ? adList : mFiltered;
        mBannerList = bannerList;
        // mBannerList is now the caller's list and is trimmed next, so the full copy is taken
        // first.
        mBannerFullList = new ArrayList<>(bannerList);
        mFullList = new ArrayList<>(adList);
        mSavePointFull = savePoint;
        mCompleteList = completedList;
        mSavePoint = savePoint;
        mPointName = pointName;
        // Old positions are cleared because setBannerAndDone only appends.
        mBannerIndex.clear();

        setBannerAndDone();
        // Nothing here notifies the RecyclerView, so new rows appear only after a notify call or
        // relayout.
        setTotalSize();
    }

    /**
     * holderInterface, cs url set
     */
    public void setHolderListener(HolderInterface listener, String csUrl) {
        // Only holders created after this call receive these values.
        mListener = listener;
        mCsUrl = csUrl;
    }


}
