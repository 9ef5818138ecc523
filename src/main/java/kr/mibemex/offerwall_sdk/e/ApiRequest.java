/*
 * Immutable description of one server call, assembled with ApiRequestBuilder. The builder keeps
 * params in a LinkedHashMap, so encoding follows insertion order. Putting a key a second time
 * keeps the last value. build copies the map, so later param calls on the same builder do not
 * change requests already built.
 */
package kr.mibemex.offerwall_sdk.e;

import java.util.LinkedHashMap;
import java.util.Map;

/** A request to the offerwall server: a path, a method and its parameters. */
public class ApiRequest {
    public enum HttpMethod {
        GET,
        POST
    }

    public final String path;
    public final HttpMethod method;
    public final Map<String, String> params;

    private ApiRequest(ApiRequestBuilder builder) {
        this.path = builder.path;
        this.method = builder.method;
        this.params = new LinkedHashMap<>(builder.params);
    }

    public static class ApiRequestBuilder {
        private final String path;
        private final HttpMethod method;
        private final Map<String, String> params = new LinkedHashMap<>();

        public ApiRequestBuilder(String path, HttpMethod method) {
            this.path = path;
            this.method = method;
        }

        public ApiRequestBuilder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        /** The same as addParam. */
        public ApiRequestBuilder param(String key, String value) {
            return addParam(key, value);
        }

        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }
}
