/*
 * Keeps configuration for the GameCommunity library and gates its features behind a local login
 * flag. setConfig must run before login, because login passes the stored values to
 * GameCommunity.initializeSDK and then sets m_isLogined. On first use, enterQQ, enterQP and
 * askUpLoadScore only call login, so the user's action takes effect on a later call. Connectivity
 * is checked through the running Cocos2dxActivity.
 */
package com.briritor.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.emagsoftware.gamecommunity.api.GameCommunity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class LinkNet {
	
	private static boolean m_isLogined = false;
	
	private static boolean m_isUserHasLogined = false;
	private static boolean m_isLogining = false;
	private static Activity m_activity;
	private static String m_appName;
	private static String m_key;
	private static String m_secret;
	private static String m_appId;
	private static String m_packageName;
	private static int m_scoreAttemptCount = 0;
	
	public static void setConfig(
			Activity activity, 
			final String appName,
			final String key, 
			final String secret, 
			final String appId, 
			final String packageName) {
		m_activity = activity;
		m_appName = appName;
		m_key = key;
		m_secret = secret;
		m_appId = appId;
		m_packageName = packageName;
	}
	
	public static void enterQQ() {
		if (!m_isLogined) {
			login();
		} else {
			GameCommunity.launchGameCommunity(m_activity);
		}
	}
	
	public static void enterQP() {
		if (!m_isLogined) {
			login();
		} else {
			if (isMobileConnectionOpen()) {
				// Unlike enterQQ, the recommend screen opens only when mobile or Wi-Fi is
				// connected. Otherwise the call does nothing.
				GameCommunity.launchGameRecommend(m_activity);
			}
		}
	}
	
	/**
	 * Returns false when this call only logged in, so the caller must call again to submit. True
	 * means the score went to commitScoreWithRank with "0" as its string argument.
	 */
	public static boolean askUpLoadScore(int score) {
		if (!m_isLogined) {
			login();
			return false;
		} else {
			GameCommunity.commitScoreWithRank(m_activity, "0", score);
			return true;
		}
	}

	public static void login() {
		GameCommunity.initializeSDK(
				m_activity, 
				m_appName, 
				m_key, 
				m_secret, 
				m_appId, 
				m_packageName
		);
		m_isLogined = true;
	}
	
	public static void exit() {
        GameCommunity.exit();
	}
	
	public static boolean isLogin() {
		return m_isLogined;
	}
	
	public static boolean isMobileConnectionOpen() {
        ConnectivityManager cmgr = (ConnectivityManager) Cocos2dxActivity.getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobileNetwork = cmgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetwork = cmgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // 如果手机流量和wifi流量都没打开，返回失败。
        boolean mobileConnected = mobileNetwork != null && mobileNetwork.isConnected();
        boolean wifiConnected = wifiNetwork != null && wifiNetwork.isConnected();
        // Either connected network is enough, so Wi-Fi on with mobile data off returns true.
        if (!mobileConnected && !wifiConnected) {
            return false;
        }
        return true;
    }
}
