/*
 * Supplies channel lists to callers through a callback API, using a local ChannelDataSource for
 * followed, blocked and recent channels and a remote one for looking up channels. Every path that
 * returns channels passes the source's ContentChannelResponse list through the mapper to get
 * ContentChannel objects; the two id lookups are handed the caller's callback as is. Follow and
 * block changes go only to the local source, each sending a ContentChannelResponse built from the
 * channel's id, name, icon url and category. When the local source has no followings list at all,
 * both followings and block lists are rebuilt: stored ids are sent to the remote source, and the
 * channels it returns are written back locally. Results arrive whenever the sources call back, so
 * callers must not assume a reply comes back before the method returns.
 */
package com.zenvitec.buzzscreen.sdk.feed.data.repository;

import android.text.TextUtils;

import com.zenvitec.buzzcore.data.RequestCallback;
import com.zenvitec.buzzscreen.sdk.feed.data.model.ChannelsParams;
import com.zenvitec.buzzscreen.sdk.feed.data.model.ContentChannelResponse;
import com.zenvitec.buzzscreen.sdk.feed.data.model.mapper.ContentChannelResponseDataMapper;
import com.zenvitec.buzzscreen.sdk.feed.data.repository.datasource.ChannelDataSource;
import com.zenvitec.buzzscreen.sdk.content.domain.model.ContentChannel;
import com.zenvitec.buzzscreen.sdk.feed.domain.repository.ChannelRepository;
import com.zenvitec.dagger.base.qualifier.Local;
import com.zenvitec.dagger.base.qualifier.Remote;
import com.zenvitec.lib.BuzzLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps no state of its own beyond the three final collaborators set in the constructor.
 */
public class FeedChannelRepository implements ChannelRepository {
    /**
     * Log tag used when a remote fetch fails in fetchChannels.
     */
    public static final String TAG = "FeedChannelRepository";

    /**
     * Source for followings, blocked channels, recent channels and the stored id lists; every
     * write in this class goes here.
     */
    private final ChannelDataSource localDataSource;
    /**
     * Used only by fetchChannels, to look channels up by ChannelsParams.
     */
    private final ChannelDataSource remoteDataSource;
    /**
     * Converts response lists into ContentChannel lists on each success path that hands channels
     * to a caller.
     */
    private final ContentChannelResponseDataMapper mapper;

    @Inject
    public FeedChannelRepository(@Local ChannelDataSource localDataSource,
                             @Remote ChannelDataSource remoteDataSource,
                             ContentChannelResponseDataMapper mapper) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.mapper = mapper;
    }

    /**
     * Goes straight to the remote source; the result is neither read from nor written to the local
     * cache.
     */
    @Override
    public void getChannels(ChannelsParams params, RequestCallback<List<ContentChannel>> callback) {
        fetchChannels(params, callback);
    }

    /**
     * Read only from the local source; nothing is fetched remotely here.
     */
    @Override
    public void getRecentChannels(RequestCallback<List<ContentChannel>> callback) {
        localDataSource.getRecentlyFetchedChannels(new RequestCallback<List<ContentChannelResponse>>() {
            @Override
            public void onSuccess(List<ContentChannelResponse> channels) {
                callback.onSuccess(mapper.transform(channels));
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * A null list from the local source means nothing is cached and starts the rebuild; any
     * non-null list is mapped and returned.
     */
    @Override
    public void getFollowings(RequestCallback<List<ContentChannel>> callback) {
        localDataSource.getFollowings(new RequestCallback<List<ContentChannelResponse>>() {
            @Override
            public void onSuccess(List<ContentChannelResponse> channels) {
                // An empty but non-null list takes this branch, so the caller gets an empty list
                // and no rebuild happens.
                if (channels != null) {
                    callback.onSuccess(mapper.transform(channels));
                } else {
                    // Nothing cached locally: rebuild followings and block channels from their stored ids.
                    loadFollowingChannels(callback);
                    // This callback does nothing, so only the local write inside loadBlockChannels
                    // has an effect; the caller hears only from loadFollowingChannels.
                    loadBlockChannels(new RequestCallback<List<ContentChannel>>() {
                        @Override
                        public void onSuccess(List<ContentChannel> channels) {

                        }

                        @Override
                        public void onFailure(Throwable error) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * The reply is whatever list the local source passes to its callback after the follow, mapped
     * to domain channels.
     */
    @Override
    public void follow(ContentChannel channel, RequestCallback<List<ContentChannel>> callback) {
        ContentChannelResponse channelResponse = new ContentChannelResponse(channel.getId(),
                channel.getName(), channel.getIconUrl(), channel.getCategory());
        localDataSource.follow(channelResponse, new RequestCallback<List<ContentChannelResponse>>() {
            @Override
            public void onSuccess(List<ContentChannelResponse> channels) {
                callback.onSuccess(mapper.transform(channels));
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Mirrors follow, with the same conversion and reply mapping, but calls removeFollow on the
     * local source.
     */
    @Override
    public void removeFollow(ContentChannel channel, RequestCallback<List<ContentChannel>> callback) {
        ContentChannelResponse channelResponse = new ContentChannelResponse(channel.getId(),
                channel.getName(), channel.getIconUrl(), channel.getCategory());
        localDataSource.removeFollow(channelResponse, new RequestCallback<List<ContentChannelResponse>>() {
            @Override
            public void onSuccess(List<ContentChannelResponse> channels) {
                callback.onSuccess(mapper.transform(channels));
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * The caller's callback is handed to the local source unchanged, so the ids arrive as raw
     * strings without mapping.
     */
    @Override
    public void getBlockChannelIds(RequestCallback<List<String>> callback) {
        localDataSource.getBlockChannelIds(callback);
    }

    /**
     * Like getBlockChannelIds, this passes the caller's callback straight to the local source.
     */
    @Override
    public void getFollowingIds(RequestCallback<List<String>> callback) {
        localDataSource.getFollowingIds(callback);
    }

    /**
     * Like follow, the channel is converted and sent only to the local source, and the returned
     * list is mapped.
     */
    @Override
    public void blockChannel(ContentChannel channel, RequestCallback<List<ContentChannel>> callback) {
        ContentChannelResponse channelResponse = new ContentChannelResponse(channel.getId(),
                channel.getName(), channel.getIconUrl(), channel.getCategory());
        localDataSource.blockChannel(channelResponse, new RequestCallback<List<ContentChannelResponse>>() {
            @Override
            public void onSuccess(List<ContentChannelResponse> channels) {
                callback.onSuccess(mapper.transform(channels));
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Mirrors blockChannel, calling removeBlockChannel on the local source.
     */
    @Override
    public void removeBlockChannel(ContentChannel channel, RequestCallback<List<ContentChannel>> callback) {
        ContentChannelResponse channelResponse = new ContentChannelResponse(channel.getId(),
                channel.getName(), channel.getIconUrl(), channel.getCategory());
        localDataSource.removeBlockChannel(channelResponse, new RequestCallback<List<ContentChannelResponse>>() {
            @Override
            public void onSuccess(List<ContentChannelResponse> channels) {
                callback.onSuccess(mapper.transform(channels));
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Turns the stored following ids into full channels: no ids gives an empty reply and an empty
     * list written locally, otherwise the ids are fetched remotely, returned and cached. The raw
     * callback type lets a List<ContentChannel> callback be passed in.
     */
    private void loadFollowingChannels(RequestCallback callback) {
        localDataSource.getFollowingIds(new RequestCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> channels) {
                // With no stored ids there is nothing to fetch, so no remote call is made.
                if (channels.isEmpty()) {
                    // The caller is answered before the local write starts, and the write's
                    // outcome is not reported to anyone.
                    callback.onSuccess(new ArrayList<>());
                    localDataSource.putFollowings(Collections.emptyList(), new RequestCallback<List<ContentChannelResponse>>() {
                        @Override
                        public void onSuccess(List<ContentChannelResponse> channels) {
                        }

                        @Override
                        public void onFailure(Throwable error) {
                        }
                    });
                } else {
                    ChannelsParams params = new ChannelsParams();
                    // Ids are sent as one comma-joined string; for stored ids ["a", "b"] the
                    // remote source receives "a,b".
                    params.setIds(TextUtils.join(",", channels));

                    fetchChannels(params, new RequestCallback<List<ContentChannel>>() {
                        @Override
                        public void onSuccess(List<ContentChannel> channels) {
                            // The caller gets the mapped channels first; if putFollowings later
                            // fails, that failure is not passed on.
                            callback.onSuccess(channels);

                            // The mapped channels are turned back into responses with the same
                            // four fields, because the local source stores ContentChannelResponse
                            // objects.
                            List<ContentChannelResponse> channelResponses = new ArrayList<>(channels.size());
                            for (ContentChannel channel : channels) {
                                channelResponses.add(new ContentChannelResponse(channel.getId(),
                                        channel.getName(), channel.getIconUrl(), channel.getCategory()));
                            }
                            localDataSource.putFollowings(channelResponses, new RequestCallback<List<ContentChannelResponse>>() {
                                @Override
                                public void onSuccess(List<ContentChannelResponse> channels) {
                                }

                                @Override
                                public void onFailure(Throwable error) {
                                }
                            });
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            // A remote failure, already logged by fetchChannels, reaches the
                            // caller and nothing is written locally.
                            callback.onFailure(error);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Same flow as loadFollowingChannels, but reads the block ids and writes the result with
     * putBlockChannels.
     */
    private void loadBlockChannels(RequestCallback callback) {
        localDataSource.getBlockChannelIds(new RequestCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> channels) {
                if (channels.isEmpty()) {
                    callback.onSuccess(new ArrayList<>());
                    localDataSource.putBlockChannels(Collections.emptyList(), new RequestCallback<List<ContentChannelResponse>>() {
                        @Override
                        public void onSuccess(List<ContentChannelResponse> channels) {
                        }

                        @Override
                        public void onFailure(Throwable error) {
                        }
                    });
                } else {
                    ChannelsParams params = new ChannelsParams();
                    // For stored block ids ["x", "y", "z"] the remote source receives "x,y,z".
                    params.setIds(TextUtils.join(",", channels));

                    fetchChannels(params, new RequestCallback<List<ContentChannel>>() {
                        @Override
                        public void onSuccess(List<ContentChannel> channels) {
                            // Answered before caching; the putBlockChannels outcome is ignored.
                            callback.onSuccess(channels);

                            List<ContentChannelResponse> channelResponses = new ArrayList<>(channels.size());
                            for (ContentChannel channel : channels) {
                                channelResponses.add(new ContentChannelResponse(channel.getId(),
                                        channel.getName(), channel.getIconUrl(), channel.getCategory()));
                            }
                            localDataSource.putBlockChannels(channelResponses, new RequestCallback<List<ContentChannelResponse>>() {
                                @Override
                                public void onSuccess(List<ContentChannelResponse> channels) {
                                }

                                @Override
                                public void onFailure(Throwable error) {
                                }
                            });
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            callback.onFailure(error);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Shared remote lookup: success is mapped to domain channels, and failure is logged under TAG
     * and then forwarded.
     */
    private void fetchChannels(ChannelsParams params, RequestCallback callback) {
        remoteDataSource.getChannels(params, new RequestCallback<List<ContentChannelResponse>>() {
            @Override
            public void onSuccess(List<ContentChannelResponse> data) {
                callback.onSuccess(mapper.transform(data));
            }

            @Override
            public void onFailure(Throwable throwable) {
                BuzzLog.e(TAG, "fetchChannels", throwable);
                callback.onFailure(throwable);
            }
        });
    }
}
