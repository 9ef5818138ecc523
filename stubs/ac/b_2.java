// Stand-in for a game-platform offerwall SDK's singleton: keeps the app key and user id; h opens its (absent) list screen.
package ac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class b_2 {
    public static final String ACTION_OPEN = "ac.GAME_PLATFORM_LIST";
    private static final b_2 INSTANCE = new b_2();
    private String appKey;
    private String userId;

    public static b_2 e() {
        return INSTANCE;
    }

    /** Setup: keeps the app key and the user id. */
    public void f(Context context, String appKey, String userId) {
        this.appKey = appKey;
        this.userId = userId;
    }

    /** Opens the list; false when setup has not run. */
    public boolean h(Activity activity) {
        if (appKey == null) {
            return false;
        }
        activity.startActivity(new Intent(ACTION_OPEN).putExtra("appKey", appKey).putExtra("userId", userId));
        return true;
    }
}
