/*
 * Plain full-screen viewer with no zoom: onCreate maps the int extra n to the drawable main_<n>,
 * defaulting to main_1, and shows it in an ImageView built in code and set as the whole content
 * view.
 */
package com.lantavio.michaeljacksonwallpapers;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;

public class FullscreenImageActivityLegacyMode extends Activity {
		

	protected static final String KEY_IMAGE_TO_SHOW = "com.lantavio.michaeljacksonwallpapers.image_to_show";
	protected static final int IMAGE_TO_SHOW = 1;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		ImageView imageView = new ImageView(getApplicationContext());
		
		int imagePosition = getIntent().getIntExtra(KEY_IMAGE_TO_SHOW, IMAGE_TO_SHOW);
		Resources r = this.getResources();
		String drawableName = "main_" + imagePosition;
		int imageResource = r.getIdentifier(drawableName, "drawable", "com.lantavio.michaeljacksonwallpapers");

		// setImageResource loads the drawable itself, so this class keeps no bitmap to release in
		// onDestroy.
		imageView.setImageResource(imageResource);

		setContentView(imageView);
	}
	
	/**
	 * Handles onDestroy event.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
			
}
