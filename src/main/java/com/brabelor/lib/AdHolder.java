/*
 * Binds one ad row and routes its clicks. bindAd fills the thumbnail through Picasso, the title,
 * action badge, point value and labels, picks the new or not-applied marker from the click code
 * and stripes rows by index. A click on an ad with click code 10 and action type "I" goes to the
 * listener's setCpi; any other click opens the detail page, after a confirm dialog when the ad has
 * an age limit. setListener and bindAd must both run before a click, since onClick reads mListener
 * and mAdItem.
 */
package com.brabelor.lib;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabelor.R;
import com.brabelor.http.api.AdItem;
import com.brabelor.http.util.DialogUtil;
import com.squareup.picasso.Picasso;

/**
 * 광고리스트 설정
 * 클릭시 API응답 actionType에 따라 CPI 적립방식 이벤트처리
 */
public class AdHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    private AdItem mAdItem;
    private HolderInterface mListener; //holder 리스너
    private Context mContext;

    private ImageView mIvThumb; //광고 썸네일
    private ImageView mIvIconNew; //신규 아이콘
    private TextView mTvNotApplied; //신청 불가 표시

    private TextView mTvTitle; //광고 제목 텍스트
    private TextView mTvAction; //광고 액션 텍스트
    private TextView mTvPoint; //적립포인트
    /**
     * Captured at construction so bindAd can restore it when a recycled row gets an item without a
     * color.
     */
    private ColorStateList mPointDefaultColors; //적립포인트 기본 글자색
    private TextView mTvPointName; //포인트 명 텍스트

    /**
     * 리스트 갯수만큼 holder 생성 및 이벤트 등록. 한번 생성된 holder는 재사용.
     */
    public AdHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;

        mIvThumb = (ImageView) itemView.findViewById(R.id.img_thumbnail);
        mIvIconNew = (ImageView) itemView.findViewById(R.id.ic_new);
        mTvNotApplied = (TextView) itemView.findViewById(R.id.ic_not_applied);

        mTvTitle = (TextView) itemView.findViewById(R.id.ad_title);
        mTvAction = (TextView) itemView.findViewById(R.id.ad_action);
        mTvPoint = (TextView) itemView.findViewById(R.id.ad_point);
        mTvPointName = (TextView) itemView.findViewById(R.id.ad_point_txt);
        mPointDefaultColors = mTvPoint.getTextColors();

        mTvTitle.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        mTvAction.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        mTvPoint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        mTvPointName.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        mTvNotApplied.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));

        itemView.setOnClickListener(this);
    }

    private void checkAgeLimitAndStartDetail(final AdItem item) {
        //연령제한 있는 광고일 경우 alert메시지 팝업
        if (item.getAgeLimit() > 0) {
            DialogUtil.getInsance(mContext).showMessageConfirm(item.getAlertMsg(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mListener.startDetailWeb(item.getDetailUrl(), item.getAdNo());
                }
            }, null);
        } else {
            // No age limit opens the detail page directly with the ad's URL and number.
            mListener.startDetailWeb(item.getDetailUrl(), item.getAdNo());
        }
    }

    //액션 글쓰는 뒷 배경 리턴메소드 모서리 radius 4
    //액션 배경색 get
    private Drawable getBgDrawable(String bgColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (bgColor == null) {
            drawable.setColor(Color.parseColor("#ffffff"));
        } else {
            // Unparsable color strings make Color.parseColor throw IllegalArgumentException.
            drawable.setColor(Color.parseColor(bgColor));
        }
        // Eight values are the x and y radii of the four corners, 4 pixels each.
        drawable.setCornerRadii(new float[]{4, 4, 4, 4, 4, 4, 4, 4});
        return drawable;
    }

    /**
     * 아이템 각 뷰에 맞춰 값 지정
     */
    public void bindAd(AdItem item, int position, String pointName) {

        mAdItem = item;

        Picasso.get().load(item.getThumbImg()).into(mIvThumb);
        mTvTitle.setText(item.getAdSubject());
        mTvAction.setText(item.getAdAction());

        mTvAction.setBackground(getBgDrawable(item.getColor()));

        String point = item.getFrontPoint();
        // Values longer than four characters, e.g. 12,345, switch to 21dp.
        if (point.length() > 4) {
            mTvPoint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        }
        mTvPoint.setText(point);
        // Point text takes the same color as the action badge, or the layout default when the item
        // gives none.
        if (item.getColor() == null) {
            mTvPoint.setTextColor(mPointDefaultColors);
        } else {
            mTvPoint.setTextColor(Color.parseColor(item.getColor()));
        }
        mTvPointName.setText(pointName);

        //광고리스트 데이터 item의 clickcode 코드값에 따라 UI정보노출 설정.
        if (item.getClickCode() == 0) {
            // Click code 0: the new icon shows unless the stored key_ad_no string contains the ad
            // number as a substring.
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext.getApplicationContext());

            String readData = sharedPref.getString("key_ad_no", "");


            String findStr = String.valueOf(item.getAdNo());
            if (readData.contains(findStr)) {
                mIvIconNew.setVisibility(View.GONE);
            } else {
                mIvIconNew.setVisibility(View.VISIBLE);
            }
            mTvNotApplied.setVisibility(View.GONE);

        } else if (item.getClickCode() == 10) { //click_code 10일때 신청 불가 표시
            mIvIconNew.setVisibility(View.GONE);
            mTvNotApplied.setVisibility(View.VISIBLE);
        } else {
            mIvIconNew.setVisibility(View.GONE);
            mTvNotApplied.setVisibility(View.GONE);
        }

        //리스트의 행 번호를 따서 짝수열은 회색, 홀수열은 흰색 표시
        if (position % 2 == 0) {
            itemView.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
        } else {
            itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void onClick(View view) {
        // Both checks must hold: click code 10 on another action type still goes through the age
        // check to the detail page.
        if (mAdItem.getClickCode() == 10 && mAdItem.getAdActionType().equals("I")) {
            mListener.setCpi(mAdItem);
        } else {
            checkAgeLimitAndStartDetail(mAdItem);
        }
    }

    /**
     * holder 클릭이벤트 리스너
     */
    public void setListener(HolderInterface listener) {
        mListener = listener;
    }
}
