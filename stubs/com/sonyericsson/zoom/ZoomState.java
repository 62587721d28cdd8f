package com.sonyericsson.zoom;

import java.util.Observable;

/**
 * Replacement for the zoom library, which no registry serves: the pan and zoom that a view draws.
 * Pan is the image point shown at the view's centre, 0 to 1 on each axis; zoom 1 fits the whole
 * image. A setter marks the state changed, so that notifyObservers() makes the observers redraw.
 */
public class ZoomState extends Observable {

	private float mPanX = 0.5f;
	private float mPanY = 0.5f;
	private float mZoom = 1f;

	public float getPanX() {
		return mPanX;
	}

	public float getPanY() {
		return mPanY;
	}

	public float getZoom() {
		return mZoom;
	}

	public void setPanX(float panX) {
		mPanX = panX;
		setChanged();
	}

	public void setPanY(float panY) {
		mPanY = panY;
		setChanged();
	}

	public void setZoom(float zoom) {
		mZoom = zoom;
		setChanged();
	}

	/** How many view widths the image's width spans. */
	public float getZoomX(float aspectQuotient) {
		return Math.min(mZoom, mZoom / aspectQuotient);
	}

	/** How many view heights the image's height spans. */
	public float getZoomY(float aspectQuotient) {
		return Math.min(mZoom, mZoom * aspectQuotient);
	}
}
