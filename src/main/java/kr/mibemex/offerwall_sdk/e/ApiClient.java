/*
 * Performs one blocking HTTP call per ApiRequest and turns the outcome into an ApiResponse.
 * execute joins serverUrl and the request path, form-encodes the params, and sends them in the
 * query for GET or in the body for POST. Statuses of 400 and above, and any IOException, become
 * responses with code "E" instead of thrown exceptions. Other bodies go to ApiResponse.parse.
 * serverUrl is one mutable static shared by every instance.
 */
package kr.mibemex.offerwall_sdk.e;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Sends an ApiRequest to the offerwall server on the calling thread (callers run off the main thread). */
public class ApiClient {
    /** The offerwall server; a host app or test points it elsewhere. */
    public static String serverUrl = "https://offerwall.example";

    public ApiClient(Context context) {
    }

    public ApiResponse execute(ApiRequest request) {
        HttpURLConnection connection = null;
        try {
            String query = encode(request.params);
            String url = serverUrl + request.path;
            // Params are appended only for GET; a GET with no params gets no trailing "?".
            if (request.method == ApiRequest.HttpMethod.GET && !query.isEmpty()) {
                url += "?" + query;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(request.method.name());
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            if (request.method == ApiRequest.HttpMethod.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode sends the request. For 4xx and 5xx statuses getInputStream would
            // throw, so the error stream is read instead. That stream can be null, which gives an
            // empty body.
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : read(in);
            if (status >= 400) {
                return new ApiResponse("E", "HTTP " + status, body);
            }
            return ApiResponse.parse(body);
        } catch (IOException e) {
            // The exception message can be null; String.valueOf turns it into the text "null".
            return new ApiResponse("E", String.valueOf(e.getMessage()), "");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes only between pairs, in map order; a null value encodes as empty.
            // For example, {a=1, b=null} becomes "a=1&b=".
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only after everything is read, so a multibyte character split
            // across two 4096-byte chunks stays intact.
            return out.toString("UTF-8");
        }
    }
}
