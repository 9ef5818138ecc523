/*
 * Plain field holder for the user profile; birth date and last update time stay strings, and
 * gender uses GenderType.
 */
package entity;

import com.zalsatix.aos.biz.entity.base.GenderType;

/**
 * The profile section of UserInfoResponse.
 */
public class UserProfileEntity {
    public String nickname;
    public GenderType genderType;
    public boolean isMarried;
    public String birthDate;
    public String location;
    public String photo;
    public String lastUpdateDateTime;
}
