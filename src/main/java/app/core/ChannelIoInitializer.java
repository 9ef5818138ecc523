/*
 * Starts the ChannelIO plugin SDK with the given Application instance.
 */
package app.core;

import android.app.Application;

import com.zoyi.channel.plugin.android.ChannelIO;

public abstract class ChannelIoInitializer {
    public static void initChannelIo(Application application
    ) {
        ChannelIO.initialize(application);
    }
}
