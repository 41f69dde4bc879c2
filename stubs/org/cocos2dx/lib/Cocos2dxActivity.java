// Stand-in for the cocos2d-x engine's activity: keeps the running one; no GL, no native library.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Activity sActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sActivity = this;
	}

	public static Activity getActivity() {
		return sActivity;
	}
}
