/*
 * Robolectric tests of the main screen: the thumbnail gallery and its selection, the welcome and
 * how-to dialogs, the Zoom menu item, and the confirm-then-set flow through both the current and
 * the legacy set screens. startMainScreen and gallery are package-level helpers that
 * FullscreenImageActivityTest also uses. Most flows click a view or dialog button, idle the main
 * looper so posted work runs, then read the latest toast, the started intent or the shadow
 * WallpaperManager.
 */
package com.lantavio.michaeljacksonwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

	static WallpaperActivity startMainScreen() {
		return Robolectric.buildActivity(WallpaperActivity.class).setup().get();
	}

	static Gallery gallery(WallpaperActivity activity) {
		// Reaches the gallery as the wrapper's first child, so this breaks if another view is
		// placed ahead of it.
		return (Gallery) ((ViewGroup) activity.findViewById(R.id.thumbnails_wrapper)).getChildAt(0);
	}

	@Test
	public void startsOnTheSecondOfTwentyWallpapersAndFollowsTheSelection() {
		WallpaperActivity activity = startMainScreen();
		Gallery gallery = gallery(activity);
		// Twenty wallpapers, with main_20 at position 19 and position 1 (main_2) selected at
		// start.
		assertEquals(20, gallery.getCount());
		assertEquals(R.drawable.main_20, gallery.getItemAtPosition(19));
		assertEquals(1, gallery.getSelectedItemPosition());

		gallery.setSelection(4);
		// Runs pending main-looper work so the new selection is in place before the menu is
		// clicked.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(activity).clickMenuItem(R.id.menuZoom);
		// Position 4 goes out as image number 5, one more than the position.
		assertEquals(5, shadowOf(activity).getNextStartedActivity()
				.getIntExtra(FullscreenImageActivity.KEY_IMAGE_TO_SHOW, 0));
	}

	@Test
	public void welcomesOnTheFirstStartOnly() {
		startMainScreen();
		Dialog welcome = ShadowDialog.getLatestDialog();
		assertTrue(welcome.isShowing());
		assertEquals("Welcome", shadowOf(welcome).getTitle());
		String text = ((TextView) welcome.findViewById(R.id.text)).getText().toString();
		assertTrue(text.startsWith("Thanks for choosing this app!"));
		welcome.findViewById(R.id.confirm).performClick();
		assertFalse(welcome.isShowing());

		// A second start in the same test finds the first start remembered, so the count of shown
		// dialogs stays at the one welcome.
		startMainScreen();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void howToOpensAndClosesWithOk() {
		WallpaperActivity activity = startMainScreen();
		// Dialog id 1 is the how-to dialog.
		activity.showDialog(1);
		Dialog howTo = ShadowDialog.getLatestDialog();
		assertEquals("How To Use", shadowOf(howTo).getTitle());
		String text = ((TextView) howTo.findViewById(R.id.text)).getText().toString();
		assertTrue(text.startsWith("One Finger Zoom"));
		howTo.findViewById(R.id.confirm).performClick();
		assertFalse(howTo.isShowing());
	}

	/** Answers Yes in the confirm dialog and returns the intent of the screen it starts. */
	private static Intent confirmSetAsWallpaper(WallpaperActivity activity, Class<?> screen) {
		activity.findViewById(R.id.set_as_wallpaper).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.wallpaper_dialog_title), shadowOf(confirm).getTitle());
		// The dialog is not cancelable, so only its buttons close it.
		assertFalse(shadowOf(confirm).isCancelable());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's work runs through the looper, and idling runs it before the toast
		// and the intent are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.toast_success), ShadowToast.getTextOfLatestToast());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return started;
	}

	@Test
	public void yesSetsTheSelectedImageAndBackClosesTheScreen() {
		WallpaperActivity activity = startMainScreen();
		Intent started = confirmSetAsWallpaper(activity, SetWallpaperActivity.class);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// Yes vibrates for 50 ms before the set screen starts.
		assertEquals(50, shadowOf(vibrator).getMilliseconds());

		SetWallpaperActivity screen = Robolectric.buildActivity(SetWallpaperActivity.class, started).setup().get();
		// On a current platform the wallpaper is set from the resource id. The legacy test checks
		// a decoded bitmap instead.
		assertTrue(WallpaperManager.getInstance(screen).hasResourceWallpaper(R.drawable.main_2));
		screen.findViewById(R.id.back).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void noOnALongPressedThumbnailSetsNothing() {
		WallpaperActivity activity = startMainScreen();
		Gallery gallery = gallery(activity);
		// The long-click listener is called directly with a null view, position 3 and id 3.
		gallery.getOnItemLongClickListener().onItemLongClick(gallery, null, 3, 3);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.wallpaper_dialog_message), shadowOf(confirm).getMessage());
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(confirm.isShowing());
		assertEquals(activity.getString(R.string.toast_cancel), ShadowToast.getTextOfLatestToast());
		// Null means No started no screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void yesOnALongPressedNeighbourSetsThatImage() {
		WallpaperActivity activity = startMainScreen();
		Gallery gallery = gallery(activity);
		gallery.getOnItemLongClickListener().onItemLongClick(gallery, null, 2, 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Long-pressing position 2 sets image number 3, again the position plus one, whatever the
		// gallery's own selection is.
		assertEquals(3, shadowOf(activity).getNextStartedActivity()
				.getIntExtra(SetWallpaperActivity.KEY_IMAGE_TO_SET, 0));
	}

	@Test
	public void legacyPlatformsSetTheDecodedBitmapAndBackClosesTheScreen() {
		WallpaperActivity activity = startMainScreen();
		// SDK_VERSION changes after the main screen is up, so it is read when Yes is answered, not
		// at start.
		WallpaperApplication.getInstance().SDK_VERSION = 4;
		Intent started = confirmSetAsWallpaper(activity, SetWallpaperActivityLegacy.class);

		SetWallpaperActivityLegacy screen = Robolectric.buildActivity(SetWallpaperActivityLegacy.class, started).setup().get();
		// The shadow WallpaperManager keeps the system bitmap, and that bitmap's shadow records
		// the resource it was decoded from.
		assertEquals(R.drawable.main_2, shadowOf(shadowOf(WallpaperManager.getInstance(screen))
				.getBitmap(WallpaperManager.FLAG_SYSTEM)).getCreatedFromResId());
		screen.findViewById(R.id.back).performClick();
		assertTrue(screen.isFinishing());
	}
}
