/*
 * Runs a fixed sequence of SDK module initializations at most once per coordinator instance, after
 * rejecting a null context; the modules start in the listed order.
 */
package init;

import android.content.Context;

import support.Bootstrap;
import support.ModuleLoader;
import support.Preconditions;
import support.ServiceStarter;

import modules.AdManager;
import modules.Analytics;
import modules.ConfigLoader;
import modules.CrashReporter;
import modules.PushManager;

public class InitCoordinator
{
	private void checkContext(final Context context)
	{
		Preconditions.checkNotNull(context, "Application Context cannot be null");
	}

	private boolean initialized;

	void setInitialized(final boolean value)
	{
		initialized = value;
	}

	boolean isInitialized()
	{
		return initialized;
	}

	void initAll(final Context context)
	{
		checkContext(context);

		if (!isInitialized())
		{
			// The flag is raised before any module starts, so a repeat call, even after a module
			// init throws, skips the whole sequence.
			setInitialized(true);
			Analytics.getInstance().init(context);
			CrashReporter.getInstance().init(context);
			Bootstrap.start(context);
			ServiceStarter.start(context);
			ModuleLoader.load(context);
			ConfigLoader.getInstance().load(context);
			AdManager.getInstance().init(context);
			PushManager.getInstance().init(context);
		}
	}
}
