package com.brabelor.http.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The AdSync ad server's API. */
public interface AdSyncApiService {
    /** The user's ad list: ads, banners, completed ads, the points to earn and the point's name. */
    @GET("ad/list")
    Call<ResAdList> getAdList(@Query("user_id") String userId, @Query("gender") String gender, @Query("age") int age);
}
