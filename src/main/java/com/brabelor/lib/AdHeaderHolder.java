/*
 * Shows the header row: the formatted point total with the number colored red, an enquiry line
 * with a colored bold range, and a click on the whole row that opens the CS page. AdAdapter calls
 * setListener right after construction and bindHeader on each bind; setListener must run before
 * any click.
 */
package com.brabelor.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabelor.R;

/**
 * 메인페이지 상단설정
 * 적립 포인트, 포인트명 셋, 고객센터, 문의 클릭이벤트 처리
 */
public class AdHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The red span assumes the point value starts at this offset in the formatted total and runs
     * for point.length() characters, e.g. 3 to 9 for 12,345.
     */
    private static final int START_POINT = 3; //기본적립금액이 표시될 글자위치

    private Context mContext;

    private String mPointName; //포인트 명;
    private String mCsUrl; //cs 웹뷰

    private TextView mTvTotalPoint; //기준적립금액 뷰
    private TextView mTvEnquire; //문의 안내 텍스트 뷰

    private HolderInterface mListener; //holder 리스너 선언


    public AdHeaderHolder(View itemView, Context context, String pointName) {
        super(itemView);

        mContext = context;

        mTvTotalPoint = (TextView) itemView.findViewById(R.id.total_point);
        mTvTotalPoint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));

        mTvEnquire = (TextView) itemView.findViewById(R.id.guide_enquiry);

        mPointName = pointName;

        itemView.setOnClickListener(this);
    }


    /**
     * 해더 텍스트 설정
     *
     * @param point     기본 적립금액
     * @param pointName 포인트 명
     */
    public void bindHeader(String point, String pointName) {
        String total = mContext.getString(R.string.title_total_point, point);

        // The pointName argument is appended after the total, while the enquiry line below uses
        // mPointName from the constructor.
        SpannableString spannable = new SpannableString(total + pointName);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ca0d16")),
                START_POINT, START_POINT + point.length(),
                0);
        mTvTotalPoint.setText(spannable);


        String enquire = mContext.getString(R.string.guide_enquiry, mPointName);
        SpannableStringBuilder spannableEnquire = new SpannableStringBuilder(enquire);
        // Same five-character range as the adapter's footer, shifted by the point name's length;
        // mPointName must be non-null.
        spannableEnquire.setSpan(new ForegroundColorSpan(Color.parseColor("#ca0d16")),
                11 + mPointName.length(), 16 + mPointName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableEnquire.setSpan(new StyleSpan(Typeface.BOLD),
                11 + mPointName.length(), 16 + mPointName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        mTvEnquire.setText(spannableEnquire);
    }


    @Override
    public void onClick(View view) {
        // Opens the CS URL with ad number 0; AdHolder passes real ad numbers through the same
        // call.
        mListener.startDetailWeb(mCsUrl, 0);
    }

    /**
     * holder onClick event set
     * cs url set
     */
    public void setListener(HolderInterface listener, String csUrl) {
        mListener = listener;
        mCsUrl = csUrl;
    }
}
