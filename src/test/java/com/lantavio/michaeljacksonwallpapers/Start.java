/*
 * Resolves the launcher activity as Android does, builds it with the launch intent and prints one
 * line about its main screen: the class name, the thumbnail count, the selected wallpaper and the
 * button text. It asserts nothing, so it fails only by throwing. The gallery is the first child of
 * the thumbnails wrapper, as in WallpaperActivityTest. The printed main_ number is the selected
 * position plus one, so position 1 prints main_2.
 */
package com.lantavio.michaeljacksonwallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, run by the README's start command and left out of the test run: starts the
 * manifest's launcher activity as Android does and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// resolveActivity gives null when nothing matches, and the next line would then throw.
		ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		Gallery gallery = (Gallery) ((ViewGroup) activity.findViewById(R.id.thumbnails_wrapper)).getChildAt(0);
		Button button = (Button) activity.findViewById(R.id.set_as_wallpaper);
		System.out.println(launcher.activityInfo.name + ": " + gallery.getCount() + " thumbnails, main_"
				+ (gallery.getSelectedItemPosition() + 1) + " selected, button \"" + button.getText() + "\"");
	}
}
