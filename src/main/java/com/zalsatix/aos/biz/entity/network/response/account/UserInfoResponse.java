/*
 * Parses a user info reply into an email plus four optional parts: a profile, a key-value settings
 * map, a registration history and reward flags. Each part is built only when its section is
 * present in the reply. Any of those four fields can therefore stay null after parsing, and
 * callers must check each one. Within a section, missing keys fall back to the defaults passed to
 * JSONUtils.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import com.zalsatix.aos.biz.entity.base.GenderType;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import entity.RewardEntity;
import entity.UserProfileEntity;
import entity.UserRegisterHistoryEntity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfoResponse extends ConveyResponseEntity {
    public String email;
    public UserProfileEntity userProfileEntity;
    public HashMap<String, String> userSettings;
    public UserRegisterHistoryEntity userRegisterHistoryEntity;
    public RewardEntity userRewardEntity;

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        email = JSONUtils.getString(object, "email");

        // userProfileEntity
        JSONObject profile = JSONUtils.getJSONObject(object, "profile");
        if (profile != null) {
            userProfileEntity = new UserProfileEntity();
            userProfileEntity.nickname = JSONUtils.getString(profile, "nickname");
            // gender is read as an int that defaults to 0, and GenderType.from maps it to a type.
            userProfileEntity.genderType = GenderType.from(JSONUtils.getInt(profile, "gender", 0));
            userProfileEntity.isMarried = JSONUtils.getBoolean(profile, "isMarried", false);
            userProfileEntity.birthDate = JSONUtils.getString(profile, "birthDate");
            userProfileEntity.location = JSONUtils.getString(profile, "location");
            userProfileEntity.photo = JSONUtils.getString(profile, "photo");
            userProfileEntity.lastUpdateDateTime = JSONUtils.getString(profile, "lastUpdateDateTime");
        }

        // userSettings
        JSONArray settings = JSONUtils.getJSONArray(object, "settings");
        // The settings array becomes a map from settingKey to value. A missing or empty array
        // leaves userSettings null. If two entries share a key, the later one wins: entries for
        // key k with values on and then off leave off.
        if (settings != null && settings.length() > 0) {
            int size = settings.length();
            userSettings = new HashMap<>();
            for (int i = 0; i < size; ++i) {
                // Each element must be a JSON object; anything else makes getJSONObject throw and
                // the whole parse fail.
                JSONObject object1 = settings.getJSONObject(i);
                String key = JSONUtils.getString(object1, "settingKey");
                String value = JSONUtils.getString(object1, "value");
                userSettings.put(key, value);
            }
        }

        // userRegisterHistoryEntity
        JSONObject registerHistory = JSONUtils.getJSONObject(object, "registerHistory");
        if (registerHistory != null) {
            userRegisterHistoryEntity = new UserRegisterHistoryEntity();
            userRegisterHistoryEntity.campaignSource = JSONUtils.getString(registerHistory, "campaignSource");
            userRegisterHistoryEntity.campaignMedium = JSONUtils.getString(registerHistory, "campaignMedium");
            userRegisterHistoryEntity.campaignContent = JSONUtils.getString(registerHistory, "campaignContent");
            userRegisterHistoryEntity.phoneNumber = JSONUtils.getString(registerHistory, "phoneNumber");
            userRegisterHistoryEntity.deviceIMEI = JSONUtils.getString(registerHistory, "deviceIMEI");
            userRegisterHistoryEntity.deviceGoogleAdid = JSONUtils.getString(registerHistory, "deviceGoogleAdid");
            // registrationCount defaults to 0 when the key is absent.
            userRegisterHistoryEntity.registrationCount = JSONUtils.getInt(registerHistory, "registrationCount", 0);
        }

        // userRewardEntity
        JSONObject reward = JSONUtils.getJSONObject(object, "reward");
        if (reward != null) {
            JSONObject signup = JSONUtils.getJSONObject(reward, "signup");
            JSONObject recommend = JSONUtils.getJSONObject(reward, "recommend");
            userRewardEntity = new RewardEntity();
            // Each reward flag is true only when its sub-object exists and its isRewarded is true.
            // A reward section with no signup entry still creates the entity, with signupRewarded
            // set to false.
            userRewardEntity.signupRewarded = signup != null && JSONUtils.getBoolean(signup, "isRewarded", false);
            userRewardEntity.recommendRewarded = recommend != null && JSONUtils.getBoolean(recommend, "isRewarded", false);
        }
    }
}
