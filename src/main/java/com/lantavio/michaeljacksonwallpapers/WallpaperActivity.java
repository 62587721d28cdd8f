/*
 * Main screen: a horizontal gallery of numbered wallpaper thumbnails with a set-as-wallpaper
 * button, a long-press action and a menu. mImagePosition, the 0-based index of the selected
 * thumbnail, is the shared state: the selection listener writes it. The confirm dialog and the
 * zoom menu item pass mImagePosition + 1 to the setter or viewer activities, which map n to the
 * drawable main_<n>. Which activity class each action starts is chosen by SDK version. A welcome
 * dialog appears only on the first launch, tracked in the default shared preferences.
 */
package com.lantavio.michaeljacksonwallpapers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.droidfu.activities.BetterDefaultActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Class WallpaperActivity represents a screen for selecting and applying a wallpaper.
 * 
 */
public class WallpaperActivity extends BetterDefaultActivity {

	private Context mContext;
	private Resources mResources;

	/**
	 * Screen density factor, used to turn dp spacing into pixels.
	 */
	private float scale;
	
	/**
	 * Holds the dialog onCreateDialog built last; mDialogOnClickListener cancels whatever it
	 * holds.
	 */
	private Dialog mDialog;
	private static Vibrator mVibrator;
	private View.OnClickListener mDialogOnClickListener;

	private static final int DIALOG_FIRST_TIME = 0;
	private static final int DIALOG_HOW_TO = 1;
	
	/**
	 * 0-based gallery index; it starts at 1 to match the setSelection(1, false) made in
	 * initializeGallery.
	 */
	private int mImagePosition = 1;

	private WallpaperGallery gallery;
	
	private SharedPreferences prefs;
    
	private boolean is3DModeEnabled;

    static String APP_NAME;
    static String KEYWORDS;
    
	/**
	 * Drawable ids in gallery order: index i holds the id of main_(i+1).
	 */
	public ArrayList<Integer> imageIds = new ArrayList<Integer>();
    private ThumbnailAdapter thumbnailAdapter;


	/**
	 * Called when the activity is first created.
	 * 
	 * @param savedInstanceState
	 *            the saved instance state
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		APP_NAME = this.getString(R.string.app_name);
		
		mDialogOnClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				mDialog.cancel();
			}
		};

		mContext = this;

		mResources = this.getResources();

		scale = mResources.getDisplayMetrics().density;

		// Volume keys adjust the music stream while this screen is in front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		mVibrator = (Vibrator) mContext.getSystemService(Service.VIBRATOR_SERVICE);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		// The flag defaults to true, so the welcome dialog shows on the first launch; it is
		// written false right away, so later launches skip it.
		if (prefs.getBoolean("first_time", true)) {
			showDialog(DIALOG_FIRST_TIME);
			prefs.edit().putBoolean("first_time", false).commit();
		}

		initializeGallery();
		initializeButtons();
	}

	/**
	 * Builds the dialog requested through showDialog. Both cases fill the layout's text view from
	 * HTML markup and wire its confirm button to close the dialog; unknown ids return null.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_FIRST_TIME:
			mDialog = new Dialog(mContext);
			mDialog.setContentView(R.layout.first_time);
			mDialog.setTitle("Welcome");

			TextView text = (TextView) mDialog.findViewById(R.id.text);
			String str = "Thanks for choosing this app!"
					+ "<br><br>Here are some things you can do:<br><br>"
					+ "<b>One Finger Zoom</b><br>"
					+ "Long-press on any image to enter One Finger Zoom mode. Then long-press again anywhere on the image to zoom in."
					+ "<br><br><b>Settings</b><br>"
					+ "Hit the menu key to open settings where you can configure the app."
					+ "<br><br>Enjoy!";
			text.setText(Html.fromHtml(str));

			Button confirm = (Button) mDialog.findViewById(R.id.confirm);
			confirm.setOnClickListener(mDialogOnClickListener);
			break;
		case DIALOG_HOW_TO:
			mDialog = new Dialog(mContext);
			mDialog.setContentView(R.layout.how_to);
			mDialog.setTitle("How To Use");

			text = (TextView) mDialog.findViewById(R.id.text);
			str = "<b>One Finger Zoom</b><br>"
					+ "Long-press on any image to enter One Finger Zoom mode. Then long-press again anywhere on the image to zoom in."
					+ "<br><br><b>Settings</b><br>"
					+ "Hit the menu key to open settings where you can configure the app.";
			text.setText(Html.fromHtml(str));

			confirm = (Button) mDialog.findViewById(R.id.confirm);
			confirm.setOnClickListener(mDialogOnClickListener);
			break;
		default:
			mDialog = null;
		}

		return mDialog;
	}

	/**
	 * Concatenates every run of ASCII letters and digits and drops everything else, so "Hello,
	 * World 2!" becomes "HelloWorld2"; input with no such characters gives an empty string.
	 */
	private String sanitize(String input) {
		String output = new String();
		Pattern pattern = Pattern.compile("[A-Za-z0-9]+");
		Matcher matcher = pattern.matcher(input);

		while (matcher.find()) {
			output += matcher.group();
		}

		return output;
	}

	private void makeToast(CharSequence text) {
		Toast toast = Toast.makeText(mContext, text,
				text.length() > 30 ? Toast.LENGTH_LONG
						: Toast.LENGTH_SHORT);
		toast.show();
	}
	
	private void setCurrentImageAsWallpaper () {
		// Eclair and later use SetWallpaperActivity with WallpaperManager, and older versions use
		// the legacy activity. Both get the 1-based image number, so a selected index of 0 sets
		// main_1.
		if (WallpaperApplication.getInstance().SDK_VERSION >= Build.VERSION_CODES.ECLAIR) {
			Intent intent = new Intent(WallpaperActivity.this, SetWallpaperActivity.class);
			intent.putExtra(SetWallpaperActivity.KEY_IMAGE_TO_SET, mImagePosition + 1);
			// Brief 50 ms vibration as feedback before launching.
			mVibrator.vibrate(50);
			mContext.startActivity(intent);		
			// Shown as soon as the activity is started, without waiting for any result from it.
			makeToast(getString(R.string.toast_success));
		} else {
			Intent intent = new Intent(WallpaperActivity.this, SetWallpaperActivityLegacy.class);
			intent.putExtra(SetWallpaperActivityLegacy.KEY_IMAGE_TO_SET, mImagePosition + 1);
			mVibrator.vibrate(50);
			mContext.startActivity(intent);		
			makeToast(getString(R.string.toast_success));
		}
	}

	/**
	 * Initialize gallery.
	 */
	private void initializeGallery() {
		// The count comes from a string resource and must parse as an int. With a value of 3, the
		// ids of main_1, main_2 and main_3 are added in that order.
		final int numberOfImages = Integer.parseInt(getString(R.string.number_of_images));
		Resources r = this.getResources();
		for(int i = 1; i <= numberOfImages; i++) {
			String name = "main_" + i;
			int imageId = r.getIdentifier(name, "drawable", "com.lantavio.michaeljacksonwallpapers");
			imageIds.add(imageId);
		}
		
		thumbnailAdapter = new ThumbnailAdapter(mContext, this, imageIds);

		LinearLayout thumbnailsWrapper = (LinearLayout) findViewById(R.id.thumbnails_wrapper);
		
		gallery = new WallpaperGallery(mContext, is3DModeEnabled);
		gallery.setLayoutParams(new Gallery.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		gallery.setAdapter(thumbnailAdapter);
		gallery.setAnimationDuration(500);
		// Converts 8 dp to pixels with rounding: at density 1.33 this gives (int)(10.64 + 0.5) =
		// 11, where plain truncation would give 10.
		gallery.setSpacing((int) (8.0f * scale + .5f));
		
		gallery.setSelection(1, false);
		// Selection events fire only once a fling settles, so mImagePosition is not rewritten for
		// every thumbnail passed.
		gallery.setCallbackDuringFling(false);
		gallery.setOnItemLongClickListener(new WallpaperOnItemLongClickListener());
		// Keeps mImagePosition in step with the selected thumbnail; when nothing is selected, the
		// last value is kept.
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				mImagePosition = position;
			}
	
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		thumbnailsWrapper.addView(gallery);
	}

	/**
	 * Initialize buttons.
	 */
	private void initializeButtons() {
		Button setAsWallpaperButton = (Button) findViewById(R.id.set_as_wallpaper);
		setAsWallpaperButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openSetWallpaperDialog();
			}
		});
	}
	
	/**
	 * The dialog cannot be dismissed by back or an outside touch, so only Yes or No closes it; Yes
	 * sets the currently selected image.
	 */
	private void openSetWallpaperDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage(getString(R.string.wallpaper_dialog_message))
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				setCurrentImageAsWallpaper();
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				makeToast(getString(R.string.toast_cancel));
			}
		});
		AlertDialog alert = builder.create();
		alert.setTitle(getString(R.string.wallpaper_dialog_title));
		alert.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	
	/**
	 * this is called when an options menu item is selected.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuZoom:
			try {
				Intent intent;
				// Donut and later open the zoomable viewer, and older versions open the plain one.
				// FullscreenImageActivity.KEY_IMAGE_TO_SHOW serves both because the legacy class
				// uses the same key string.
				if (WallpaperApplication.getInstance().SDK_VERSION >= Build.VERSION_CODES.DONUT) {
					intent = new Intent(this, FullscreenImageActivity.class);
				} else {
					intent = new Intent(this, FullscreenImageActivityLegacyMode.class);
				}
				intent.putExtra(FullscreenImageActivity.KEY_IMAGE_TO_SHOW, mImagePosition + 1);
				mVibrator.vibrate(50);
				mContext.startActivity(intent);		
			} catch (Exception e) {
				Log.e("MyTag","Failure to get drawable id.", e);
			}
		}
		// Every item is reported as handled, including ones this switch does not match.
		return true;
	}

	/**
	 * Opens the set-as-wallpaper dialog when a thumbnail is long-pressed.
	 */
	private final class WallpaperOnItemLongClickListener implements
			AdapterView.OnItemLongClickListener {
		/**
		 * Selects the pressed thumbnail, so mImagePosition follows it. Returning false
		 * reports the long press as not consumed.
		 */
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			parent.setSelection(position);
			openSetWallpaperDialog();
			return false;
		}
	}
}
