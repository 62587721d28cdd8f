package com.sonyericsson.zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Replacement for the zoom library, which no registry serves: a drag pans; a press held still past
 * the long-press timeout zooms, in while dragging up and out while dragging down, about the
 * pressed point, until the finger lifts.
 */
public class LongPressZoomListener implements View.OnTouchListener {

	private enum Mode {
		UNDEFINED, PAN, ZOOM
	}

	private final int mLongPressTimeout;
	private final int mTouchSlop;
	private DynamicZoomControl mZoomControl;
	private Mode mMode = Mode.UNDEFINED;
	private float mDownX;
	private float mDownY;
	private float mX;
	private float mY;

	private final Runnable mLongPressRunnable = new Runnable() {
		public void run() {
			// The library's listener also vibrates here and starts a pan fling on lift; this stub
			// only switches the mode.
			mMode = Mode.ZOOM;
		}
	};

	public LongPressZoomListener(Context context) {
		mLongPressTimeout = ViewConfiguration.getLongPressTimeout();
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setZoomControl(DynamicZoomControl control) {
		mZoomControl = control;
	}

	public boolean onTouch(View v, MotionEvent event) {
		final float x = event.getX();
		final float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = x;
			mDownY = y;
			mMode = Mode.UNDEFINED;
			v.postDelayed(mLongPressRunnable, mLongPressTimeout);
			break;
		case MotionEvent.ACTION_MOVE:
			final float dx = (x - mX) / v.getWidth();
			final float dy = (y - mY) / v.getHeight();
			if (mMode == Mode.ZOOM) {
				mZoomControl.zoom((float) Math.pow(20, -dy), mDownX / v.getWidth(), mDownY / v.getHeight());
			} else if (mMode == Mode.PAN) {
				mZoomControl.pan(-dx, -dy);
			} else if (Math.hypot(x - mDownX, y - mDownY) > mTouchSlop) {
				v.removeCallbacks(mLongPressRunnable);
				mMode = Mode.PAN;
			}
			break;
		default:
			v.removeCallbacks(mLongPressRunnable);
			mMode = Mode.UNDEFINED;
		}
		mX = x;
		mY = y;
		return true;
	}
}
