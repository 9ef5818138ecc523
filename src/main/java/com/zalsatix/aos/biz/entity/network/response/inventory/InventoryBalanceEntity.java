/*
 * Parses a currency balance response, a JSON object whose "balance" field is read through
 * JSONUtils.getInt, with 0 as the default.
 */
package com.zalsatix.aos.biz.entity.network.response.inventory;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class InventoryBalanceEntity extends ConveyResponseEntity {

    public int balance;

    public InventoryBalanceEntity() {
    }

    @Override protected void parseResponse(String responseBody) throws Exception {

        /* 재화 정보
         {

            balance:	“20”
         }
         */

        JSONObject js = new JSONObject(responseBody);

        this.balance = JSONUtils.getInt(js, "balance", 0);

    }
}
