/*
 * Runs MainActivity under Robolectric with stub SDKs that log each call, and reads those logs
 * through ShadowLog. NativeGame replaces GJ.BillingCallback and collects each result as
 * "index:result " text. Before every test, start() builds a fresh activity and clears that text
 * and LinkNet's login flag.
 */
package gothic.td;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.*;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.briritor.sdk.*;

import java.security.Permission;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.NativeGame.class, instrumentedPackages = "com.briritor.sdk")
public class MainActivityTest {
	@Implements(GJ.class)
	public static class NativeGame {
		static String answers;

		@Implementation
		public static void BillingCallback(int billingIndex, int resultType) {
			answers += billingIndex + ":" + resultType + " ";
		}
	}

	/** The player cancels, then pays. */
	@Implements(GameInterface.class)
	public static class PlayerPays {
		@Implementation
		public static void doBilling(Activity act, boolean useSms, boolean isRepeated, String code,
				GameInterface.BillingCallback callback) {
			callback.onUserOperCancel(code);
			callback.onBillingSuccess(code);
		}
	}

	private Activity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The flag is static, so a login from an earlier test, or from earlier in the same test,
		// would otherwise carry over.
		ReflectionHelpers.setStaticField(LinkNet.class, "m_isLogined", false);
		NativeGame.answers = "";
	}

	/**
	 * With no log under the tag, the index is -1 and get throws.
	 */
	static String lastCall(String sdk) {
		var calls = ShadowLog.getLogsForTag(sdk);
		return calls.get(calls.size() - 1).msg;
	}

	@Test
	public void startSetsUpBillingAndCommunity() {
		// The activity built in start() has already logged this, and login is expected to pass on
		// the name and package given to setConfig.
		assertEquals("initializeApp gothic.td", lastCall("GameInterface"));
		LinkNet.login();
		assertEquals("initializeSDK Gothic TD gothic.td", lastCall("GameCommunity"));
		GJ.moreGame();
		assertEquals("viewMoreGames", lastCall("GameInterface"));
		assertTrue(GJ.isMusicEnabled());
	}

	/**
	 * Passes only if the asserts on index 10 hold first and index 11 then throws. The default stub
	 * fails every bill, and that failure arrives as result 3.
	 */
	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void unpaidBillFailsWithItsIndexAndIndex11Throws() {
		GJ.doBilling(true, false, 10);
		assertEquals("10:3 ", NativeGame.answers);
		assertFalse(GJ.getActivateFlag(10));
		GJ.doBilling(true, false, 11);
	}

	@Test
	@Config(shadows = PlayerPays.class, instrumentedPackages = "cn.cmgame.billing.api")
	public void cancelAndSuccessReachTheNativeGame() {
		// PlayerPays' cancel then success are expected to arrive as results 2 then 1.
		GJ.doBilling(false, true, 4);
		assertEquals("4:2 4:1 ", NativeGame.answers);
	}

	static void answerExit(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitCancelKeepsRunningAndConfirmEndsProcess() {
		GJ.exitGame();
		answerExit(BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		// Allows every permission except exit, so System.exit becomes a SecurityException carrying
		// the status and the JVM survives. fail() catches a confirm that never exits.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			GJ.exitGame();
			answerExit(BUTTON_POSITIVE);
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// The exception stops the confirm path at System.exit, so these show that the finish and
		// GameCommunity.exit ran before it.
		assertTrue(activity.isFinishing());
		assertEquals("exit", lastCall("GameCommunity"));
	}

	@Test
	public void enterQQAndAskUpLoadScoreLogInFirst() {
		LinkNet.enterQQ();
		assertTrue(LinkNet.isLogin());
		LinkNet.enterQQ();
		assertEquals("launchGameCommunity", lastCall("GameCommunity"));
		// The reset drops the QQ login, so the first score request logs in and returns false, and
		// the second commits 120 to board 0.
		start();
		assertFalse(LinkNet.askUpLoadScore(120));
		assertTrue(LinkNet.isLogin());
		assertTrue(LinkNet.askUpLoadScore(120));
		assertEquals("commitScoreWithRank 0 120", lastCall("GameCommunity"));
	}

	@Test
	public void enterQPNeedsMobileDataOrWifi() {
		LinkNet.enterQP();
		ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
		// With mobile info removed and wifi not connected, the newest community log after enterQP
		// is still initializeSDK, not launchGameRecommend.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertFalse(LinkNet.isMobileConnectionOpen());
		LinkNet.enterQP();
		assertTrue(lastCall("GameCommunity").startsWith("initializeSDK"));
		shadowOf(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)).setConnectionStatus(NetworkInfo.State.CONNECTED);
		assertTrue(LinkNet.isMobileConnectionOpen());
		LinkNet.enterQP();
		assertEquals("launchGameRecommend", lastCall("GameCommunity"));
	}
}
