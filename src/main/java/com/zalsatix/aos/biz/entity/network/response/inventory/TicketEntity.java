/*
 * Reads ticket counts from a JSON object and derives how many tickets remain, clamped so the
 * result is never negative.
 */
package com.zalsatix.aos.biz.entity.network.response.inventory;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class TicketEntity extends ConveyResponseEntity {

    public String ticketID;
    public int ticketCount;
    public int ticketLimitCount;
    public int ticketLeftCount;

    public TicketEntity() {
    }

    @Override protected void parseResponse(String responseBody) throws Exception {

        /* 재화 정보
            ticketID : 			재화 아이디
            ticketCount : 			재화 갯수
            ticketLimitCount : 	사용가능한 재화 갯수
         */

        JSONObject js = new JSONObject(responseBody);

        this.ticketID = JSONUtils.getString(js, "ticketID");
        this.ticketCount = JSONUtils.getInt(js, "ticketCount", 0);
        this.ticketLimitCount = JSONUtils.getInt(js, "ticketLimitCount", 0);
        // Remaining equals the limit minus the count. For example, a limit of 5 and a count of 2
        // give 3, while a count of 7 gives -2.
        this.ticketLeftCount = ticketLimitCount - ticketCount;
        // Negative results are clamped to 0, so the -2 above becomes 0.
        ticketLeftCount = (ticketLeftCount > 0 ? ticketLeftCount : 0);
    }
}
