/*
 * Resolves the package's launch intent and checks that it targets the Unity player activity. It
 * then starts that activity and compares its theme, title, icon and Play services version
 * meta-data with the app's resources.
 */
package unity.Daidalos.TrainsCollection;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchIntentStartsThePlayer() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
		assertEquals("com.unity3d.player.UnityPlayerActivity", launch.getComponent().getClassName());
		// The class is loaded from the intent, so the test follows the manifest; asSubclass throws
		// if the class is not an Activity.
		Class<? extends Activity> c = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs the activity through its lifecycle up to resumed, so the theme and title have
		// been applied.
		Activity a = Robolectric.buildActivity(c, launch).setup().get();
		assertEquals(R.style.UnityThemeSelector, a.getThemeResId());
		assertEquals(app.getString(R.string.app_name), a.getTitle().toString());
		ActivityInfo info = pm.getActivityInfo(a.getComponentName(), 0);
		// getIconResource falls back to the application icon when the activity declares none.
		assertEquals(R.mipmap.app_icon, info.getIconResource());
		// metaData is read as an int, so the manifest must declare the version as an integer
		// value.
		int version = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("com.google.android.gms.version");
		assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), version);
	}
}
