package kakao;

import android.content.Context;

import com.kakao.sdk.common.KakaoSdk;

/** Starts the Kakao SDK with the app's native key and the custom scheme its sign-in returns to. */
public final class KakaoInitializer {

    private KakaoInitializer() {
    }

    public static void initialize(Context context, String appKey, String customScheme, Boolean loggingEnabled) {
        KakaoSdk.init(context, appKey, customScheme, loggingEnabled);
    }
}
