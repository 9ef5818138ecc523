// Stand-in for the Kakao SDK's Account (sign-in service): which profile items still need the user's agreement (null: none).
package com.kakao.sdk.user.model;

public class Account {
    public Boolean getEmailNeedsAgreement() { return null; }
    public Boolean getBirthdayNeedsAgreement() { return null; }
    public Boolean getBirthyearNeedsAgreement() { return null; }
    public Boolean getGenderNeedsAgreement() { return null; }
    public Boolean getPhoneNumberNeedsAgreement() { return null; }
    public Boolean getProfileNeedsAgreement() { return null; }
    public Boolean getAgeRangeNeedsAgreement() { return null; }
    public Boolean getCiNeedsAgreement() { return null; }
}
