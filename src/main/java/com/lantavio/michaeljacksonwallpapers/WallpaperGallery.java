/*
 * A Gallery subclass that adds no behaviour and builds itself from the context alone, with no
 * attribute set.
 */
package com.lantavio.michaeljacksonwallpapers;

import android.content.Context;
import android.widget.Gallery;

/**
 * The horizontal strip of wallpaper thumbnails on the main screen.
 */
public class WallpaperGallery extends Gallery {

	/**
	 * No 3D drawing is offered, so is3DModeEnabled leaves the gallery flat.
	 */
	public WallpaperGallery(Context context, boolean is3DModeEnabled) {
		super(context);
	}
}
