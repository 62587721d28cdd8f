package com.sonyericsson.zoom;

/**
 * Replacement for the zoom library, which no registry serves: changes a ZoomState in zoom and pan
 * steps, keeping the zoom at 1 or more and the image in view.
 */
public class DynamicZoomControl {

	/**
	 * Unlike the library's control, which also flings the pan with spring dynamics, this stub only
	 * zooms and pans in instant steps that are clamped at once.
	 */
	private static final float MIN_ZOOM = 1f;

	private final ZoomState mState = new ZoomState();
	private AspectQuotient mAspectQuotient;

	public ZoomState getZoomState() {
		return mState;
	}

	public void setAspectQuotient(AspectQuotient aspectQuotient) {
		mAspectQuotient = aspectQuotient;
	}

	/**
	 * Multiplies the zoom by f about the point (x, y), given in view fractions 0 to 1, so that the
	 * image point under it stays there.
	 */
	public void zoom(float f, float x, float y) {
		final float aq = mAspectQuotient.get();
		final float prevZoomX = mState.getZoomX(aq);
		final float prevZoomY = mState.getZoomY(aq);
		mState.setZoom(Math.max(MIN_ZOOM, mState.getZoom() * f));
		mState.setPanX(mState.getPanX() + (x - .5f) * (1f / prevZoomX - 1f / mState.getZoomX(aq)));
		mState.setPanY(mState.getPanY() + (y - .5f) * (1f / prevZoomY - 1f / mState.getZoomY(aq)));
		limitPan();
		mState.notifyObservers();
	}

	/** Moves the image point at the view's centre by dx, dy view fractions. */
	public void pan(float dx, float dy) {
		final float aq = mAspectQuotient.get();
		mState.setPanX(mState.getPanX() + dx / mState.getZoomX(aq));
		mState.setPanY(mState.getPanY() + dy / mState.getZoomY(aq));
		limitPan();
		mState.notifyObservers();
	}

	private void limitPan() {
		final float aq = mAspectQuotient.get();
		mState.setPanX(limit(mState.getPanX(), mState.getZoomX(aq)));
		mState.setPanY(limit(mState.getPanY(), mState.getZoomY(aq)));
	}

	/** An image smaller than the view stays centred; a larger one keeps the view covered. */
	private static float limit(float pan, float zoom) {
		final float half = .5f / zoom;
		return zoom <= 1f ? .5f : Math.max(half, Math.min(1f - half, pan));
	}
}
