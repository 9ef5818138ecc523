/*
 * Plain mutable holder for one ranked user's entry, combining content titles, rank, profile
 * fields, sponsor count and official-account markers. No field is initialized, so the strings and
 * the image_youtube list start null and the ints start at zero.
 */
package app.sponsor;

import java.util.List;

public class UserRankInfo {
    public String contents;                     /*영상콘텐츠명*/
    public String subContents;                  /*부콘텐츠명*/

    public int ranking;                         /*순위*/
    public String userID;                       /*사용자아이디*/
    public String nickname;                     /*사용자닉네임*/
    public String photo;                        /*썸넬이미지*/
    public String secondNickname;               /*부제목*/
    public int sponsoredPersonCount;            /*후원자수*/

    public int officialType;                    /*공식계정구분*/
    public String officialID;                   /*공식계정아이디*/
    public List<String> image_youtube;
}
