/*
 * Provides the offerwall's entry points: opening the offerwall as an activity or a fragment, and
 * asking the server for earned ad points, for a user's point balance, or to spend points. Each
 * entry first records the user in the DeviceInfo singleton. The screen entries also save style
 * colors to shared preferences before the screen is created. Network calls run through ApiClient
 * and report back through listener callbacks. The point calls return a transaction key at once and
 * pass a validator hash to the listener, which isValidTransaction can recheck from the user id,
 * point and key.
 */
package kr.mibemex.offerwall_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

import kr.mibemex.offerwall_sdk.core.DeviceInfo;
import kr.mibemex.offerwall_sdk.util.DeviceUtils;
import kr.mibemex.offerwall_sdk.util.Digest;
import kr.mibemex.offerwall_sdk.util.PrefsHelper;
import kr.mibemex.offerwall_sdk.api.ApiCallbacks;
import kr.mibemex.offerwall_sdk.api.ApiClient;
import kr.mibemex.offerwall_sdk.e.ApiRequest;
import kr.mibemex.offerwall_sdk.api.ApiResponse;
import kr.mibemex.offerwall_sdk.screens.ads.AdActivity;
import kr.mibemex.offerwall_sdk.screens.ads.AdFragmentFactory;

@Keep
public final class IveOfferwall {

    public static final String TAG = "IveOfferWall";

    @Keep
    public enum Sex {
        NONE,
        MALE,
        FEMALE
    }

    /**
     * Holds the user passed to DeviceInfo; age defaults to 0 and sex to NONE until set.
     */
    @Keep
    public static class UserData {

        private String mUserId;
        private int mAge = 0;
        private Sex mSex = Sex.NONE;

        public UserData(String userId) {
            mUserId = userId;
        }

        public String getUserId() {
            return mUserId;
        }
        public int getAge() {
            return mAge;
        }
        public Sex getSex() {
            return mSex;
        }

        public void setAge(int age) {
            mAge = age;
        }
        public void setSex(Sex sex) {
            mSex = sex;
        }
    }

    /**
     * Builds a style from the resource colors and delegates to the three-argument overload.
     */
    public static Fragment createFragment(Context context, UserData userData) {

        IveOfferwallStyle style = makeDefaultStyle(context);

        return createFragment(context, userData, style);
    }

    /**
     * DeviceInfo and the stored style are both set before the fragment is made; the factory is
     * given an empty tab name.
     */
    public static Fragment createFragment(Context context, UserData userData, IveOfferwallStyle style) {

        DeviceInfo.getInstance().init(context, userData);

        setStyle(context, style);

        String tabName = "";
        Fragment fragment = AdFragmentFactory.create(tabName);

        return fragment;
    }

    /**
     * Queries the points earned from ads, sending the app code, OS, user id and device id. The
     * result arrives later on the listener; a null listener is allowed, and the result is then
     * dropped.
     */
    public static void getEarnAdPoints(final Context context, UserData userData, final GetEarnAdPointsListener listener) {

        DeviceInfo.getInstance().init(context, userData);

        ApiRequest request = new ApiRequest.ApiRequestBuilder("/sdk/ad/points", ApiRequest.HttpMethod.GET)
                .param("appcode", DeviceInfo.getInstance().getAppCode(context))
                .param("os", DeviceUtils.getOs())
                .param("uid", DeviceInfo.getInstance().getUserId(context))
                .param("dvc", DeviceInfo.getInstance().getDeviceId())
                .build();

        ApiClient apiClient = new ApiClient(context);
        apiClient.execute(request, new ApiCallbacks.ApiResultListener() {
            @Override
            public void onIveApiSuccess(ApiRequest apiRequest, ApiResponse response) {
                // A missing or non-numeric "points" field makes Long.parseLong throw before the
                // listener is reached.
                long points = Long.parseLong(response.field("points"));

                if (listener != null) {
                    listener.onGetEarnAdPointsComplete(true, points, "");
                }
            }

            @Override
            public void onIveApiFail(ApiRequest apiRequest, ApiResponse response) {
                if (listener != null) {
                    // Failure reports zero points together with the server message.
                    listener.onGetEarnAdPointsComplete(false, 0, response.msg);
                }
            }
        });
    }

    /**
     * OfferwallSdk용 Activity를 연다. 일반적인 Activity처럼 Intent를 이용해 열린다.
     *
     * @param activity  activity 참조.
     * @param userData  user data
     */
    public static void openActivity(Activity activity, UserData userData) {
        IveOfferwallStyle style = makeDefaultStyle(activity);
        openActivity(activity, userData, style);
    }

    /**
     * Initialises DeviceInfo and writes the style before startActivity, so both are done before
     * AdActivity is launched.
     */
    public static void openActivity(Activity activity, UserData userData, IveOfferwallStyle style) {

        DeviceInfo.getInstance().init(activity, userData);

        setStyle(activity, style);

        activity.startActivity(new Intent(activity, AdActivity.class));

    }

    /**
     * Same as the four-argument overload, but with a style built from the resource colors.
     */
    public static void openActivityForResult(Activity activity,
                                             UserData userData,
                                             int requestCode) {

        IveOfferwallStyle style = makeDefaultStyle(activity);
        openActivityForResult(activity, userData, requestCode, style);
    }

    /**
     * Launches AdActivity for a result, so the caller's onActivityResult later receives
     * requestCode.
     */
    public static void openActivityForResult(Activity activity,
                                             UserData userData,
                                             int requestCode,
                                             IveOfferwallStyle style) {

        DeviceInfo.getInstance().init(activity, userData);

        setStyle(activity, style);

        activity.startActivityForResult(new Intent(activity, AdActivity.class), requestCode);
    }

    public interface GetPointListener {
        void onGetPointComplete(boolean success, long point, String msg, String validator);
    }

    public interface UsePointListener {
        void onUsePointComplete(boolean success, long point, String msg, String validator);
    }

    public interface GetEarnAdPointsListener {
        void onGetEarnAdPointsComplete(boolean success, long point, String msg);
    }

    /**
     * The operation name is mixed into the transaction key, so a get and a use made by the same
     * user in the same millisecond give different keys.
     */
    public enum Op {
        GET_POINT,
        USE_POINT
    }

    /**
     * Fetches a user's point balance; unlike the screen entries it only sets the user id in
     * DeviceInfo rather than running init. The transaction key is made before the request and
     * returned right away, while the balance arrives later on the listener. The caller keeps the
     * key to check the validator with isValidTransaction.
     */
    public static String getPoint(final Context context, final String userId, final GetPointListener listener) {

        final String transactionKey = makeTransactionKey(userId, Op.GET_POINT);

        DeviceInfo.getInstance().setUserId(context, userId);

        ApiRequest request = new ApiRequest.ApiRequestBuilder("/sdk/media_user/get_point", ApiRequest.HttpMethod.GET)
                .param("appcode", DeviceInfo.getInstance().getAppCode(context))
                .param("uid", DeviceInfo.getInstance().getUserId(context))
                .param("dvc", DeviceInfo.getInstance().getDeviceId())
                .build();

        ApiClient apiClient = new ApiClient(context);
        apiClient.execute(request, new ApiCallbacks.ApiResultListener() {
            @Override
            public void onIveApiSuccess(ApiRequest apiRequest, ApiResponse response) {
                long point = Long.parseLong(response.field("point"));

                // The validator ties this user, this balance and this transaction key together.
                String validator = makeHash(userId, point, transactionKey);

                if (listener != null) {
                    listener.onGetPointComplete(true, point, "", validator);
                }
            }

            @Override
            public void onIveApiFail(ApiRequest apiRequest, ApiResponse response) {
                // On failure the cached balance is reset to 0, and the validator is made for 0, so
                // it still matches the point passed to the listener.
                DeviceInfo.getInstance().setPoint(0);

                String validator = makeHash(userId, 0, transactionKey);

                if (listener != null) {
                    listener.onGetPointComplete(false, 0, response.msg, validator);
                }
            }
        });

        return transactionKey;
    }

    /**
     * Rebuilds the hash from the same three inputs the callbacks used. For userId "u1", point 100
     * and key "K", the hashed source is "u1100K", so a changed point gives a different source
     * string.
     */
    public static boolean isValidTransaction(String userId, long point, String transactionKey, String validator) {
        String key = makeHash(userId, point, transactionKey);

        return key.equals(validator);
    }

    /**
     * Spends points with a POST and, like getPoint, returns its transaction key before the result
     * arrives.
     */
    public static String usePoint(final Context context, final String userId, int point, final UsePointListener listener) {
        final String transactionKey = makeTransactionKey(userId, Op.USE_POINT);

        DeviceInfo.getInstance().setUserId(context, userId);

        ApiRequest request = new ApiRequest.ApiRequestBuilder("/sdk/media_user/use_point", ApiRequest.HttpMethod.POST)
                .param("appcode", DeviceInfo.getInstance().getAppCode(context))
                .param("uid", DeviceInfo.getInstance().getUserId(context))
                .param("dvc", DeviceInfo.getInstance().getDeviceId())
                .param("point", String.valueOf(point))
                .build();

        ApiClient apiClient = new ApiClient(context);
        apiClient.execute(request, new ApiCallbacks.ApiResultListener() {
            @Override
            public void onIveApiSuccess(ApiRequest apiRequest, ApiResponse response) {

                long remainPoint = Long.parseLong(response.field("point"));
                // The server's remaining balance becomes the cached point, which the failure
                // branch reports.
                DeviceInfo.getInstance().setPoint(remainPoint);

                String validator = makeHash(userId, remainPoint, transactionKey);

                if (listener != null) {
                    listener.onUsePointComplete(true, remainPoint, "", validator);
                }
            }

            @Override
            public void onIveApiFail(ApiRequest apiRequest, ApiResponse response) {

                // On failure the balance cached in DeviceInfo is reported, with a validator made
                // for that same value.
                long remainPoint = DeviceInfo.getInstance().getPoint();

                String validator = makeHash(userId, remainPoint, transactionKey);

                if (listener != null) {
                    listener.onUsePointComplete(false, remainPoint, response.msg, validator);
                }
            }
        });

        return transactionKey;
    }

    /**
     * Writes seven colors and the list type to shared preferences under fixed keys. For each key
     * the style's color is read with the matching resource color as the second argument; these are
     * the same colors makeDefaultStyle uses. apply commits the edits together without blocking the
     * caller.
     */
    private static void setStyle(final Context context, final IveOfferwallStyle style) {

        Resources resources = context.getResources();

        SharedPreferences.Editor editor = PrefsHelper.getEditor(context);
        editor.putInt("kr.mibemex.offerwall_sdk.style.status_bar", style.getColor("kr.mibemex.offerwall_sdk.style.status_bar", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorPrimaryDark)));
        editor.putInt("kr.mibemex.offerwall_sdk.style.tool_bar_bg", style.getColor("kr.mibemex.offerwall_sdk.style.tool_bar_bg", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorPrimary)));
        editor.putInt("kr.mibemex.offerwall_sdk.style.tool_bar_text", style.getColor("kr.mibemex.offerwall_sdk.style.tool_bar_text", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorIndex01)));
        editor.putInt("kr.mibemex.offerwall_sdk.style.button_bg", style.getColor("kr.mibemex.offerwall_sdk.style.button_bg", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorIndex03)));
        editor.putInt("kr.mibemex.offerwall_sdk.style.button_text", style.getColor("kr.mibemex.offerwall_sdk.style.button_text", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorIndex01)));
        editor.putInt("kr.mibemex.offerwall_sdk.style.accent_text", style.getColor("kr.mibemex.offerwall_sdk.style.accent_text", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorIndex03)));
        editor.putInt("kr.mibemex.offerwall_sdk.style.tab_indicator", style.getColor("kr.mibemex.offerwall_sdk.style.tab_indicator", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorAccent)));

        // The list type is taken from the style as is; makeDefaultStyle does not set it.
        editor.putString("pref_key_list_type", style.getType());

        editor.apply();
    }

    /**
     * Fills the seven style keys with the resource colors and leaves the list type unset.
     */
    private static IveOfferwallStyle makeDefaultStyle(final Context context) {

        Resources resources = context.getResources();

        IveOfferwallStyle style = new IveOfferwallStyle();
        style.setColor("kr.mibemex.offerwall_sdk.style.status_bar", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorPrimaryDark));
        style.setColor("kr.mibemex.offerwall_sdk.style.tool_bar_bg", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorPrimary));
        style.setColor("kr.mibemex.offerwall_sdk.style.tool_bar_text", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorIndex01));
        style.setColor("kr.mibemex.offerwall_sdk.style.button_bg", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorIndex03));
        style.setColor("kr.mibemex.offerwall_sdk.style.button_text", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorIndex01));
        style.setColor("kr.mibemex.offerwall_sdk.style.accent_text", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorIndex03));
        style.setColor("kr.mibemex.offerwall_sdk.style.tab_indicator", resources.getColor(R.color.kr_mibemex_offerwall_sdk_colorAccent));

        return style;
    }

    /**
     * Builds the key from the user id, the current time in milliseconds and the operation name.
     * For user "u1" at 5000 ms doing GET_POINT, the source is "u15000GET_POINT", which is then
     * hashed.
     */
    private static String makeTransactionKey(final String userId, final Op op) {
        String source = userId + Calendar.getInstance().getTimeInMillis() + op;

        try {
            return Digest.hash(source);
        } catch (Exception e) {
            // fall back to Base64 when hashing fails
        }

        // When hashing throws, the key is the Base64 of the source, encoded with flag 0, which is
        // Base64.DEFAULT.
        return Base64.encodeToString(source.getBytes(), 0);
    }

    /**
     * Concatenates the user id, point and transaction key and hashes them with the same fallback
     * as makeTransactionKey, so the callbacks and isValidTransaction produce equal output for
     * equal inputs.
     */
    private static String makeHash(final String userId, final long point, final String transactionKey) {
        String source = userId + point + transactionKey;

        try {
            return Digest.hash(source);
        } catch (Exception e) {
            // fall back to Base64 when hashing fails
        }

        return Base64.encodeToString(source.getBytes(), 0);
    }
}
