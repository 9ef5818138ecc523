/*
 * Parses a JSON object holding a landing URL, a description, a button label and an items array
 * into RewardItem entries. The three strings are read first, then items is replaced by a list
 * sized to the array and filled in array order.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 보상 가능한 아이템입니다.
 */
public class MissionItemsResponse extends ConveyResponseEntity {

    /**
     * 퀘스트 참여 유도 URI
     */
    public String landingUrl;
    /**
     * 보상 팝업 내 부가 설명
     */
    public String description;
    /**
     * 보상 버튼 명
     */
    public String buttonText;

    /**
     * 미션 보상들
     */
    public List<RewardItem> items = new ArrayList<>();

    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONObject jsonObject = new JSONObject(response);

        landingUrl = JSONUtils.getString(jsonObject, "landingUrl");
        description = JSONUtils.getString(jsonObject, "description");
        buttonText = JSONUtils.getString(jsonObject, "buttonText");

        // org.json's getJSONArray throws JSONException when "items" is missing or is not an array,
        // so such a response fails after the three strings have already been set.
        final JSONArray jsonArray = jsonObject.getJSONArray("items");
        if (jsonArray != null) {
            final int length = jsonArray.length();
            // A new list replaces the initial empty one, so parsing a second response never mixes
            // in entries from the first.
            items = new ArrayList<>(length);

            for (int i = 0; i < length; i++) {
                final RewardItem item = new RewardItem();
                final JSONObject itemObj = jsonArray.getJSONObject(i);

                item.itemName = JSONUtils.getString(itemObj, "itemName");
                item.itemType = JSONUtils.getInt(itemObj, "itemType", 0);
                item.itemCount = JSONUtils.getInt(itemObj, "itemCount", 0);

                items.add(item);
            }
        }
    }

    public static class RewardItem {
        /**
         * 상품 명
         */
        public String itemName;
        /**
         * 상품 종류
         */
        public int itemType;
        /**
         * 수량
         */
        public int itemCount;
    }
}
