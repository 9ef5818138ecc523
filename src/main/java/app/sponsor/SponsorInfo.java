package app.sponsor;

/**
 * Plain data holder for one sponsor; fields are set directly.
 */
public class SponsorInfo {
    public String sponsorNickname;              /*후원자 닉네임*/
    public int sponsorshipZzal;                 /*후원자 후원짤*/
    public int sponsorshipPeriod;               /*후원자 후원기간*/
}
