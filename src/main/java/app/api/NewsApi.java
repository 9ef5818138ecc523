/*
 * Exposes the news endpoints as static calls. They fetch a page of contents by category, fetch one
 * content item for a user, and post a reward claim for that item. All three build a Convey request
 * with header version 1.0.0 and bearer auth, add their body fields, and pass the listener to
 * requestCall.
 */
package app.api;

import app.error.RequestHeaders;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.news.NewsListResponse;
import com.zalsatix.aos.biz.entity.network.response.news.NewsRewardEntity;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

public abstract class NewsApi {

    public static void getNewsContent(String newsId, String userId, final ConveyResponse listener) {
        Convey<NewsRewardEntity> convey = new Convey<>(ConveyMethod.GET, "/news/content", NewsRewardEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BEARER));
        convey.addBody("newsID", newsId);
        convey.addBody("userID", userId);
        convey.requestCall(listener);
    }

    /**
     * page is forwarded unchanged and the class keeps no paging state, so callers must track which
     * page comes next.
     */
    public static void getNewsContents(String category, int page, final ConveyResponse listener) {
        Convey<NewsListResponse> convey = new Convey<>(ConveyMethod.GET, "/news/contents", NewsListResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BEARER));
        convey.addBody("category", category);
        convey.addBody("page", page);
        convey.requestCall(listener);
    }

    /**
     * Sends the same newsID and userID pair as getNewsContent, but as a POST that expects an empty
     * response.
     */
    public static void claimNewsReward(String newsId, String userId, final ConveyResponse listener) {
        Convey<EmptyResponse> convey = new Convey<>(ConveyMethod.POST, "/news/reward", EmptyResponse.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("1.0.0", AuthType.BEARER));
        convey.addBody("newsID", newsId);
        convey.addBody("userID", userId);
        convey.requestCall(listener);
    }
}
