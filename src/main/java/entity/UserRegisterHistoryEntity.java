/*
 * Plain field holder for how the user registered: campaign source, medium and content, phone and
 * device identifiers, and a count.
 */
package entity;

/**
 * The registration history section of UserInfoResponse.
 */
public class UserRegisterHistoryEntity {
    public String campaignSource;
    public String campaignMedium;
    public String campaignContent;
    public String phoneNumber;
    public String deviceIMEI;
    public String deviceGoogleAdid;
    public int registrationCount;
}
