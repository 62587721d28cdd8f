/*
 * Applies one numbered drawable as the system wallpaper as soon as the activity is created, then
 * shows a screen whose back button finishes it. The int extra n selects the drawable main_<n>,
 * defaulting to main_1, and WallpaperManager sets it by resource id.
 */
package com.lantavio.michaeljacksonwallpapers;

import android.app.WallpaperManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.github.droidfu.activities.BetterDefaultActivity;

import java.io.IOException;

public class SetWallpaperActivity extends BetterDefaultActivity implements
		View.OnClickListener {
	
	protected static final String KEY_IMAGE_TO_SET = "com.lantavio.michaeljacksonwallpapers.image_to_set";
	protected static final int IMAGE_TO_SET = 1;
	
    static String APP_NAME;
    static String KEYWORDS;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_wallpaper_activity);
		Button button = (Button) findViewById(R.id.back);
		button.setOnClickListener(this);
		
		APP_NAME = this.getString(R.string.app_name);
		
		int imagePosition = getIntent().getIntExtra(KEY_IMAGE_TO_SET, IMAGE_TO_SET);
		Resources r = this.getResources();
		String drawableName = "main_" + imagePosition;
		int imageResource = r.getIdentifier(drawableName, "drawable", "com.lantavio.michaeljacksonwallpapers");

		// Runs synchronously inside onCreate. An IOException from the wallpaper service is only
		// printed, and the screen still shows.
		try {
			WallpaperManager.getInstance(getApplicationContext())
					.setResource(imageResource);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		finish();
	}

}
