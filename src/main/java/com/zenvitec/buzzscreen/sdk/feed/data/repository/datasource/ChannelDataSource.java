package com.zenvitec.buzzscreen.sdk.feed.data.repository.datasource;

import com.zenvitec.buzzcore.data.RequestCallback;
import com.zenvitec.buzzscreen.sdk.feed.data.model.ChannelsParams;
import com.zenvitec.buzzscreen.sdk.feed.data.model.ContentChannelResponse;

import java.util.List;

/**
 * A source of feed channels: the server looks channels up by id; the local store keeps the recently
 * fetched, followed and blocked channels. The changing calls answer with the list as it now stands.
 */
public interface ChannelDataSource {
    void getChannels(ChannelsParams params, RequestCallback<List<ContentChannelResponse>> callback);

    void getRecentlyFetchedChannels(RequestCallback<List<ContentChannelResponse>> callback);

    void getFollowings(RequestCallback<List<ContentChannelResponse>> callback);

    void getFollowingIds(RequestCallback<List<String>> callback);

    void putFollowings(List<ContentChannelResponse> channels, RequestCallback<List<ContentChannelResponse>> callback);

    void follow(ContentChannelResponse channel, RequestCallback<List<ContentChannelResponse>> callback);

    void removeFollow(ContentChannelResponse channel, RequestCallback<List<ContentChannelResponse>> callback);

    void getBlockChannelIds(RequestCallback<List<String>> callback);

    void putBlockChannels(List<ContentChannelResponse> channels, RequestCallback<List<ContentChannelResponse>> callback);

    void blockChannel(ContentChannelResponse channel, RequestCallback<List<ContentChannelResponse>> callback);

    void removeBlockChannel(ContentChannelResponse channel, RequestCallback<List<ContentChannelResponse>> callback);
}
