/*
 * Static entry point that hands the application context to one shared InitCoordinator and reports
 * whether that coordinator has run.
 */
package init;

import android.content.Context;

public abstract class SdkInitializer
{
	/**
	 * 모든 SDK를 초기화합니다.
	 */
	public static void init(final Context context)
	{
		impl.initAll(context.getApplicationContext());
	}

	public static boolean isReady()
	{
		return impl.isInitialized();
	}

	private static InitCoordinator impl = new InitCoordinator();
}
