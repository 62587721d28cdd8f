/*
 * Shows one numbered drawable full screen with one-finger zoom. onCreate maps the int extra to the
 * drawable named main_<n> and decodes it. It then wires a zoom control, a long-press touch
 * listener and the zoom view to one shared zoom state. resetZoomState centers that state at start
 * and from the menu, and onDestroy releases the bitmap and detaches the listener and observers.
 */
package com.lantavio.michaeljacksonwallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.sonyericsson.zoom.DynamicZoomControl;
import com.sonyericsson.zoom.ImageZoomView;
import com.sonyericsson.zoom.LongPressZoomListener;

public class FullscreenImageActivity extends Activity {
		
	private static final int MENU_ID_RESET = 0;

	/**
	 * The same key string is declared in FullscreenImageActivityLegacyMode, so one intent extra
	 * works for either viewer.
	 */
	protected static final String KEY_IMAGE_TO_SHOW = "com.lantavio.michaeljacksonwallpapers.image_to_show";
	protected static final int IMAGE_TO_SHOW = 1;
		
	private DynamicZoomControl mZoomControl;
	private LongPressZoomListener mZoomListener;
	private Bitmap mBitmap;
	private ImageZoomView mZoomView;

	private Context mContext;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullscreen_image);
			
		mContext = this;

		mZoomControl = new DynamicZoomControl();
		
		// Positions are 1-based: with no extra the default 1 gives "main_1", and an extra of 5
		// gives "main_5". getIdentifier returns 0 when no drawable has that name.
		int imagePosition = getIntent().getIntExtra(KEY_IMAGE_TO_SHOW, IMAGE_TO_SHOW);
		Resources r = this.getResources();
		String drawableName = "main_" + imagePosition;
		int imageResource = r.getIdentifier(drawableName, "drawable", "com.lantavio.michaeljacksonwallpapers");
		mBitmap = BitmapFactory.decodeResource(getResources(), imageResource);

		mZoomListener = new LongPressZoomListener(getApplicationContext());
		mZoomListener.setZoomControl(mZoomControl);

		mZoomView = (ImageZoomView)findViewById(R.id.zoomview);
		mZoomView.setZoomState(mZoomControl.getZoomState());
		mZoomView.setImage(mBitmap);
		mZoomView.setOnTouchListener(mZoomListener);
			
		// Taken from the view only after the bitmap has been set on it.
		mZoomControl.setAspectQuotient(mZoomView.getAspectQuotient());
		
		resetZoomState();
				
		makeToast("Long-press with one finger to zoom.");

}
	
	/**
	 * Texts over 30 characters get LENGTH_LONG, so the 35-character hint from onCreate is shown
	 * long.
	 */
	private void makeToast(CharSequence text) {
		Toast toast = Toast.makeText(mContext, text,
				text.length() > 30 ? Toast.LENGTH_LONG
						: Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * Handles onDestroy event.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mBitmap.recycle();
		mZoomView.setOnTouchListener(null);
		mZoomControl.getZoomState().deleteObservers();
	}
			
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_ID_RESET, 2, "Reset Zoom");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_ID_RESET:
			resetZoomState();
			break;
			
		}
		return super.onOptionsItemSelected(item);
	}

	
	private void resetZoomState() {
		// Pan 0.5 on both axes centers the image and zoom 1 shows it unscaled; observers are
		// notified only after all three values are set.
		mZoomControl.getZoomState().setPanX(0.5f);
		mZoomControl.getZoomState().setPanY(0.5f);
		mZoomControl.getZoomState().setZoom(1f);
		mZoomControl.getZoomState().notifyObservers();
	}
}
