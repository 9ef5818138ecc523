/*
 * Turns a top-level JSON array of gift products into GiftItem objects, collected in giftList in
 * array order.
 */
package com.zalsatix.aos.biz.entity.network.response.shop;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import shop.GiftItem;

/**
 * 선물목록 조회 전문
 */
public class GiftListEntity extends ConveyResponseEntity {
    /**
     * Created once per instance and appended to by parseResponse rather than replaced, so an empty
     * array leaves it empty, not null.
     */
    public List<GiftItem> giftList = new ArrayList<>();

    @Override
    protected void parseResponse(final String response) throws Exception {
        JSONArray jsonArray = new JSONArray(response);

        for (int i = 0 ; i < jsonArray.length() ; i++) {
            // getJSONObject throws on an element that is not an object, and the exception
            // propagates out of parseResponse with the gifts added so far left in the list.
            JSONObject json = jsonArray.getJSONObject(i);

            final String productID = JSONUtils.getString(json, "productID");
            final String title = JSONUtils.getString(json, "title");
            final String imageUrl = JSONUtils.getString(json, "imageUrl");
            final int price = JSONUtils.getInt(json, "price", 0);

            GiftItem giftItem = new GiftItem(productID, title, imageUrl, price);
            giftList.add(giftItem);
        }
    }
}
