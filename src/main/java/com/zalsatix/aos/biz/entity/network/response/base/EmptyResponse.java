/*
 * Accepts any response body and reads nothing from it, for requests whose result carries no
 * payload to parse.
 */
package com.zalsatix.aos.biz.entity.network.response.base;

import com.zalsatix.library.support.network.ConveyResponseEntity;

public class EmptyResponse extends ConveyResponseEntity {
    @Override
    protected void parseResponse(String responseString) throws Exception {

    }
}
