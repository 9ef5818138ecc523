/*
 * Wraps the ad network service and keeps local lists of joined, in-mission, completed, hidden and
 * participated advertisement keys. init must run first: setup picks the preferences file, loads
 * the five AdRecord lists and the stored account, and builds the service, then prepare(Context)
 * looks up the advertising ID in the background. Each request method returns a MediatorLiveData
 * fed from a service LiveData, posting the response body or null, and checkJoin, requestComplete,
 * getRewards and submitMission also add keys to the local lists on success. The lists, media key,
 * user ID and account are shared by all these methods through this one instance.
 */
package com.ralnezo.sdk.repo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.ralnezo.sdk.filter.AdTypeFilter;
import com.ralnezo.sdk.filter.Target;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.AdvertisementResponse;
import com.ralnezo.sdk.model.AdvertisementsResponse;
import com.ralnezo.sdk.model.ApiResponse;
import com.ralnezo.sdk.model.GadResponse;
import com.ralnezo.sdk.model.HistoryResponse;
import com.ralnezo.sdk.model.Inquiry;
import com.ralnezo.sdk.model.InquiryResponse;
import com.ralnezo.sdk.model.Join;
import com.ralnezo.sdk.model.JoinListResponse;
import com.ralnezo.sdk.model.JoinResponse;
import com.ralnezo.sdk.model.MissionListResponse;
import com.ralnezo.sdk.model.MissionResponse;
import com.ralnezo.sdk.model.RewardListResponse;
import com.ralnezo.sdk.model.RewardResponse;
import com.ralnezo.sdk.model.ScriptResponse;
import com.ralnezo.sdk.module.NetworkModule;
import com.ralnezo.sdk.service.GadService;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class GadRepository {
    private static final String PREF_ADID = "adid";
    private static final String PREF_MEDIA = "media";
    private static final String PREF_UID = "uid";
    private static final String PREF_ACCOUNT = "account";
    private static final String PREF_HISTORY = "ad_history";
    private static final String PREF_AD_JOIN = "ad_join";
    private static final String PREF_AD_MISSION = "ad_mission";
    private static final String PREF_AD_COMPLETE = "ad_complete";
    private static final String PREF_AD_HIDDEN = "ad_hidden";
    private static final String PREF_AD_PARTICIPATION = "ad_participation";

    private static final String TAG = "GadRepository";
    /**
     * Holds the advertisement passed to setCurrentAdvertisement; it is set with setValue, so that
     * call must come from the main thread.
     */
    private final MediatorLiveData<Advertisement> mCurrentAdvertisement =
            new MediatorLiveData<>();

    private GadService mService;
    private SharedPreferences mPreference;
    private AdRecord mLocalJoinList;
    private AdRecord mLocalMissionList;
    private AdRecord mLocalCompleteList;
    private AdRecord mLocalHiddenList;
    private AdRecord mLocalParticipationList;
    /**
     * Point unit from the last getAdvertisements response with code 0; null until such a response
     * arrives.
     */
    private String mUnit;
    /**
     * Replaced in setup by the stored account, which is null when none has been saved.
     */
    private String mAccount = "";
    private String mMediaKey = "";
    private String mUserId = "";
    private boolean mApiMode;
    /**
     * Null until setUserInfo is called.
     */
    private Target mTarget;

    /**
     * Uses setValue rather than postValue, so the body is delivered immediately and the call must
     * be made on the main thread.
     */
    private static void handleRemoveHistory(
            MediatorLiveData<GadResponse> result,
            ApiResponse<GadResponse> response) {
        result.setValue(response.body);
    }

    /**
     * Order matters: setup creates mPreference and mService, and prepare(Context) returns early
     * unless isValid finds that service.
     */
    public void init(
            final Context context,
            final String mediaKey,
            final String userId,
            final boolean isDebugMode
    ) {
        setup(context, mediaKey, userId, isDebugMode);
        prepare(context);
    }

    /**
     * Null becomes an empty string, so after this runs getAdid returns the stored text instead of
     * its "unknown" default.
     */
    private void setAdId(String adid) {
        if (adid == null) {
            adid = "";
        }
        mPreference.edit().putString(PREF_ADID, adid).apply();
    }

    /**
     * Besides opening the file, this wires all per-file state, so every method that touches
     * mPreference, the lists or mService needs it to have run.
     */
    private void setup(final Context context, final String mediaKey, final String userId, final boolean isDebugMode) {
        // In release mode, or when userId is null, the preferences file is named after the media
        // key, so local lists and the stored account stay separate per media key. Only debug mode
        // with a non-null userId uses the shared "com.ralnezo.sdk" file.
        mPreference = context.getSharedPreferences(
                (userId == null || !isDebugMode ? mediaKey : "com.ralnezo.sdk"), Context.MODE_PRIVATE);

        // Each AdRecord reads its JSON list from the chosen file and writes it back as it is
        // built.
        mLocalJoinList = new AdRecord(mPreference, PREF_AD_JOIN);
        mLocalMissionList = new AdRecord(mPreference, PREF_AD_MISSION);
        mLocalCompleteList = new AdRecord(mPreference, PREF_AD_COMPLETE);
        mLocalHiddenList = new AdRecord(mPreference, PREF_AD_HIDDEN);
        mLocalParticipationList = new AdRecord(mPreference, PREF_AD_PARTICIPATION);
        // May be null when no account has been stored; getAccount returns it as it is.
        mAccount = mPreference.getString(PREF_ACCOUNT, null);

        mMediaKey = mediaKey;
        mUserId = userId;

        // Under the SharedPreferences.Editor contract a null userId removes the uid entry instead
        // of storing a value.
        mPreference.edit()
                .putString(PREF_MEDIA, mediaKey)
                .putString(PREF_UID, userId)
                .apply();

        // mService becomes non-null here, which is all isValid checks; useDebugServer can replace
        // it later.
        mService = new NetworkModule(context).getService();
    }

    public void setUserInfo(final String job, final int type) {
        mTarget = new Target(job, type);
    }

    /**
     * Unlike prepare(), this does not check isValid, so it needs init to have run first.
     */
    public LiveData<ScriptResponse> setup() {
        MediatorLiveData<ScriptResponse> data = new MediatorLiveData<>();
        // The callback runs only while the returned LiveData has an active observer; a null
        // response posts null.
        data.addSource(mService.setup(mMediaKey), response -> data.postValue(response != null ? response.body : null));
        return data;
    }

    public LiveData<ScriptResponse> prepare() {
        MediatorLiveData<ScriptResponse> data = new MediatorLiveData<>();

        // Before init no source is added, so the returned LiveData never receives a value.
        if (isValid()) {
            data.addSource(mService.prepare(mMediaKey), response -> data.postValue(response != null ? response.body : null));
        }
        return data;
    }

    @SuppressLint("HardwareIds")
    public void prepare(Context context) {
        if (context == null || !isValid()) {
            return;
        }

        new Thread(() -> {
            try {
                final AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                final String id = info.getId();
                setAdId(id);
            } catch (Exception e) {
                setAdId("unknown");
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * True once setup or useDebugServer has created a service.
     */
    public boolean isValid () {
        return mService != null;
    }

    public void setApiMode(boolean apiMode) {
        mApiMode = apiMode;
    }

    public boolean isApiMode() {
        return mApiMode;
    }

    public String getMediaKey() {
        return mMediaKey;
    }

    /**
     * Changes the user for later requests only; the uid saved to preferences in setup stays as it
     * was.
     */
    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * Before init, or until the background lookup in prepare(Context) finishes, this returns
     * "unknown", so requests sent in that window carry that text.
     */
    public String getAdid() {
        if (mPreference != null) {
            return mPreference.getString(PREF_ADID, "unknown");
        } else {
            return "unknown";
        }
    }

    /**
     * False until setHistory has been called on the current preferences file.
     */
    public boolean hasHistory() {
        return mPreference.getBoolean(PREF_HISTORY, false);
    }

    public void setHistory(boolean hasHistory) {
        mPreference.edit().putBoolean(PREF_HISTORY, true).apply();
    }

    public void setMode(Context context, String mode) {
        // This can be called before init; in that case it writes to the shared "com.ralnezo.sdk" file.
        // init may later switch mPreference to a file named by the media key.
        if (mPreference == null) {
            mPreference = context.getSharedPreferences("com.ralnezo.sdk", Context.MODE_PRIVATE);
        }
        mPreference.edit().putString("gad_mode", mode).apply();
    }

    public String getMode() {
        // Returns an empty string when no mode is stored in the current file.
        return mPreference.getString("gad_mode", "");
    }

    public void clearParticipation() {
        mLocalParticipationList.clear();
    }

    public void addParticipation(String item) {
        mLocalParticipationList.add(item);
    }

    public void addParticipations(String[] participation) {
        mLocalParticipationList.addAll(participation);
    }

    public LiveData<ArrayList<String>> getLocalParticipationList() {
        // Returns the AdRecord itself, so observers see every in-place change that AdRecord saves;
        // the other list getters work the same way.
        return mLocalParticipationList;
    }

    /**
     * Clears all five lists, each saved and published on its own; nothing is sent to the server.
     */
    public void clearLocalHistory() {
        mLocalJoinList.clear();
        mLocalMissionList.clear();
        mLocalCompleteList.clear();
        mLocalHiddenList.clear();
        mLocalParticipationList.clear();
    }

    public LiveData<ArrayList<String>> getHiddenList() {
        return mLocalHiddenList;
    }

    public void clearHiddenList() {
        mLocalHiddenList.clear();
    }

    public LiveData<ArrayList<String>> getLocalJoinList() {
        return mLocalJoinList;
    }

    public LiveData<ArrayList<String>> getLocalMissionList() {
        return mLocalMissionList;
    }

    public LiveData<ArrayList<String>> getLocalCompleteList() {
        return mLocalCompleteList;
    }

    public LiveData<AdvertisementsResponse> getAdvertisements() {
        return getAdvertisements(null);
    }

    public LiveData<AdvertisementsResponse> getAdvertisements(AdTypeFilter filter) {

        // Empty lists mean no filter: a null filter, or a filter whose list is empty, sends empty
        // type and block lists.
        List<Integer> type = new ArrayList<>();
        List<Integer> block = new ArrayList<>();

        if (filter != null) {
            if (filter.getTypes().size() > 0) {
                type = filter.getTypes();
            }

            if (filter.getBlocks().size() > 0) {
                block = filter.getBlocks();
            }
        }

        final MediatorLiveData<AdvertisementsResponse> result = new MediatorLiveData<>();

        result.addSource(mService.getAdvertisements(mMediaKey, type, block), response -> {
            // The body is posted even for a non-zero code, so callers must check getCode; only
            // code 0 updates mUnit.
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != 0) {
                    Log.w("GPADEV", "getAdvertisements() " +
                            response.body.getCode() + ":" +
                            response.body.getMessage());
                } else {
                    mUnit = response.body.getUnit();
                }
                result.postValue(response.body);
            } else {
                // Transport failures and missing bodies both post null.
                result.postValue(null);
                Log.w("GPADEV", "getAdvertisements() failed to get advertisement");
            }
        });

        return result;
    }

    public String getPointUnit() {
        return mUnit;
    }

    public LiveData<JoinListResponse> getJoinList() {
        final MediatorLiveData<JoinListResponse> result = new MediatorLiveData<>();

        // Uses mUserId as it is when called, so setUserId beforehand changes which user's list is
        // requested.
        result.addSource(mService.getJoinList(mMediaKey, mUserId), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != 0) {
                    Log.w("GPADEV", "getJoinList() " +
                            response.body.getCode() + ":" +
                            response.body.getMessage());
                }
                result.postValue(response.body);
            } else {
                Log.w("GPADEV", "getJoinList() failed to get join list");
                result.postValue(null);
            }
        });

        return result;
    }

    public void completeLocally(String advertisementKey) {
        // AdRecord.add ignores keys already present, so repeated calls leave a single entry.
        mLocalCompleteList.add(advertisementKey);
    }

    public void hideAdvertisement(String advertisementKey) {
        // item will be added only if item does not exist in list
        mLocalHiddenList.add(advertisementKey);
    }

    public LiveData<JoinResponse> checkJoin(
            String advertisementKey,
            String message,
            String type
    ) {
        MediatorLiveData<JoinResponse> result = new MediatorLiveData<>();

        result
                .addSource(mService.checkJoin(
                        mMediaKey,
                        advertisementKey,
                        mUserId,
                        getAdid(),
                        message,
                        type),
                        response -> {
                            if (response != null && response.isSuccessful() && response.body != null) {
                                // Any successful response with a body marks the key as joined,
                                // whatever its code; a join with status 1 also marks it complete.
                                mLocalJoinList.add(advertisementKey);

                                Join join = response.body.getJoin();

                                if (join != null && join.getStatus() == 1) {
                                    mLocalCompleteList.add(advertisementKey);
                                }

                                // postValue hands the body to the main thread later, so the list
                                // updates above and the participation update below are in place
                                // before observers receive it.
                                result.postValue(response.body);

                                // code 22 carries participation info; remember its key locally
                                if (response.body.getCode() != 0) {
                                    // Only code 22 is looked at; other non-zero codes leave the
                                    // participation list unchanged, and a null or empty filter1 is
                                    // skipped.
                                    if (response.body.getCode() == 22) {
                                        if (response.body.getParticipation() != null) {
                                            String prevKey = response.body.getParticipation().getFilter1();
                                            if (!TextUtils.isEmpty(prevKey)) {
                                                mLocalParticipationList.add(prevKey);
                                            }
                                        }
                                    }
                                }
                            } else {
                                result.postValue(null);
                                Log.w("GPADEV", "checkJoin() failed to get history");
                            }
                        });

        return result;
    }

    public LiveData<RewardResponse> requestComplete(final String key, final String answer) {
        MediatorLiveData<RewardResponse> result = new MediatorLiveData<>();

        result.addSource(mService.joinComplete(mMediaKey, key, mUserId, getAdid(), answer), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                // Unlike checkJoin, the local lists change only for code 0; a non-zero code is
                // logged and the body still posted.
                if (response.body.getCode() != 0) {
                    Log.w("GPADEV", "requestComplete() " +
                            response.body.getCode() + ":" +
                            response.body.getMessage());
                } else {
                    // complete advertisement at local history immediately
                    mLocalCompleteList.add(key);

                    // add participation
                    if (response.body.getParticipation() != null) {
                        String prevKey = response.body.getParticipation().getFilter1();
                        if (!TextUtils.isEmpty(prevKey)) {
                            mLocalParticipationList.add(prevKey);
                        }
                    }
                }
                result.postValue(response.body);
            } else {
                result.postValue(null);
                Log.w("GPADEV", "requestComplete() failed to complete");
            }
        });

        return result;
    }

    public LiveData<RewardResponse> action(final String key, final String message) {
        MediatorLiveData<RewardResponse> result = new MediatorLiveData<>();

        // Changes no local list; it only relays the body, or null on failure.
        result.addSource(mService.action(mMediaKey, key, mUserId, getAdid(), message), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                result.postValue(response.body);
                if (response.body.getCode() != 0) {
                    Log.w("GPADEV", "action() " + response.body.getCode() + ":" + response.body.getMessage());
                }
            } else {
                result.postValue(null);
                Log.w("GPADEV", "action() failed to complete");
            }
        });

        return result;
    }

    public LiveData<AdvertisementResponse> getAdvertisement(final String key) {
        MediatorLiveData<AdvertisementResponse> result = new MediatorLiveData<>();

        // Failures post null with no log line.
        result.addSource(mService.getAdvertisement(mMediaKey, key), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != 0) {
                    Log.w("GPADEV", "getAdvertisement() " +
                            response.body.getCode() + ":" +
                            response.body.getMessage());
                }
                result.postValue(response.body);
            } else {
                result.postValue(null);
            }
        });

        return result;
    }

    public LiveData<MissionListResponse> getMissions() {
        MediatorLiveData<MissionListResponse> result = new MediatorLiveData<>();

        // Only reads the mission list; local progress is tracked separately through
        // missionInProgress, resetMissionProgress and submitMission.
        result.addSource(mService.getMissions(mMediaKey, mUserId), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != 0) {
                    Log.w("GPADEV", "getMissions() " +
                            response.body.getCode() + ":" +
                            response.body.getMessage());
                }
                result.postValue(response.body);
            } else {
                result.postValue(null);
                Log.w("GPADEV", "getMissions() failed to get mission list");
            }
        });

        return result;
    }

    // marks mission as in progress locally
    public void missionInProgress(final String key) {
        mLocalMissionList.add(key);
    }
    public void resetMissionProgress(final String key) {
        // Removing a key that is not in the list changes nothing and triggers no save.
        mLocalMissionList.remove(key);
    }
    public void setCurrentAdvertisement(final Advertisement advertisement) {
        mCurrentAdvertisement.setValue(advertisement);
    }

    public LiveData<Advertisement> getCurrentAdvertisement() {
        return mCurrentAdvertisement;
    }

    public LiveData<RewardListResponse> getRewards() {
        MediatorLiveData<RewardListResponse> result = new MediatorLiveData<>();

        result.addSource(mService.getRewards(mMediaKey, mUserId), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                if (response.body.getCode() != 0) {
                    Log.w("GPADEV", "getRewards() " +
                            response.body.getCode() + ":" +
                            response.body.getMessage());
                } else {
                    // reward list means 'complete' list
                    response.body.getItems().forEach(item -> {
                        // Every reward item's advertisement key goes into the complete list; keys
                        // already there are skipped by AdRecord.add.
                        mLocalCompleteList.add(item.getAdvertisement().getKey());
                    });
                }
                result.postValue(response.body);
            } else {
                result.postValue(null);
                Log.w("GPADEV", "getRewards() failed to get reward list");
            }
        });

        return result;
    }

    public LiveData<MissionResponse> submitMission(
            final String key,
            final String msg,
            final CharSequence chk,
            final MultipartBody.Part[] files) {
        MediatorLiveData<MissionResponse> result = new MediatorLiveData<>();
        result.addSource(mService.submitMission(mMediaKey, key, mUserId, msg, chk, files), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                // The key is recorded as in progress on any successful response with a body, even
                // when the code is non-zero.
                mLocalMissionList.add(key);
                result.postValue(response.body);
                if (response.body.getCode() != 0) {
                    Log.w("GPADEV", "submitMission() " +
                            response.body.getCode() + ":" +
                            response.body.getMessage());
                }
            } else {
                MissionResponse error = null;

                // A failure whose message contains "Broken pipe" becomes a MissionResponse with
                // the response code and a fixed user-facing message; every other failure posts
                // null.
                if (response != null && response.errorMessage != null && response.errorMessage.contains("Broken pipe")) {
                    error = new MissionResponse();
                    error.setCode(response.code);
                    error.setMessage("첨부파일 용량을 초과하지 않았는지 다시 확인 바랍니다.");
                }

                result.postValue(error);
                Log.w("GPADEV", "submitMission() failed to complete");
            }
        });

        return result;
    }

    public LiveData<Inquiry> inquire(String category, String content, MultipartBody.Part file) {
        MediatorLiveData<Inquiry> result = new MediatorLiveData<>();

        LiveData<ApiResponse<InquiryResponse>> r;
        // The overload with a file part is used only when a file is given; both send the account
        // from getAccount, which may be null.
        if (file != null) {
            r = mService.inquire(mMediaKey, category, mUserId, getAccount(), content, file);
        } else {
            r = mService.inquire(mMediaKey, category, mUserId, getAccount(), content);
        }

        result.addSource(r, response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                // Posts only the inner Inquiry, and null for any non-zero code, so observers never
                // see the server's message.
                if (response.body.getCode() == 0) {
                    result.postValue(response.body.getInquiry());
                } else {
                    Log.w("GPADEV", "inquiry() " +
                            response.body.getCode() + ":" +
                            response.body.getMessage());
                    result.postValue(null);
                }
            } else {
                Log.w("GPADEV", "inquiry() failed to inquire");
                result.postValue(null);
            }
        });

        return result;
    }

    public void setAccount(String account) {
        // Preferences are written before the field; an empty or null account also calls
        // removeHistory(false).
        mPreference.edit().putString(PREF_ACCOUNT, account).apply();
        mAccount = account;

        if (TextUtils.isEmpty(account)) {
            removeHistory(false);
        }
    }

    public String getAccount() {
        return mAccount;
    }

    public LiveData<GadResponse> removeHistory(boolean remoteDelete) {
        Log.d("GPADEV", "not debug mode!");
        return null;
    }


    public LiveData<ScriptResponse> getScript(String type) {
        MediatorLiveData<ScriptResponse> data = new MediatorLiveData<>();

        data.addSource(mService.getScript(type), response -> {
            // Posts response.body without checking isSuccessful; only a null response maps to
            // null, and log below behaves the same way.
            data.postValue(response != null ? response.body : null);
        });

        return data;
    }

    public LiveData<GadResponse> log(String message) {
        MediatorLiveData<GadResponse> data = new MediatorLiveData<>();

        data.addSource(mService.log(message), response -> {
            data.postValue(response != null ? response.body : null);
        });

        return data;
    }

    public LiveData<HistoryResponse> loadHistory() {
        MediatorLiveData<HistoryResponse> data = new MediatorLiveData<>();

        data.addSource(mService.loadHistories(mMediaKey, getAdid(), mUserId), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {

                // Like inquire, a non-zero code posts null instead of the body.
                if (response.body.getCode() != 0) {
                    Log.w("GPADEV", "loadHistory() " + response.body.getCode() + ":" +
                            response.body.getMessage());
                    data.postValue(null);
                } else {
                    data.postValue(response.body);
                }
            } else {
                data.postValue(null);
                Log.w("GPADEV", "loadHistory() failed to load history");
            }
        });

        return data;
    }

    public Target getTarget() {
        return mTarget;
    }

    public LiveData<GadResponse> publishAdvertisement(String key) {
        MediatorLiveData<GadResponse> data = new MediatorLiveData<>();

        // Sends only the key, without the media key or user ID that most other requests carry.
        data.addSource(mService.publishAdvertisement(key), response -> {
            if (response != null && response.isSuccessful() && response.body != null) {
                data.postValue(response.body);

                if (response.body.getCode() != 0) {
                    Log.w("GPADEV", "publishAdvertisement() " + response.body.getCode() + ":" +
                            response.body.getMessage());
                }
            } else {
                data.postValue(null);
                Log.w("GPADEV", "publishAdvertisement() failed to complete");
            }
        });

        return data;
    }

    public void useDebugServer(final Context context, boolean enable) {
        // Later requests use the new service, while LiveData already returned keeps its old
        // source; setup builds its own service, so a call made before init is replaced there.
        mService = new NetworkModule(context, enable).getService();
    }
}
