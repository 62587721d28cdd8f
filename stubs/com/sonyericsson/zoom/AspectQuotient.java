package com.sonyericsson.zoom;

/**
 * Replacement for the zoom library, which no registry serves: the view's aspect ratio over the
 * image's, which turns one zoom into a zoom on each axis.
 */
public class AspectQuotient {

	private float mAspectQuotient = 1f;

	public float get() {
		return mAspectQuotient;
	}

	public void updateAspectQuotient(float viewWidth, float viewHeight, float contentWidth,
			float contentHeight) {
		if (viewWidth > 0 && viewHeight > 0 && contentWidth > 0 && contentHeight > 0) {
			mAspectQuotient = (viewWidth / viewHeight) / (contentWidth / contentHeight);
		}
	}
}
