// Stand-in for the carrier billing SDK: it answers unpaid and logs what it is asked; no network.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class GameInterface {
	private static final String TAG = "GameInterface";

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	public interface BillingCallback {
		void onBillingSuccess(String code);
		void onBillingFail(String code);
		void onUserOperCancel(String code);
	}

	public static void initializeApp(Activity act) {
		Log.i(TAG, "initializeApp " + act.getPackageName());
	}

	public static void exit(Activity act, GameExitCallback callback) {
		new AlertDialog.Builder(act).setMessage("Exit?")
				.setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancelExit())
				.show();
	}

	public static void exitApp() {
		Log.i(TAG, "exitApp");
	}

	public static void viewMoreGames(Activity act) {
		Log.i(TAG, "viewMoreGames");
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void doBilling(Activity act, boolean useSms, boolean isRepeated, String code,
			BillingCallback callback) {
		callback.onBillingFail(code);
	}

	/**
	 * Always false here for any code. The SDK reports whether that billing point has been paid.
	 */
	public static boolean getActivateFlag(String code) {
		return false;
	}
}
