package entity;

/**
 * The user's sign-up and recommendation reward state in UserInfoResponse.
 */
public class RewardEntity {
    public boolean signupRewarded;
    public boolean recommendRewarded;
}
