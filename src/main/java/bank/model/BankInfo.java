/*
 * Plain holder for one bank's code and display name, read from bank-list responses.
 */
package bank.model;

public class BankInfo {
    public String bankCode;
    public String bankName;
}
