package app.config;

import app.core.RemoteConfigLoader;

/** How many news ggul the news pot holds: the news-pick section's full count. */
public final class NewsLimits {

    private NewsLimits() {
    }

    public static int getMaxCount() {
        return RemoteConfigLoader.getGgulPotConfig().newsPick.potFullCount;
    }
}
