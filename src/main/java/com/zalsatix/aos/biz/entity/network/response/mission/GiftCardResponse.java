/*
 * Parses a gift card response object into three string fields, an inventory item ID, a PIN number
 * and a certification number, which toString prints.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 상품권 응답 정보입니다.
 */
public class GiftCardResponse extends ConveyResponseEntity {

    /**
     * 티켓번호
     */
    public String inventoryItemID;
    /**
     * 티켓발권번호
     */
    public String pinNumber;
    /**
     * 인증 번호
     */
    public String certNo;

    @Override
    protected void parseResponse(String response) throws Exception {
        // A JSONException thrown anywhere in this block is caught and all three fields are reset
        // to empty strings, even ones already assigned, so a malformed body yields blanks instead
        // of an error; other exception types still propagate.
        try {
            final JSONObject jsonObject = new JSONObject(response);

            inventoryItemID = JSONUtils.getString(jsonObject, "inventoryItemID");
            pinNumber = JSONUtils.getString(jsonObject, "pinNumber");
            certNo = JSONUtils.getString(jsonObject, "certNo");
        } catch (final JSONException e) {
            inventoryItemID = "";
            pinNumber = "";
            certNo = "";
        }
    }

    @Override
    public String toString() {
        return "ResCVSGiftCard{" +
                "inventoryItemID='" + inventoryItemID + '\'' +
                ", pinNumber='" + pinNumber + '\'' +
                ", certNo='" + certNo + '\'' +
                '}';
    }
}
