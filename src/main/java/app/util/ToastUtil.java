/*
 * Calls the ToastUtils toast methods and prints any exception instead of letting it reach the
 * caller; the two log methods have empty bodies.
 */
package app.util;

import android.content.Context;

import app.ui.ToastUtils;

public class ToastUtil {

	public static void logDebug(String debug) {
	}

	public static void logInfo(String debug) {
	}

	public static void showShortQuietly(Context context, String msg) {
		try {
			ToastUtils.showShortToast(context, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as showShortQuietly but with the long toast.
	 */
	public static void showLongQuietly(Context context, String msg) {
		try {
			ToastUtils.showLongToast(context, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showTaskQuietly(Context context, String msg, String score) {
		try {
			// score is passed unchanged to ToastUtils.showTaskToast.
			ToastUtils.showTaskToast(context, msg, score);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
