/*
 * Carries the fields of a sign-up through an external sign-in provider and turns them into a
 * request body. The constructor copies every argument into package-private fields. Each call to
 * getBodyArgs builds a new map from those fields, one entry per field, under a key spelled like
 * the field. The provider entry is a fixed literal, so callers cannot choose it.
 */
package com.zalsatix.aos.biz.entity.network.request.account;

import androidx.annotation.NonNull;

import request.BaseRequest;

import java.util.HashMap;

public class SignUpWithProviderRequest extends BaseRequest {
    /**
     * getBodyArgs never reads this field; it writes the same literal itself, so changing only this
     * initializer would not change what is sent.
     */
    String provider = "firebase";
    String providerUserID;
    String originProvider;

    String email;
    boolean emailVerified;
    String photoURL;
    String phone;
    String nickname;
    int gender;
    String birthDate;
    boolean isMarried;
    String location;
    String deviceGoogleAdid;
    boolean deviceGoogleAdidATE;
    String campaignSource;
    String campaignMedium;
    String campaignTerm;
    String campaignContent;
    String campaignName;
    boolean isPromotionAgree;

    /**
     * Stores every argument unchanged, with no checks or trimming. The NonNull marks are only
     * hints to tools, so a null passed in still reaches the map, because HashMap accepts null
     * values.
     */
    public SignUpWithProviderRequest(@NonNull String providerUserID, @NonNull String originProvider, @NonNull String email
            , boolean emailVerified, @NonNull String photoURL, @NonNull String phone, @NonNull String nickname, int gender
            , @NonNull String birthDate, boolean isMarried, @NonNull String location, @NonNull String deviceGoogleAdid
            , boolean deviceGoogleAdidATE, @NonNull String campaignSource, @NonNull String campaignMedium
            , @NonNull String campaignTerm, @NonNull String campaignContent, @NonNull String campaignName, @NonNull boolean isPromotionAgree) {
        this.providerUserID = providerUserID;
        this.originProvider = originProvider;

        this.email = email;
        this.emailVerified = emailVerified;
        this.photoURL = photoURL;
        this.phone = phone;
        this.nickname = nickname;
        this.gender = gender;
        this.birthDate = birthDate;
        this.isMarried = isMarried;
        this.location = location;
        this.deviceGoogleAdid = deviceGoogleAdid;
        this.deviceGoogleAdidATE = deviceGoogleAdidATE;
        this.campaignSource = campaignSource;
        this.campaignMedium = campaignMedium;
        this.campaignTerm = campaignTerm;
        this.campaignContent = campaignContent;
        this.campaignName = campaignName;
        this.isPromotionAgree = isPromotionAgree;
    }

    @Override
    public HashMap<String, Object> getBodyArgs() {
        // A fresh HashMap on each call means callers can change the returned map without touching
        // this object, and key order is not the insertion order.
        HashMap<String, Object> params = new HashMap<>();
        params.put("provider", "firebase");
        params.put("providerUserID", providerUserID);
        params.put("originProvider", originProvider);

        params.put("email", email);
        params.put("emailVerified", emailVerified);
        params.put("photoURL", photoURL);
        params.put("phone", phone);
        params.put("nickname", nickname);
        // gender goes in as an Integer and the flags as Boolean objects through autoboxing, so a
        // serializer sees a number and booleans rather than strings.
        params.put("gender", gender);
        params.put("birthDate", birthDate);
        params.put("isMarried", isMarried);
        params.put("location", location);
        params.put("deviceGoogleAdid", deviceGoogleAdid);
        params.put("deviceGoogleAdidATE", deviceGoogleAdidATE);
        params.put("campaignSource", campaignSource);
        params.put("campaignMedium", campaignMedium);
        params.put("campaignTerm", campaignTerm);
        params.put("campaignContent", campaignContent);
        params.put("campaignName", campaignName);
        params.put("isPromotionAgree", isPromotionAgree);
        return params;
    }
}
