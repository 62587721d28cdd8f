/*
 * Robolectric tests of the full-screen viewer that the main screen's Zoom menu item opens, and of
 * the zoom control behind it. Each viewer test starts the main screen, takes the intent it fires
 * and builds the viewer from that intent, so the viewer shows the default selection. Drawing goes
 * into a host canvas, and the shadow's text gives the bitmap, offset and scale. Zoom is checked
 * through the scale in that text. The last test drives DynamicZoomControl directly and checks the
 * zoom floor and the pan clamping in numbers.
 */
package com.lantavio.michaeljacksonwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sonyericsson.zoom.AspectQuotient;
import com.sonyericsson.zoom.DynamicZoomControl;
import com.sonyericsson.zoom.ZoomState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullscreenImageActivityTest {

	/** Picks Zoom on the main screen and returns the intent of the viewer it starts. */
	private static Intent zoomFromMainScreen(Class<?> viewer) {
		WallpaperActivity main = WallpaperActivityTest.startMainScreen();
		shadowOf(main).clickMenuItem(R.id.menuZoom);
		Intent started = shadowOf(main).getNextStartedActivity();
		// The legacy test relies on this check to tell the two viewer classes apart.
		assertEquals(viewer.getName(), started.getComponent().getClassName());
		return started;
	}

	/** What the host's canvas records of the view's drawing: the bitmap, its offset and scale. */
	private static String drawn(View view) {
		// The bitmap takes the view's laid-out size, so setup() must have measured the view first,
		// because createBitmap throws on a zero width or height.
		Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		return shadowOf(canvas).getDescription();
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void zoomsOnLongPressAndDragAndResets() {
		FullscreenImageActivity viewer = Robolectric.buildActivity(FullscreenImageActivity.class,
				zoomFromMainScreen(FullscreenImageActivity.class)).setup().get();
		assertEquals("Long-press with one finger to zoom.", ShadowToast.getTextOfLatestToast());
		View view = viewer.findViewById(R.id.zoomview);
		String fitted = drawn(view);
		// main_2 is the image at position 1, which the main screen selects when it starts.
		assertTrue(fitted, fitted.contains("drawable/main_2 at"));

		touch(view, MotionEvent.ACTION_DOWN, 100, 200);
		// Idling the main looper 1 ms past the long-press timeout runs the runnable the listener
		// posted on ACTION_DOWN, which puts it in zoom mode before the move arrives.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 1));
		// An upward move of 100 px makes dy negative, so the factor 20^(-dy) is above 1 and the
		// image zooms in about the pressed point.
		touch(view, MotionEvent.ACTION_MOVE, 100, 100);
		touch(view, MotionEvent.ACTION_UP, 100, 100);
		String zoomed = drawn(view);
		assertTrue(scale(zoomed) > scale(fitted));

		// Menu item 0 is expected to reset the zoom, so the drawing must match the fitted one
		// exactly.
		shadowOf(viewer).clickMenuItem(0);
		assertEquals(fitted, drawn(view));
	}

	private static float scale(String drawn) {
		// Keeps only the first number after "scaled by (", which is the x scale: "scaled by (1.5,
		// 1.5)" gives 1.5. The (?s) flag lets .* cross line breaks.
		return Float.parseFloat(drawn.replaceAll("(?s).*scaled by \\(([0-9.]+),.*", "$1"));
	}

	@Test
	public void legacyPlatformsShowThePlainImage() {
		// SDK_VERSION is set on the shared application before the main screen starts, so the Zoom
		// item opens the legacy viewer.
		WallpaperApplication.getInstance().SDK_VERSION = 3;
		FullscreenImageActivityLegacyMode viewer = Robolectric.buildActivity(FullscreenImageActivityLegacyMode.class,
				zoomFromMainScreen(FullscreenImageActivityLegacyMode.class)).setup().get();
		// The legacy viewer's first content child is taken to be a plain ImageView.
		ImageView image = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.main_2, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void controlKeepsZoomAtLeastOneAndTheImageInView() {
		DynamicZoomControl control = new DynamicZoomControl();
		AspectQuotient aspectQuotient = new AspectQuotient();
		// The view is twice as wide as the image's shape: at zoom 1 the image fills its height only.
		aspectQuotient.updateAspectQuotient(200, 100, 100, 100);
		// aq = (200/100)/(100/100) = 2, so getZoomX is min(z, z/2) and getZoomY is min(z, 2z).
		control.setAspectQuotient(aspectQuotient);
		ZoomState state = control.getZoomState();

		// Halving from 1 is floored at 1. Each axis zoom is then at most 1, so limit centres both
		// pans at .5.
		control.zoom(.5f, .5f, .5f);
		assertEquals(1f, state.getZoom(), 0);
		// At zoom 1, any pan step is clamped back to .5.
		control.pan(.3f, .3f);
		assertEquals(.5f, state.getPanX(), 0);
		assertEquals(.5f, state.getPanY(), 0);

		// Zooming 4 times about the bottom-right corner moves towards it, up to the image's edges.
		control.zoom(4f, 1f, 1f);
		// zoomX goes from .5 to 2, so panX = .5 + .5·(1/.5 − 1/2) = 1.25, clamped to 1 − .25 =
		// .75. zoomY goes from 1 to 4, so panY = .5 + .5·(1 − .25) = .875, which is exactly its
		// upper limit.
		assertEquals(4f, state.getZoom(), 0);
		assertEquals(.75f, state.getPanX(), 1e-6);
		assertEquals(.875f, state.getPanY(), 1e-6);
		// A pan of −5 goes far past the left and top edges, so each pan stops at its half-view
		// margin: .5/2 = .25 and .5/4 = .125.
		control.pan(-5f, -5f);
		assertEquals(.25f, state.getPanX(), 1e-6);
		assertEquals(.125f, state.getPanY(), 1e-6);
	}
}
