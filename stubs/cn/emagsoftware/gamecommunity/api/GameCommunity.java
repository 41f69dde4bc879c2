// Stand-in for the game-community sign-in SDK: it logs what it is given; no network.
package cn.emagsoftware.gamecommunity.api;

import android.app.Activity;
import android.util.Log;

public class GameCommunity {
	private static final String TAG = "GameCommunity";

	/**
	 * Key, secret and app id are ignored here, whereas the SDK uses them for sign-in.
	 */
	public static void initializeSDK(Activity act, String appName, String key, String secret,
			String appId, String packageName) {
		Log.i(TAG, "initializeSDK " + appName + " " + packageName);
	}

	public static void launchGameCommunity(Activity act) {
		Log.i(TAG, "launchGameCommunity");
	}

	public static void launchGameRecommend(Activity act) {
		Log.i(TAG, "launchGameRecommend");
	}

	public static void commitScoreWithRank(Activity act, String board, int score) {
		Log.i(TAG, "commitScoreWithRank " + board + " " + score);
	}

	public static void exit() {
		Log.i(TAG, "exit");
	}
}
