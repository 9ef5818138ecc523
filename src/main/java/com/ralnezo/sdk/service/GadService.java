/*
 * Retrofit turns each method here into an HTTP request. Most routes are scoped by the media key in
 * the path, and user and device ids travel as query or form fields. Every method returns LiveData
 * of an ApiResponse, so a caller observes the answer instead of blocking. Reads use GET with query
 * parameters. Joins, completions, actions and logs post form-encoded fields. Missions and
 * inquiries with images post multipart bodies: their text values go in the URL query and only the
 * files go in the body.
 */
package com.ralnezo.sdk.service;

import androidx.lifecycle.LiveData;

import com.ralnezo.sdk.model.AdvertisementResponse;
import com.ralnezo.sdk.model.AdvertisementsResponse;
import com.ralnezo.sdk.model.ApiResponse;
import com.ralnezo.sdk.model.GadResponse;
import com.ralnezo.sdk.model.HistoryResponse;
import com.ralnezo.sdk.model.InquiryResponse;
import com.ralnezo.sdk.model.JoinListResponse;
import com.ralnezo.sdk.model.JoinResponse;
import com.ralnezo.sdk.model.MissionListResponse;
import com.ralnezo.sdk.model.MissionResponse;
import com.ralnezo.sdk.model.RewardListResponse;
import com.ralnezo.sdk.model.RewardResponse;
import com.ralnezo.sdk.model.ScriptResponse;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The Gad ad server's API: each call answers a GadResponse (code 0 when it went through, and a message). */
public interface GadService {
    /**
     * Fetches a script for the media's setup, keyed only by the media.
     */
    @GET("media/{media}/setup")
    LiveData<ApiResponse<ScriptResponse>> setup(@Path("media") String mediaKey);

    /**
     * Fetches another script for the media, in the same shape as setup.
     */
    @GET("media/{media}/prepare")
    LiveData<ApiResponse<ScriptResponse>> prepare(@Path("media") String mediaKey);

    /**
     * Retrofit repeats a list query once per element, so types [1, 3] becomes type=1&type=3; the
     * same holds for block.
     */
    @GET("media/{media}/advertisements")
    LiveData<ApiResponse<AdvertisementsResponse>> getAdvertisements(@Path("media") String mediaKey,
            @Query("type") List<Integer> types, @Query("block") List<Integer> blocks);

    /**
     * Fetches one ad, with both the media and the ad key in the path.
     */
    @GET("media/{media}/advertisements/{key}")
    LiveData<ApiResponse<AdvertisementResponse>> getAdvertisement(@Path("media") String mediaKey,
            @Path("key") String key);

    /**
     * Lists the ads this user joined in this media, which the inquiry form offers to ask about.
     */
    @GET("media/{media}/joins")
    LiveData<ApiResponse<JoinListResponse>> getJoinList(@Path("media") String mediaKey, @Query("uid") String userId);

    /**
     * Posts uid, adid, message and type as form fields and answers a JoinResponse.
     */
    @FormUrlEncoded
    @POST("media/{media}/advertisements/{key}/join")
    LiveData<ApiResponse<JoinResponse>> checkJoin(@Path("media") String mediaKey, @Path("key") String key,
            @Field("uid") String userId, @Field("adid") String adid, @Field("message") String message,
            @Field("type") String type);

    /**
     * Reports an ad as done with an answer text and answers the reward and the participation it
     * records.
     */
    @FormUrlEncoded
    @POST("media/{media}/advertisements/{key}/complete")
    LiveData<ApiResponse<RewardResponse>> joinComplete(@Path("media") String mediaKey, @Path("key") String key,
            @Field("uid") String userId, @Field("adid") String adid, @Field("answer") String answer);

    /**
     * Same reward answer as joinComplete, but sends a message instead of an answer.
     */
    @FormUrlEncoded
    @POST("media/{media}/advertisements/{key}/action")
    LiveData<ApiResponse<RewardResponse>> action(@Path("media") String mediaKey, @Path("key") String key,
            @Field("uid") String userId, @Field("adid") String adid, @Field("message") String message);

    /**
     * Lists the missions this user sent, for the mission list.
     */
    @GET("media/{media}/missions")
    LiveData<ApiResponse<MissionListResponse>> getMissions(@Path("media") String mediaKey, @Query("uid") String userId);

    /**
     * Lists the rewards this user got, for the reward list.
     */
    @GET("media/{media}/rewards")
    LiveData<ApiResponse<RewardListResponse>> getRewards(@Path("media") String mediaKey, @Query("uid") String userId);

    /**
     * The message and check ride in the query string and each file is one multipart part; check is
     * sent as its text.
     */
    @Multipart
    @POST("media/{media}/advertisements/{key}/mission")
    LiveData<ApiResponse<MissionResponse>> submitMission(@Path("media") String mediaKey, @Path("key") String key,
            @Query("uid") String userId, @Query("message") String message, @Query("check") CharSequence check,
            @Part MultipartBody.Part[] files);

    /**
     * The overload for an inquiry with one image; the text values go in the query and the image in
     * the body.
     */
    @Multipart
    @POST("media/{media}/inquiries")
    LiveData<ApiResponse<InquiryResponse>> inquire(@Path("media") String mediaKey, @Query("category") String category,
            @Query("uid") String userId, @Query("account") String account, @Query("content") String content,
            @Part MultipartBody.Part file);

    /**
     * The same route without a file, so the text values are sent as form fields instead.
     */
    @FormUrlEncoded
    @POST("media/{media}/inquiries")
    LiveData<ApiResponse<InquiryResponse>> inquire(@Path("media") String mediaKey, @Field("category") String category,
            @Field("uid") String userId, @Field("account") String account, @Field("content") String content);

    /**
     * Fetches a script by type, not by media; the perform page asks with the ad's type number as
     * text.
     */
    @GET("scripts/{type}")
    LiveData<ApiResponse<ScriptResponse>> getScript(@Path("type") String type);

    /**
     * Sends one log message as a form field and answers only the common fields.
     */
    @FormUrlEncoded
    @POST("log")
    LiveData<ApiResponse<GadResponse>> log(@Field("message") String message);

    /**
     * Fetches histories for this media filtered by both the device's ad id and the user id.
     */
    @GET("media/{media}/histories")
    LiveData<ApiResponse<HistoryResponse>> loadHistories(@Path("media") String mediaKey, @Query("adid") String adid,
            @Query("uid") String userId);

    /**
     * The only ad route not under a media key; the ad key alone names the ad.
     */
    @POST("advertisements/{key}/publish")
    LiveData<ApiResponse<GadResponse>> publishAdvertisement(@Path("key") String key);
}
