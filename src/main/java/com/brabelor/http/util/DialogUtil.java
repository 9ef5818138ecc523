/*
 * Shows simple AlertDialogs through one shared instance. getInsance stores the given Context in a
 * static field that every show method uses, so call it with the current context before showing.
 * The two confirm overloads differ: the resource-id one uses fixed Korean labels and cannot be
 * cancelled, while the String one uses OK/Cancel with the default cancel behaviour.
 */
package com.brabelor.http.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

	private static DialogUtil sDialogUtil = null;
	/**
	 * Overwritten on every getInsance call, so each dialog uses the most recently passed context.
	 */
	private static Context sContext = null;

	public static DialogUtil getInsance(Context context) {
		if(sDialogUtil == null) {
			sDialogUtil = new DialogUtil();
		}
		sContext = context;
		return sDialogUtil;
	}

	/**
	 * Public, but an instance made here still depends on sContext having been set through
	 * getInsance.
	 */
	public DialogUtil() {

	}

	/**
	 * message is a string resource id; setCancelable(false) blocks back-press and outside-touch
	 * dismissal, so one of the two buttons must be pressed.
	 */
	public void showMessageConfirm(int message, DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener cancelListener) {
		AlertDialog alertDialog = new AlertDialog.Builder(sContext).setMessage(message)
				.setPositiveButton("허용", clickListener)
				.setNegativeButton("거부", cancelListener)
				.setCancelable(false).create();
		alertDialog.show();
	}

	/**
	 * Cancelable by default, so the dialog can close without clickListener being called.
	 */
	public void showMessageOK(int message, DialogInterface.OnClickListener clickListener) {
		AlertDialog alertDialog = new AlertDialog.Builder(sContext).setMessage(message)
				.setPositiveButton("OK", clickListener)
				.create();
		alertDialog.show();
	}

	/**
	 * Unlike the resource-id overload, this dialog stays cancelable.
	 */
	public void showMessageConfirm(String message, DialogInterface.OnClickListener clickListener, DialogInterface.OnClickListener cancelListener) {
		AlertDialog alertDialog = new AlertDialog.Builder(sContext).setMessage(message)
				.setPositiveButton("OK", clickListener)
				.setNegativeButton("Cancel", cancelListener)
				.create();
		alertDialog.show();
	}
}
