package game;

import org.joda.time.DateTime;

/**
 * A recommended game (GamePickListResponse, GamePickResponse).
 */
public class GamePick {
    public String gameID;
    public String title;
    public String subTitle;
    public String imageUrl;
    public String photoUrl;
    public String description;
    public String landingUrl;
    public String lastRewardNickname;
    public DateTime lastRewardDateTime;
    public String originalGameID;
    public int originalCost;
    public int status;
    public int totalParticipateCount;
    public int cost;
    public boolean isAvailable;
    /** The info box's ranking position when the pick was opened from the list. */
    public int infoPosCount;
}
