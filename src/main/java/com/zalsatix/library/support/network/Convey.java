/*
 * Builds one HTTP request against a configured server, sends it asynchronously through OkHttp, and
 * hands a typed result or a ConveyFailureEntity back on the main thread. Callers fill headers and
 * body with addHeader and addBody and optionally set media type, tag, timeout and server choice.
 * They then call requestCall, where makeOkHttpClient turns the accumulated state into URL, method,
 * body and a fresh client. OkHttp then calls onFailure or onResponse on its own thread. onResponse
 * maps the status code to a parsed instance of the response class or to a failure code, and
 * listener calls are posted through the main-looper handler.
 */
package com.zalsatix.library.support.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.zalsatix.library.support.util.JSONUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * T must have a no-argument constructor reachable by Class.newInstance, because successful
 * responses are parsed into a fresh instance of mResponseClass.
 */
public class Convey<T extends ConveyResponseEntity> implements Callback {
    /**
     * Error code constants; the ones used here go into ConveyFailureEntity.responseCode. In the
     * last error branch of onResponse, the code comes from the server body's code field instead.
     */
    public static final String CONVEY_ERROR_UNKNOWN         = "ZAC9001";    //onFailure(UnknownHost) 제외하고 모두 매칭.
    public static final String CONVEY_ERROR_JSON_PARSE      = "ZAC9002";    //응답 parsing에서 exception 발생하는 경우.
    public static final String CONVEY_ERROR_AUTH_TOKEN      = "ZAC9003";
    public static final String CONVEY_ERROR_FORCE_UPDATE    = "ZAC9004";
    public static final String CONVEY_ERROR_TEST            = "ZATEST";     //테스트키.
    public static final String CONVEY_ERROR_UPDATE          = "ZAUPDATE";   //테스트 업데이트 키.
    public static final String CONVEY_ERROR_MAINTENANCE     = "ZAC9503";    //503 = 서버 점검.
    public static final String CONVEY_ERROR_SIGNATURE_CHECK = "ZAC9490";    //490 = 유효하지 않은 서명으로 요청.
    public static final String CONVEY_ERROR_UNAUTHENTICATED = "ZAC9401";    //auth 401오류.
    public static final String CONVEY_ERROR_FORBIDDEN       = "ZAC9403";    //403 = 허용되지 않은 접근.
    public static final String CONVEY_ERROR_UNKNOWN_HOST    = "ZAC9999";    //UnknownHostException 발생하는 경우.

    /**
     * OkHttp callbacks arrive on a worker thread; listener calls are posted here so that
     * ConveyResponse methods run on the main thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final ConveyMethod mConveyMethod;
    private final Request.Builder mRequestBuilder;
    /**
     * Headers and body accumulate until requestCall; a later put with the same key overwrites the
     * earlier value.
     */
    private final HashMap<String, String> mRequestHeader;
    private final HashMap<String, Object> mRequestBody = new HashMap<>();
    private final String mRequestUrl;
    private final Class<T> mResponseClass;
    private       ConveyResponse<T> mConveyResponseListener;
    private       MediaType         mRequestMediaType = ConveyConfiguration.JSON;
    /**
     * A value of 0 or less means ConveyConfiguration.ConnectionTimeOutSecond is used; see
     * makeOkHttpClient.
     */
    private long mConnectionTimeOutSecond = 0;
    /**
     * Set in onResponse before any listener callback is posted, so it can be read from onSuccess
     * or onFailure. It stays null when the call failed without a response.
     */
    private String mResponseStr;
    private Call mOkHttpCall;
    private boolean isPointHomeServer = false;

    /**
     * Only urlPair.first is used as the path; the String[] half is not read.
     */
    public Convey(@NonNull ConveyMethod method, @NonNull Pair<String, String[]> urlPair, @NonNull Class<T> responseClass) {
        super();
        mRequestBuilder = new Request.Builder();
        mRequestHeader = new HashMap<>();
        mConveyMethod = method;
        mRequestUrl = urlPair.first;
        mResponseClass = responseClass;
    }

    public Convey(@NonNull ConveyMethod method, @NonNull String requestUrl, @NonNull Class<T> responseClass) {
        super();
        mRequestBuilder = new Request.Builder();
        mRequestHeader = new HashMap<>();
        mConveyMethod = method;
        mRequestUrl = requestUrl;
        mResponseClass = responseClass;
    }

    /**
     * Copies the accumulated headers, chooses the base URL, attaches a query string or a JSON
     * body, and returns a new client. It writes into mRequestBuilder, so it runs right before the
     * Request is built in requestCall.
     */
    private OkHttpClient makeOkHttpClient() {
        if(! mRequestHeader.isEmpty()) {
            for(String key : mRequestHeader.keySet()) {
                // Headers with a null or empty value are skipped rather than sent blank.
                if(!TextUtils.isEmpty(mRequestHeader.get(key))) {
                    mRequestBuilder.addHeader(key, mRequestHeader.get(key));
                }
            }
        }

        String domainUrl;

        // The base URL is read from static configuration at send time, so URL or POINTHOME_URL
        // must be set before requestCall.
        if(isPointHomeServer){
            domainUrl = ConveyConfiguration.POINTHOME_URL;
        } else {
            domainUrl = ConveyConfiguration.URL;
        }

        Log.e("asd", "{ " +
                "domainUrl: "+ domainUrl + ", " +
                "mRequestUrl: " + mRequestUrl + " }");

        // 1)ConveyMethod GET, DELETE는 Body를 넣을수 없기 때문에
        // 2)queryParameter를 만들어서 requestUrl 수정
        //그게 아니면 Body에 데이터를 담대.
        if(mConveyMethod == ConveyMethod.GET || mConveyMethod == ConveyMethod.DELETE) {
            // GET and DELETE carry no body: the body map becomes a query string instead. For
            // example, path /items with {page=2} gives domainUrl + "/items?page=2".
            mRequestBuilder.method(mConveyMethod.name(), null);

            String queryParameter = makeQueryParameter(mRequestBody);
            if(!TextUtils.isEmpty(queryParameter)) {
                mRequestBuilder.url(domainUrl + mRequestUrl + "?" + queryParameter);
            } else {
                mRequestBuilder.url(domainUrl + mRequestUrl);
            }
        } else {
            // Other methods serialize the whole body map as one JSON object, for example
            // {"name":"a"}, under mRequestMediaType, which is JSON unless setMediaType changed it.
            JSONObject jsonObject = new JSONObject(mRequestBody);
            String jsonString = jsonObject.toString();
            RequestBody requestBody = RequestBody.create(mRequestMediaType, jsonString);
            mRequestBuilder.method(mConveyMethod.name(), requestBody);
            mRequestBuilder.url(domainUrl + mRequestUrl);
        }

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // A positive per-request timeout overrides the global connect timeout; write and read
        // timeouts always come from ConveyConfiguration.
        long connectionTimeOut = ConveyConfiguration.ConnectionTimeOutSecond;
        if (mConnectionTimeOutSecond > 0) {
            connectionTimeOut = mConnectionTimeOutSecond;
        }
        clientBuilder.connectTimeout(connectionTimeOut, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(ConveyConfiguration.WriteTimeOutSecond, TimeUnit.SECONDS);
        clientBuilder.readTimeout(ConveyConfiguration.ReadTimeOutSecond, TimeUnit.SECONDS);

        return clientBuilder.build();
    }

    /**
     * Builds key=value pairs joined by &, URL-encoded as UTF-8 (a space becomes +). Pair order
     * follows HashMap iteration, not insertion order.
     */
    private String makeQueryParameter(Map<String, Object> bodyData) {
        StringBuilder queryParameterBuilder = new StringBuilder();

        try {
            for(String key : bodyData.keySet()) {
                String encodeKey = URLEncoder.encode(key, "UTF-8");
                // String.valueOf turns a null value into the text null, so the check below drops
                // only values whose string form is empty.
                String encodeValue = URLEncoder.encode(String.valueOf(bodyData.get(key)), "UTF-8");

                if(!TextUtils.isEmpty(encodeValue)) {
                    if(queryParameterBuilder.length() > 0) {
                        queryParameterBuilder.append("&");
                    }
                    queryParameterBuilder.append(encodeKey);
                    queryParameterBuilder.append('=');
                    queryParameterBuilder.append(encodeValue);
                }
            }

            return queryParameterBuilder.toString();
        }
        catch (Exception e) {
            // Any encoding failure yields an empty string, which makes the caller send the bare
            // URL with no query.
            return "";
        }
    }

    public void addHeader(@NonNull String key, @NonNull String value) {
        mRequestHeader.put(key, value);
    }

    public void addHeader(@NonNull HashMap<String, String> map) {
        for (String key : map.keySet()) {
            mRequestHeader.put(key, map.get(key));
        }
    }

    public void addBody(@NonNull String key, @NonNull Object value) {
        mRequestBody.put(key, value);
    }

    public void addBody(@NonNull HashMap<String, Object> map) {
        for (String key : map.keySet()) {
            mRequestBody.put(key, map.get(key));
        }
    }

    public void setMediaType(@NonNull MediaType mediaType) {
        mRequestMediaType = mediaType;
    }

    /**
     * The tag is read back in onResponse and handed to the response entity through initResponse;
     * untagged requests give an empty string.
     */
    public void setRequestTag(@NonNull String tag) {
        mRequestBuilder.tag(tag);
    }

    public void setPointHomeServer(boolean isPointHomeServer) {
        this.isPointHomeServer = isPointHomeServer;
    }

    // Convey 개체를 사용해서 요청한 내용에 응답받은 구조체를 string값으로 리턴한다.
    public String getResponseStr() {
        return mResponseStr;
    }

    /**
     * Connection Time Out Second 설정.
     * 0 이하이면 ConveyConfiguration.ConnectionTimeOutSecond 를 사용.
     *
     * @param second Connection Time Out Second
     */
    public void setConnectionTimeOut(long second) {
        mConnectionTimeOutSecond = second;
    }

    /**
     * Stores the listener before enqueueing because both callbacks read it. All configuration
     * calls must come before this one, since the request is built here.
     */
    public void requestCall(@NonNull ConveyResponse<T> conveyResponse) {
        mConveyResponseListener = conveyResponse;
        OkHttpClient okHttpClient = makeOkHttpClient();
        mOkHttpCall = okHttpClient.newCall(mRequestBuilder.build());
        mOkHttpCall.enqueue(this);
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // UnknownHostException, for example when no DNS or network is available, gets its own
        // code; every other I/O failure maps to CONVEY_ERROR_UNKNOWN. Both use responseInspect
        // false and pass the exception message and text as description and display.
        if(e instanceof UnknownHostException) {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mConveyResponseListener.onFailure(new ConveyFailureEntity(false,
                            CONVEY_ERROR_UNKNOWN_HOST,
                            e.getMessage(),
                            e.toString()));
                }
            });
        }else {
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mConveyResponseListener.onFailure(new ConveyFailureEntity(false,
                            CONVEY_ERROR_UNKNOWN,
                            e.getMessage(),
                            e.toString()));
                }
            });
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final int responseCode = response.code();
        // The body string is read once here and reused by logging, parsing and error handling,
        // since an OkHttp body can be consumed only once.
        String bodyStr = response.body().string();
        final String requestUrl = response.request().url().toString();
        // A missing tag becomes an empty string, so entities never receive a null tag from this
        // path.
        final String requestTag = (response.request().tag() != null) ? response.request().tag().toString() : "";

        // The raw body is inserted unquoted: status 200 with body {"a":1} gives { "ResponseCode":
        // 200 , "Body": {"a":1} }.
        mResponseStr = "{ " +
                "\"ResponseCode\": " + responseCode + " , " +
                "\"Body\": " + bodyStr + " }";

        //응답 로그 옵션이 켜져 있으면 전체 컨베이 로그
        if (ConveyConfiguration.AllowResponseLog) {
            try {
                StringBuilder msg = new StringBuilder();
                msg.append("Convey#LOG").append(System.getProperty("line.separator"));
                msg.append(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>").append(System.getProperty("line.separator"));
                msg.append("requestMethod: " + mConveyMethod.name()).append(System.getProperty("line.separator"));
                msg.append("requestUrl: " + requestUrl).append(System.getProperty("line.separator"));
                if (response.request().body() != null) {
                    msg.append("onRequest -> { RequestBody: " + new JSONObject(mRequestBody)
                            .toString() + " }").append(System.getProperty("line.separator"));
                }
                // Only the presence of an Authorization header is logged, never its value.
                if (mRequestHeader.get("Authorization") != null) {
                    // 토큰 값은 로그에 남기지 않는다.
                    msg.append("Authorization: <hidden>")
                            .append(System.getProperty("line.separator"));
                }
                msg.append("onResponseHeader -> { " + response.headers().toString() + " }")
                        .append(System.getProperty("line.separator"));
                msg.append("onResponseBody -> " + mResponseStr).append(System.getProperty("line.separator"));
                msg.append("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
                Log.d(ConveyConfiguration.TAG, msg.toString());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        //200~299 = 성공.
        if (response.isSuccessful()) {
            try {
                //model converting.
                final T responseEntity = mResponseClass.newInstance();
                responseEntity.initResponse(responseCode, requestUrl, requestTag);
                responseEntity.parseResponse(bodyStr);
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mConveyResponseListener.onSuccess(responseEntity);
                    }
                });

            } catch (Exception e) {
                // Any failure to create or parse the entity, not only a JSON error, is reported as
                // CONVEY_ERROR_JSON_PARSE with the exception message as description.
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //failure.
                        mConveyResponseListener.onFailure(new ConveyFailureEntity(false,
                                CONVEY_ERROR_JSON_PARSE,
                                e.getMessage(),
                                ""));
                    }
                });
                e.printStackTrace();
            }

            //503 MAINTENANCE - 서버 점검.
        } else if (responseCode == 503) {

            // For 503, the Retry-After header (empty if absent) becomes responseDisplay.
            // responseInspect is true for the status-specific failures 503, 401, 403 and 490,
            // marking them for the caller to handle first.
            final String retryAfter = response.header("Retry-After", "");
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    //ConveyFailureEntity error code >> ZAC9503, responseDisplay >> Retry-After 헤더값.
                    mConveyResponseListener.onFailure(new ConveyFailureEntity(true,
                            CONVEY_ERROR_MAINTENANCE,
                            "",
                            retryAfter));
                }
            });
            return;

            //401 UNAUTHENTICATED - 인증에 실패한 사용자.
        } else if (responseCode == 401) {

            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mConveyResponseListener.onFailure(new ConveyFailureEntity(true,
                            CONVEY_ERROR_UNAUTHENTICATED,
                            "",
                            ""));
                }
            });
            return;

            //403 FORBIDDEN - 허용되지 않은 접근.
            //    ConveyFailureEntity 의 responseCode = CONVEY_ERROR_FORBIDDEN
            //    ConveyFailureEntity 의 responseDescription = ""
        } else if (responseCode == 403) {

            // 403 and 490 share the same fixed display message but keep distinct codes, so callers
            // tell them apart by responseCode.
            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mConveyResponseListener.onFailure(new ConveyFailureEntity(true,
                            CONVEY_ERROR_FORBIDDEN,
                            "",
                            "허용되지 않은 접근입니다."));
                }
            });
            return;

            // 서명에 실패한 사용자.
        } else if (responseCode == 490) {

            mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    mConveyResponseListener.onFailure(new ConveyFailureEntity(true,
                            CONVEY_ERROR_SIGNATURE_CHECK,
                            "",
                            "허용되지 않은 접근입니다."));
                }
            });
            return;

            //그외 오류.
        } else {
            //body 스트링값이 없는 경우.
            if(TextUtils.isEmpty(bodyStr)) {
                // Other non-2xx statuses with no body cannot be parsed, so they become
                // CONVEY_ERROR_UNKNOWN with empty texts.
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //failure
                        mConveyResponseListener.onFailure(new ConveyFailureEntity(false,
                                CONVEY_ERROR_UNKNOWN,
                                "",
                                ""));
                    }
                });
                return;
            }

            try {
                // The error body is expected as a JSON object with optional code, message, data
                // and appendix keys. A body that is not a JSON object lands in the catch and is
                // reported as CONVEY_ERROR_JSON_PARSE.
                final ConveyFailureEntity.ResponseData responseData;

                //오류 body를 json으로 파싱.
                JSONObject jsonObject = new JSONObject(bodyStr);
                responseData = new ConveyFailureEntity.ResponseData();

                // The server's own code and message become responseCode and responseDisplay of the
                // failure.
                final String errorCode = JSONUtils.getString(jsonObject, "code");
                final String responseDisplay = JSONUtils.getString(jsonObject, "message");

                JSONObject data = JSONUtils.getJSONObject(jsonObject, "data");
                if(data != null) {
                    // hasData is set only when a data object exists, and it is the first thing
                    // isJoinable checks.
                    responseData.hasData = true;
                    responseData.email = JSONUtils.getString(data, "email");
                    responseData.emailVerified = JSONUtils.getBoolean(data, "emailVerified", false);
                    responseData.originProvider = JSONUtils.getString(data, "originProvider");
                    responseData.providerUserID = JSONUtils.getString(data, "providerUserID");
                    responseData.userID = JSONUtils.getString(data, "userID");
                    responseData.photo = JSONUtils.getString(data, "photo");
                }

                final StringBuilder responseDescriptionBuilder = new StringBuilder();
                JSONObject appendix = JSONUtils.getJSONObject(jsonObject, "appendix");
                if(appendix != null) {

                    //reason, stack, traceId
                    String reason = JSONUtils.getString(appendix, "reason");
                    String stack = JSONUtils.getString(appendix, "stack");
                    // The trace id comes from the response header, not the appendix, yet it is
                    // only added when an appendix object exists.
                    String traceId = response.header("X-TRACE-ID", "");

                    // Each present part becomes its own line, in the order trace id, reason,
                    // stack. For example, a reason of "bad input" alone gives "REASON: bad input"
                    // followed by a line separator.
                    if(!TextUtils.isEmpty(traceId)) {
                        responseDescriptionBuilder.append("X-TRACE-ID: ");
                        responseDescriptionBuilder.append(traceId);
                        responseDescriptionBuilder.append(System.getProperty("line.separator"));
                    }

                    if(!TextUtils.isEmpty(reason)) {
                        responseDescriptionBuilder.append("REASON: ");
                        responseDescriptionBuilder.append(reason);
                        responseDescriptionBuilder.append(System.getProperty("line.separator"));
                    }

                    if(!TextUtils.isEmpty(stack)) {
                        responseDescriptionBuilder.append("STACK: ");
                        responseDescriptionBuilder.append(stack);
                        responseDescriptionBuilder.append(System.getProperty("line.separator"));
                    }
                }

                // The description builder is complete before posting, so the main-thread runnable
                // reads the finished text.
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //failure
                        mConveyResponseListener.onFailure(new ConveyFailureEntity(false,
                                errorCode,
                                responseDescriptionBuilder.toString(),
                                responseDisplay,
                                responseData));
                    }
                });
            } catch (Exception e) {
                // Parse errors here reuse CONVEY_ERROR_JSON_PARSE with responseInspect false, the
                // same as a failed success parse.
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //failure.
                        mConveyResponseListener.onFailure(new ConveyFailureEntity(false,
                                CONVEY_ERROR_JSON_PARSE,
                                e.getMessage(),
                                ""));
                    }
                });
                e.printStackTrace();
            }
        }
    }
}
