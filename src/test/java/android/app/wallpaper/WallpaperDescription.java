package android.app.wallpaper;

/**
 * Empty stand-in for an SDK 36 class that Robolectric 4.18.1's wallpaper shadow names and that
 * android-all 15 lacks; without it WallpaperManager.getInstance fails in the host.
 */
public final class WallpaperDescription {
}
