/*
 * A WorkManager worker that starts a foreground service described by its input data. doWork reads
 * a service class name and an optional intent action, then resolves the class, falling back to the
 * BuzzLocker default. It builds an Intent for that class and reports success once
 * startForegroundService returns.
 */
package com.zenvitec.locker;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class BackgroundServiceStartWorker extends Worker{
	public static final String TAG = "BackgroundServiceStartWorker";
	/**
	 * Whoever enqueues this worker must put its values under these exact keys for doWork to find
	 * them.
	 */
	public static final String KEY_SERVICE_CLASS_NAME = "com.zenvitec.locker.BackgroundServiceStartWorker.KEY_SERVICE_CLASS_NAME";
	public static final String KEY_INTENT_ACTION = "com.zenvitec.locker.BackgroundServiceStartWorker.KEY_INTENT_ACTION";

	public BackgroundServiceStartWorker(@NonNull Context context, @NonNull WorkerParameters params) {
		super(context, params);
	}

	@NonNull
	@Override
	public Result doWork() {
		// getString returns null for a missing key.
		String serviceClassName = getInputData().getString(KEY_SERVICE_CLASS_NAME);
		String intentAction = getInputData().getString(KEY_INTENT_ACTION);
		Intent intent = new Intent(getApplicationContext(), resolveServiceClass(serviceClassName, BuzzLocker.DEFAULT_BUZZ_LOCKER_SERVICE_CLASS));
		// The action is optional; without it, the Intent carries only the target component.
		if(intentAction != null){
			intent.setAction(intentAction);
		}
		// Android expects a service started this way to call startForeground soon after it starts.
		getApplicationContext().startForegroundService(intent);
		return Result.success();
	}

	// Falls back to the given class when the named one cannot be loaded.
	private static Class resolveServiceClass(String className, Class defaultValue) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			return defaultValue;
		}
	}
}
