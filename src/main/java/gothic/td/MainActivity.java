/*
 * Once the engine activity is created, passes this activity to GJ and gives LinkNet the app name,
 * community key, secret and app id string resources plus the package name.
 */
package gothic.td;

import android.os.Bundle;

import com.briritor.sdk.GJ;
import com.briritor.sdk.LinkNet;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GJ.initializeApp(this);
		LinkNet.setConfig(this, getString(R.string.app_name), getString(R.string.community_key),
				getString(R.string.community_secret), getString(R.string.community_app_id),
				getPackageName());
	}
}
