/*
 * Same flow as SetWallpaperActivity, used when WallpaperActivity sees an SDK level below Eclair.
 * The drawable main_<n>, taken from the int extra n with default 1, is set as wallpaper in
 * onCreate, and the back button finishes the screen.
 */
package com.lantavio.michaeljacksonwallpapers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.github.droidfu.activities.BetterDefaultActivity;

import java.io.IOException;

public class SetWallpaperActivityLegacy extends BetterDefaultActivity implements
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

        try {
            // Without WallpaperManager the drawable is first decoded to a full Bitmap and handed
            // to Context.setWallpaper. A failing write lands in the catch, which only prints the
            // trace.
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), imageResource);
            getApplicationContext().setWallpaper(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
