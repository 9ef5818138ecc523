package vellezo.offerwall;

import java.lang.reflect.Field;

import co.vellezo.offerwall.server.OfferwallServer;

/**
 * Each Robolectric test has its own application, while VellezoSdk, a process-wide object, keeps
 * the first one it was initialized with. Forgetting it lets OfwSdk.init set the SDK up again on
 * the test's application; the SDK is then pointed at the test's stand-in server.
 */
public final class SdkTestSupport {
    private SdkTestSupport() {
    }

    public static void useStandIn(OfferwallServer server) throws Exception {
        Field context = VellezoSdk.class.getDeclaredField("applicationContext");
        context.setAccessible(true);
        context.set(null, null);
        String url = server.url();
        ServerConfig.setMockEnv(new ServerConfig.UrlInfo(url, url, url, url, url, url + "/topics/ofw_lumberjack"));
        // Leaving and re-entering the Test environment drops the cache and clients of an earlier server.
        OfwSdk.setServer(VellezoEnvironment.Production);
        OfwSdk.setServer(VellezoEnvironment.Test);
    }
}
