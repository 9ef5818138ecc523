package model;

/**
 * One withdrawal reason of WithdrawReasonListResponse: the text shown and the key sent back.
 */
public class WithdrawalReason {
    public String reason;
    public String reasonKey;
}
