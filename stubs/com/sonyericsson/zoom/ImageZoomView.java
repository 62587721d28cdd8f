package com.sonyericsson.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Replacement for the zoom library, which no registry serves: draws a bitmap as its ZoomState says,
 * redrawing when the state notifies.
 */
public class ImageZoomView extends View implements Observer {

	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final AspectQuotient mAspectQuotient = new AspectQuotient();
	private Bitmap mBitmap;
	private ZoomState mState;

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(Bitmap bitmap) {
		mBitmap = bitmap;
		updateAspectQuotient();
		invalidate();
	}

	public void setZoomState(ZoomState state) {
		if (mState != null) {
			mState.deleteObserver(this);
		}
		mState = state;
		mState.addObserver(this);
		invalidate();
	}

	public AspectQuotient getAspectQuotient() {
		return mAspectQuotient;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		updateAspectQuotient();
	}

	private void updateAspectQuotient() {
		if (mBitmap != null) {
			mAspectQuotient.updateAspectQuotient(getWidth(), getHeight(), mBitmap.getWidth(),
					mBitmap.getHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mBitmap == null || mState == null) {
			return;
		}
		final float aq = mAspectQuotient.get();
		// The pan point goes to the view's centre, and the zoom scales the fitted image about it.
		canvas.save();
		canvas.translate(getWidth() / 2f, getHeight() / 2f);
		canvas.scale(mState.getZoomX(aq) * getWidth() / mBitmap.getWidth(),
				mState.getZoomY(aq) * getHeight() / mBitmap.getHeight());
		canvas.translate(-mState.getPanX() * mBitmap.getWidth(), -mState.getPanY() * mBitmap.getHeight());
		canvas.drawBitmap(mBitmap, 0, 0, mPaint);
		canvas.restore();
	}

	public void update(Observable observable, Object data) {
		invalidate();
	}
}
