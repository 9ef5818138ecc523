/*
 * Static wrappers for banking endpoints: account lookup, the bank list, the exchange rate and
 * transfers. Each builds a Convey request with BEARER client headers and delivers its result only
 * through the callback. The methods share no state.
 */
package app.api;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.response.banking.BankListResponse;
import com.zalsatix.aos.biz.entity.network.response.banking.ExchangeRateResponse;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

/**
 * 负责银行/转账相关接口。
 */
public abstract class BankingApi {
    /**
     * bankName is sent as bankCode and accountName as accountNumber, so callers must pass the code
     * and the number in those positions.
     */
    public static void fetchBankAccount(String bankName, String accountName, ConveyResponse cb) {
        Convey<BankListResponse> c = new Convey<BankListResponse>(ConveyMethod.GET, "/banking/account", BankListResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        c.addBody("bankCode", bankName);
        c.addBody("accountNumber", accountName);
        c.requestCall(cb);
    }

    public static void fetchExchangeRate(ConveyResponse cb) {
        Convey<ExchangeRateResponse> c = new Convey<ExchangeRateResponse>(ConveyMethod.GET, "/banking/exchangeRate", ExchangeRateResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BEARER));
        c.requestCall(cb);
    }

    public static void fetchBanks(ConveyResponse cb) {
        Convey<BankListResponse> c = new Convey<BankListResponse>(ConveyMethod.GET, "/banking/banks", BankListResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        c.requestCall(cb);
    }

    /**
     * amount and commission go out as separate integer fields; nothing here adds them together or
     * checks their sign, so zero or negative values reach the server unchanged. accountName is
     * sent as owner.
     */
    public static void transfer(String userId, String bankCode, String accountNumber, String accountName, int amount, int commission, ConveyResponse cb) {
        Convey<BankListResponse> c = new Convey<BankListResponse>(ConveyMethod.POST, "/banking/transfer", BankListResponse.class);
        c.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BEARER));
        c.addBody("userID", userId);
        c.addBody("bankCode", bankCode);
        c.addBody("accountNumber", accountNumber);
        c.addBody("owner", accountName);
        c.addBody("amount", amount);
        c.addBody("commission", commission);
        c.requestCall(cb);
    }
}
