/*
 * Realm record of a bank entry owned by a user: bank name and code, account number, account holder
 * name, user ID and a write time. Every constructor chains into the five-argument one, so strings
 * left unset become empty rather than null, and writeTime starts at 0.
 */
package com.zalsatix.aos.biz.data.database.model;

import io.realm.RealmObject;

public class BankItemModel extends RealmObject {

    String bankName;
    String bankCode;
    String bankAccount;
    String bankUserName;
    String userId;
    long writeTime;


    /**
     * Realm needs a public no-argument constructor. This one gives three empty strings, which then
     * chain down to five empty strings.
     */
    public BankItemModel() {
        this("", "", "");
    }


    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(long writeTime) {
        this.writeTime = writeTime;
    }

    /**
     * Leaves the account and holder name as empty strings; fill them in later with their setters.
     */
    public BankItemModel(String bankName, String bankCode, String userId) {
        this(bankName, bankCode, "", "", userId);
    }

    public BankItemModel(String bankName, String bankCode, String bankAccount, String bankUserName, String userId) {
        // No constructor takes writeTime, so it stays 0 until setWriteTime is called.
        this.writeTime = 0L;
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.bankAccount = bankAccount;
        this.bankUserName = bankUserName;
        this.userId = userId;
    }


}
