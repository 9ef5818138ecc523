/*
 * Groups the mission endpoints for gift cards, games, picks, promotions, rankings and quests as
 * stateless static calls. Each call builds one Convey request, adds headers from
 * RequestHeaders.buildClientHeaders, adds body fields and passes the listener to requestCall. Only
 * the two ranking lookups pass AuthType.BASIC; every other method passes BEARER. Header version
 * strings range from 0.1.0 to 0.5.0 and are chosen per method, so changing one endpoint's version
 * touches only that method. registerPromotion is the only method that reads a body value from
 * AppConfig instead of taking it from its caller.
 */
package app.api;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.base.FeeType;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.ActiveMissionListResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.GameListResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.GamePickListResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.GamePickResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.GameStatusResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.GiftCardResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.MissionItemsResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.PromotionImageResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.QuestDetailResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.QuestListResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.RankingResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.RewardAnimationResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.RewardSummaryResponse;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

/**
 * Abstract with only static methods, so it serves as a namespace and cannot be instantiated.
 */
public abstract class MissionApi {

    /**
     * price goes out under the field name won and rewardId as zzalID. Both the create call and
     * deleteGiftcard declare GiftCardResponse as their response type.
     */
    public static void createGiftcard(int price, String uuid, String userId, String rewardId, final ConveyResponse listener) {
        Convey<GiftCardResponse> convey = new Convey<>(ConveyMethod.POST, "/mission/cvs/giftcard", GiftCardResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BEARER));
        convey.addBody("won", price);
        convey.addBody("description", uuid);
        convey.addBody("userID", userId);
        convey.addBody("zzalID", rewardId);
        convey.requestCall(listener);
    }

    public static void deleteGiftcard(String giftcardId, final ConveyResponse listener) {
        // Uses the same path as createGiftcard but with DELETE, identifies the card by
        // inventoryItemID, and uses header version 0.1.0 instead of 0.2.0.
        Convey<GiftCardResponse> convey = new Convey<>(ConveyMethod.DELETE, "/mission/cvs/giftcard", GiftCardResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("inventoryItemID", giftcardId);
        convey.requestCall(listener);
    }

    public static void getGame(String gameId, final ConveyResponse listener) {
        Convey<GameStatusResponse> convey = new Convey<>(ConveyMethod.GET, "/mission/game", GameStatusResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("gameID", gameId);
        convey.requestCall(listener);
    }

    /**
     * Sends the same single gameID field as getGame but to the pick path, with header version
     * 0.2.0.
     */
    public static void getGamePick(String gameId, final ConveyResponse listener) {
        Convey<GamePickResponse> convey = new Convey<>(ConveyMethod.GET, "/mission/game/pick", GamePickResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BEARER));
        convey.addBody("gameID", gameId);
        convey.requestCall(listener);
    }

    public static void requestPromotion(FeeType feeType, final ConveyResponse listener) {
        Convey<PromotionImageResponse> convey = new Convey<>(ConveyMethod.GET, "/mission/game/pick/promotion", PromotionImageResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        // feeType must be non-null, because getValue() is called on it while the body is built. A
        // null argument throws NullPointerException here, and requestCall is never reached.
        convey.addBody("promotionType", feeType.getValue());
        convey.requestCall(listener);
    }

    /**
     * Sends no body fields at all; the request carries only its headers.
     */
    public static void getGamePicks(final ConveyResponse listener) {
        Convey<GamePickListResponse> convey = new Convey<>(ConveyMethod.GET, "/mission/game/picks", GamePickListResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BEARER));
        convey.requestCall(listener);
    }

    public static void getGameRanking(String gameId, int offset, int limit, final ConveyResponse listener) {
        Convey<RankingResponse> convey = new Convey<>(ConveyMethod.GET, "/mission/game/ranking", RankingResponse.class);
        // Uses AuthType.BASIC, unlike the bearer lookups around it. offset and limit pass through
        // unchecked, so paging bounds are the caller's responsibility.
        convey.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BASIC));
        convey.addBody("gameID", gameId);
        convey.addBody("offset", offset);
        convey.addBody("limit", limit);
        convey.requestCall(listener);
    }

    /**
     * Asks for a ranking by gameType alone, with no paging fields, and also uses BASIC auth.
     */
    public static void getGameRankingByType(int gameType, final ConveyResponse listener) {
        Convey<RankingResponse> convey = new Convey<>(ConveyMethod.GET, "/mission/game/ranking/type", RankingResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BASIC));
        convey.addBody("gameType", gameType);
        convey.requestCall(listener);
    }

    /**
     * Filters the game list by the numeric gameType; the same int field name appears in
     * getGameRankingByType.
     */
    public static void getGames(int gameType, final ConveyResponse listener) {
        Convey<GameListResponse> convey = new Convey<>(ConveyMethod.GET, "/mission/games", GameListResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("gameType", gameType);
        convey.requestCall(listener);
    }

    /**
     * Identifies the quest to the server through the missionID field.
     */
    public static void getQuest(String questId, final ConveyResponse listener) {
        Convey<QuestDetailResponse> convey = new Convey<>(ConveyMethod.GET, "/mission/quest", QuestDetailResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("missionID", questId);
        convey.requestCall(listener);
    }

    public static void getQuests(String userId, final ConveyResponse listener) {
        Convey<QuestListResponse> convey = new Convey<>(ConveyMethod.GET, "/mission/quests", QuestListResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.2.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.requestCall(listener);
    }

    public static void getActiveQuests(String questId, final ConveyResponse listener) {
        Convey<ActiveMissionListResponse> convey = new Convey<>(ConveyMethod.GET, "/mission/quests/active", ActiveMissionListResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", questId);
        convey.requestCall(listener);
    }

    public static void participateGame(String gameId, String rewardId, final ConveyResponse listener) {
        Convey<RewardAnimationResponse> convey = new Convey<>(ConveyMethod.POST, "/mission/game/participate", RewardAnimationResponse.class);
        // Uses header version 0.5.0, the highest in this file, and declares
        // RewardAnimationResponse as its response type.
        convey.addHeader(RequestHeaders.buildClientHeaders("0.5.0", AuthType.BEARER));
        convey.addBody("gameID", gameId);
        convey.addBody("userID", rewardId);
        convey.requestCall(listener);
    }

    public static void registerPromotion(String userId, String nickname, final ConveyResponse listener) {
        Convey<RewardSummaryResponse> convey = new Convey<>(ConveyMethod.POST, "/mission/game/promotion", RewardSummaryResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        // gameID is not a parameter here; it is read from AppConfig.ApiKeys.apiKey4 on each call,
        // so every registration through this method targets that one configured value.
        convey.addBody("gameID", AppConfig.ApiKeys.apiKey4);
        convey.addBody("nickname", nickname);
        convey.requestCall(listener);
    }

    public static void participateQuest(String userId, String missionId, String questId, final ConveyResponse listener) {
        Convey<EmptyResponse> convey = new Convey<>(ConveyMethod.POST, "/mission/quest/participate", EmptyResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.addBody("questID", missionId);
        convey.addBody("missionID", questId);
        convey.requestCall(listener);
    }

    public static void claimQuestReward(String userId, String missionId, final ConveyResponse listener) {
        Convey<MissionItemsResponse> convey = new Convey<>(ConveyMethod.POST, "/mission/quest/reward", MissionItemsResponse.class);
        // Uses header version 0.3.0 and declares MissionItemsResponse as the result of the reward
        // claim.
        convey.addHeader(RequestHeaders.buildClientHeaders("0.3.0", AuthType.BEARER));
        convey.addBody("userID", userId);
        convey.addBody("missionID", missionId);
        convey.requestCall(listener);
    }
}
