package com.lantavio.michaeljacksonwallpapers;

import android.os.Build;

import com.github.droidfu.DroidFuApplication;

/**
 * Application class holding the singleton instance and the platform SDK version.
 * 
 */
public class WallpaperApplication extends DroidFuApplication {
	
	/**
	 * Set in the constructor, so getInstance returns null until Android creates the application
	 * object.
	 */
	static WallpaperApplication singleton;
	
	static final String CHANNEL_ID = null;
	
	static final String CLIENT_ID = "ca-mb-app-pub-XXXXXXXXXXXXXXXX";
	static final String COMPANY_NAME = "Example Studio";
	
	/* Enable test ads */
	static final boolean AD_TEST_ENABLED = false;
	
	public int SDK_VERSION;

	public WallpaperApplication() {
		singleton = this;
		// Build.VERSION.SDK is a string. Its parsed value decides between the current and legacy
		// screens (the checks are >= 4 and >= 5).
		SDK_VERSION =  Integer.parseInt(Build.VERSION.SDK);
	}
	
	public static WallpaperApplication getInstance() {
		return singleton;
	}	
}
