/*
 * Plain field holder for one terms document; its three dates are kept as strings, not parsed.
 */
package entity;

/**
 * One terms document of TermsListResponse.
 */
public class TermsEntity {
    public String termsID;
    public int type;
    public String content;
    public String changes;
    public String announceDate;
    public String applyDate;
    public String expireDate;
}
