/*
 * Declares the domain-side channel operations; each answers through a RequestCallback rather than
 * a return value, and the changing calls take a ContentChannel and hand back a list of channels.
 */
package com.zenvitec.buzzscreen.sdk.feed.domain.repository;

import com.zenvitec.buzzcore.data.RequestCallback;
import com.zenvitec.buzzscreen.sdk.content.domain.model.ContentChannel;
import com.zenvitec.buzzscreen.sdk.feed.data.model.ChannelsParams;

import java.util.List;

/** The feed's channels: looked up, recently fetched, followed and blocked. */
public interface ChannelRepository {
    /**
     * Takes the data layer's ChannelsParams, so this domain interface depends on the feed's data
     * model.
     */
    void getChannels(ChannelsParams params, RequestCallback<List<ContentChannel>> callback);

    void getRecentChannels(RequestCallback<List<ContentChannel>> callback);

    void getFollowings(RequestCallback<List<ContentChannel>> callback);

    void follow(ContentChannel channel, RequestCallback<List<ContentChannel>> callback);

    void removeFollow(ContentChannel channel, RequestCallback<List<ContentChannel>> callback);

    /**
     * Answers plain string ids rather than channels, as getFollowingIds does for followings.
     */
    void getBlockChannelIds(RequestCallback<List<String>> callback);

    void getFollowingIds(RequestCallback<List<String>> callback);

    void blockChannel(ContentChannel channel, RequestCallback<List<ContentChannel>> callback);

    void removeBlockChannel(ContentChannel channel, RequestCallback<List<ContentChannel>> callback);
}
