package params;

import java.util.HashMap;

import request.BaseRequest;

/**
 * One page of the zzal transactions of a day (HistoryApi.requestTransactions): page counts from 1,
 * count is the page size.
 */
public class TransactionRequest extends BaseRequest {
    public final int year;
    public final int month;
    public final int date;
    public final int page;
    public final int count;

    public TransactionRequest(int year, int month, int date, int page, int count) {
        this.year = year;
        this.month = month;
        this.date = date;
        this.page = page;
        this.count = count;
    }

    @Override
    public HashMap<String, Object> getBodyArgs() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("date", String.format("%04d-%02d-%02d", year, month, date));
        body.put("page", page);
        body.put("count", count);
        return body;
    }
}
