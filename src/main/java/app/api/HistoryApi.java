/*
 * Fetches one page of transactions with bearer auth. The request object supplies every body
 * argument through getBodyArgs, so the day and paging values are set there. The answer is parsed
 * as TransactionListResponseEntity and goes to the caller's listener.
 */
package app.api;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.response.zzal.TransactionListResponseEntity;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

import params.TransactionRequest;

/**
 * The zzal history: one page of the user's transactions of a day.
 */
public abstract class HistoryApi {

    public static void requestTransactions(TransactionRequest request, final ConveyResponse listener) {
        Convey<TransactionListResponseEntity> convey = new Convey<>(ConveyMethod.GET, "/zzal/transactions", TransactionListResponseEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody(request.getBodyArgs());
        convey.requestCall(listener);
    }
}
