/*
 * Parses a JSON response into a total count and a list of PointHistory records, one for each
 * element of the "zzalTransactions" array. Each record's fields are read from keys of the same
 * name, except canelRelationType, which comes from "relationType".
 */
package com.zalsatix.aos.biz.entity.network.response.zzal;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import app.wallet.PointHistory;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionListResponseEntity extends ConveyResponseEntity {

    public int totalCount;
    public List<PointHistory> transactionList = new ArrayList<>();

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject content = new JSONObject(response);

        // totalCount is read from the response itself rather than counted from the array, so it
        // need not equal transactionList.size().
        this.totalCount = JSONUtils.getInt(content, "totalCount", 0);

        JSONArray transactions = JSONUtils.getJSONArray(content, "zzalTransactions");
        // With no array, the list stays empty while totalCount is still set.
        if (transactions == null) return;

        if (transactions.length() > 0) {
            for (int i=0; i < transactions.length(); i++){
                // org.json throws JSONException if an element is not an object; that exception
                // propagates out of parseResponse.
                final JSONObject item = transactions.getJSONObject(i);

                PointHistory transactionItem = new PointHistory();
                transactionItem.zzal = JSONUtils.getInt(item, "zzal", -1);
                transactionItem.balance = JSONUtils.getInt(item, "balance", -1);
                transactionItem.type = JSONUtils.getInt(item, "type", -1);
                transactionItem.canelRelationType = JSONUtils.getInt(item, "relationType", -1);
                transactionItem.subject = JSONUtils.getString(item, "subject");
                transactionItem.description = JSONUtils.getString(item, "description");
                // A missing createDateTime falls back to the time of parsing, so such a record
                // appears just created.
                transactionItem.createDateTime = JSONUtils.getDateTime(item, "createDateTime", new DateTime());

                this.transactionList.add(transactionItem);
            }
        }
    }
}
