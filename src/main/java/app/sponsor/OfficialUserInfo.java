/*
 * Plain data holder for an official account's profile fields; isNew starts at 0, and the other
 * fields start null or zero until filled.
 */
package app.sponsor;

public class OfficialUserInfo {
    public int isNew = 0;
    public String userID;
    public String nickname;
    public String photo;
    public String secondNickname;               /*제목*/
    public String subContents;                  /*부제목*/
    public int sponsoredPersonCount;            /*후원자수*/
    public int officialType;                    /*계정구분*/
    public String officialID;
}
