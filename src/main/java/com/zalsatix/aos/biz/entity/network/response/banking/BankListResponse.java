/*
 * Accepts two response shapes. A JSON array is read into bankList as bank code and name pairs, and
 * any other body is re-parsed as a single object carrying owner, success and message. Which shape
 * arrived shows in which fields were filled: bankList for the array, or owner, success and message
 * for the object.
 */
package com.zalsatix.aos.biz.entity.network.response.banking;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import bank.model.BankInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankListResponse extends ConveyResponseEntity {
    /**
     * The defaults below hold when the array form is parsed, so callers see success as false and
     * message as empty in that case.
     */
    public List<BankInfo> bankList = new ArrayList<BankInfo>();
    public String owner;
    public boolean success = false;
    public String message = "";

    @Override
    protected void parseResponse(String responseString) throws Exception {

        // The array parse is attempted first. Any JSONException inside the try, including one from
        // a bad array element, switches to the object path.
        try {
            JSONArray jResponse = new JSONArray(responseString);
            if (jResponse.length() > 0) {

                int iCount = jResponse.length();
                for(int i = 0; i < iCount; ++i) {
                    // If an element is not an object, the catch re-parses the whole body as an
                    // object. An array body then throws again from there, and bankList keeps the
                    // banks already added.
                    JSONObject jBankInfo = jResponse.getJSONObject(i);

                    String bankCode = JSONUtils.getString(jBankInfo, "bankCode");
                    String bankName = JSONUtils.getString(jBankInfo, "bankName");

                    BankInfo bankInfo = new BankInfo();
                    bankInfo.bankCode = bankCode;
                    bankInfo.bankName = bankName;

                    bankList.add(bankInfo);
                }

            }
        } catch (JSONException e) {
            // Not an array: parse the response as a single result object
            JSONObject jResponse = new JSONObject(responseString);

            // Reached only when the array parse failed. A body that is neither an array nor an
            // object throws JSONException from the JSONObject constructor above.
            owner = JSONUtils.getString(jResponse, "owner");
            success = JSONUtils.getBoolean(jResponse, "success", false);
            message = JSONUtils.getString(jResponse, "message");
        }
    }
}
