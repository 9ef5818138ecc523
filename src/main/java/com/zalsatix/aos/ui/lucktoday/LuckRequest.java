/*
 * Sends one fortune request as a URL-encoded EUC-KR form POST on a background thread and hands the
 * response body to a callback. The constructor builds the form body from the seven values.
 * requestAsync stores the callback and starts a RequestTask: its background step opens the
 * connection, writes the body and reads the reply, and its main-thread step chooses onSuccess or
 * onFailed. Because the callback is an instance field, a second requestAsync replaces the callback
 * that any task still running will call.
 */
package com.zalsatix.aos.ui.lucktoday;

import android.os.AsyncTask;
import android.util.Log;

import com.zalsatix.aos.biz.base.AppConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * This class processes request information and processes the result data.
 * Daily Fortune Request Process Class
 */
public class LuckRequest {

    /**
     * The fortune server's address, a setting: a run on another machine points it at its own server.
     */
    public static String serverUrl      = "http://goodday.araon.net/dayluck/dayluck.asp";

    /**
     * URL 정의
     */
    private final String url            = serverUrl;

    /**
     * Content Type 설정 값
     */
    private final String contentType    = "application/x-www-form-urlencoded; charset=euc-kr";

    /**
     * 바디 Data 설정 값
     * String name, String year, String month, String day, String hour, String minute, String calVal
     */
    private final String bodyTemplate   = "me__name=%s&byear=%s&bmonth=%s&bday=%s&bhour=%s&bminute=%s&blunsol=%s";

    /**
     * 요청 바디 파라미터
     */
    private String bodyParams           = "";

    /**
     * Callback interface
     */
    private ResultCallback callback    = null;

    /**
     * 비동기 Callback Interface
     */
    interface ResultCallback {
        void onSuccess(String result);
        void onFailed(String result);
    }

    /**
     * POST 연결을 열고 바디 파라미터를 전송
     * @return 연결, 실패 시 null
     */
    private final HttpURLConnection openPostConnection() {

        // Returns a connection whose request body has already been sent, or null if any step
        // throws; the caller then reads the status and the body from it.
        HttpURLConnection urlConnection;
        URL url;
        OutputStreamWriter outputStream;

        try {
            url = new URL(this.url);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setUseCaches(false);
            // Connect and read each time out after 30 seconds. A timeout shows up as an exception,
            // logged here while connecting or in doRequest while reading.
            urlConnection.setConnectTimeout(30000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-type", contentType);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            // The writer uses the platform default charset; the body is unchanged by it because
            // URL encoding has already reduced it to ASCII characters.
            outputStream = new OutputStreamWriter(urlConnection.getOutputStream());
            outputStream.write(bodyParams);
            outputStream.flush();
            outputStream.close();

            return urlConnection;
        } catch (Exception e) {
            Log.e(AppConfig.appNameUpper, "LuckyDataTask --> : request failed", e);
            return null;
        }
    }

    /**
     * Constructor Method
     */
    public LuckRequest(String name, String year, String month, String day, String hour,
                       String minute, String calVal){

        // Each value is percent-encoded as EUC-KR bytes before insertion, so '&' or '=' in a name
        // cannot split the form fields.
        bodyParams = String.format(bodyTemplate, encodeParam(name), encodeParam(year), encodeParam(month),
                                   encodeParam(day), encodeParam(hour), encodeParam(minute), encodeParam(calVal));

        Log.e(AppConfig.appNameUpper, "LuckyDataTask --> : {bodyParams: " + bodyParams + " }");
    }

    /**
     * 폼 파라미터 값을 URL 인코딩
     */
    private static String encodeParam(String value) {
        try {
            // EUC-KR matches the charset the content type declares and the one the response is
            // read in. An unsupported charset becomes an unchecked exception thrown from the
            // constructor.
            return URLEncoder.encode(value, "euc-kr");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 비동기 요청 실행
     */
    public void requestAsync(ResultCallback callback) {
        // Stored on the instance so onResult can read it once the task finishes.
        this.callback = callback;

        // The thread-pool executor lets this task run alongside other AsyncTasks instead of
        // waiting in the serial queue.
        new RequestTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * AsyncTask를 상속받아서 구현한 작업을 처리하는 Class
     */
    private class RequestTask extends AsyncTask<Void, Void, String> {
        protected  String  doRequest(Void... params) {
            HttpURLConnection urlConnection = openPostConnection();

            if(urlConnection != null) {
                int statusCode;

                try {
                    // A non-2xx status skips reading and returns an empty string rather than null,
                    // so the caller treats it as a success with empty text.
                    statusCode = urlConnection.getResponseCode();

                    BufferedReader bufferedReader;

                    StringBuilder sb = new StringBuilder();

                    if (statusCode >= 200 && statusCode <= 299) {
                        bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "euc-kr"));

                        String line;

                        while(true) {
                            line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            // readLine drops line breaks, so the returned HTML is joined into one
                            // line without separators.
                            sb.append(line);
                        }
                        bufferedReader.close();
                    }
                    return sb.toString();
                } catch(Exception e) {
                    e.printStackTrace();
                } finally {
                    // Disconnects in every case, including after an exception, which leaves the
                    // method to return null.
                    urlConnection.disconnect();
                }
            }
            return null;
        }

        protected  void  onResult(String result) {
            // Without a callback the result is dropped.
            if(callback == null) {
               return;
            }
            // Only null, from a failed connection or an exception, counts as failure; the text
            // passed to onFailed is always empty.
            if(result != null) {
               callback.onSuccess(result);
            } else {
               callback.onFailed("");
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            return doRequest(params);
        }

        @Override
        protected void onPostExecute(String s) {
            onResult(s);
        }
    }
}
