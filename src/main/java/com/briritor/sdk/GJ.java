/*
 * Wraps the GameInterface billing library in static calls. initializeApp stores the Activity that
 * the other calls pass on, so it must run first. doBilling reports each billing outcome to the
 * native BillingCallback. On a confirmed exit, exitGame shuts down this library, LinkNet and the
 * process.
 */
package com.briritor.sdk;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

public class GJ {
	public static final int TYPE_Success = 1;
	public static final int TYPE_Cancel = 2;
	public static final int TYPE_Fail = 3;

	/**
	 * Set only by initializeApp. exitGame, moreGame and doBilling hand it to the library as it is,
	 * so calling them earlier passes null.
	 */
	private static Activity m_act;
	
	public static void initializeApp(Activity act) {
		GameInterface.initializeApp(act);
		m_act = act;
	}
	
	public static void exitGame() {
		GameInterface.exit(m_act, new GameInterface.GameExitCallback() {

			public void onConfirmExit() {
				// The Activity is finished and both libraries are closed before System.exit ends
				// the process.
				m_act.finish();
				GameInterface.exitApp();
				LinkNet.exit();
				System.exit(0);
			}

			public void onCancelExit() {
			}
			
		} );
	}
	
	public static void moreGame() {
		GameInterface.viewMoreGames(m_act);
	}
	
	public static boolean isMusicEnabled() {
		return GameInterface.isMusicEnabled();
	}	
	
	public static final String[] billingText = {
		"000","001","002","003","004","005","006","007","008","009","010"
	};
	/**
	 * billingIndex picks the code, so 3 sends "003". Values outside 0 to 10 throw
	 * ArrayIndexOutOfBoundsException before the library is reached.
	 */
	public static void doBilling(final boolean useSms, final boolean isRepeated, final int billingIndex) {
		GameInterface.doBilling(m_act, useSms, isRepeated, billingText[billingIndex], new GameInterface.BillingCallback() {
			
			public void onUserOperCancel(String code) {
				BillingCallback(billingIndex, TYPE_Cancel);
			}
			
			public void onBillingSuccess(String code) {
				BillingCallback(billingIndex, TYPE_Success);
			}
			
			public void onBillingFail(String code) {		
				BillingCallback(billingIndex, TYPE_Fail);
			}
		});
	}
	
	/**
	 * Implemented natively. It receives the caller's billingIndex and a TYPE constant, and the
	 * library's code string is dropped.
	 */
	public static native void BillingCallback(int billingIndex, int resultType);
	
	public static boolean getActivateFlag(int eventIndex) {
		return GameInterface.getActivateFlag(billingText[eventIndex]);
	}	
}
