/*
 * Supplies a Gallery with one image view per drawable resource id in the list it is given, in list
 * order. The constructor reads the gallery item background once from the activity's GalleryTheme
 * attributes, and every view built later gets that background. Positions double as item ids. The
 * list is held by reference, so later changes to it show in the next count.
 */
package com.lantavio.michaeljacksonwallpapers;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Adapter giving the gallery one thumbnail per wallpaper drawable id.
 */
public class ThumbnailAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<Integer> mImageIds;
	private int mGalleryItemBackground;

	public ThumbnailAdapter(Context context, WallpaperActivity activity, ArrayList<Integer> imageIds) {
		mContext = context;
		mImageIds = imageIds;
		// The item background comes from the activity's theme.
		TypedArray a = activity.obtainStyledAttributes(R.styleable.GalleryTheme);
		// 0 is the fallback when the theme sets no such attribute, and setBackgroundResource(0)
		// then leaves the view with no background.
		mGalleryItemBackground = a.getResourceId(R.styleable.GalleryTheme_android_galleryItemBackground, 0);
		a.recycle();
	}

	public int getCount() {
		return mImageIds.size();
	}

	public Object getItem(int position) {
		return mImageIds.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call builds a fresh ImageView instead of recycling an
		// old one.
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(mImageIds.get(position));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// 120dp wide, as tall as the gallery.
		imageView.setLayoutParams(new Gallery.LayoutParams(
				(int) (120 * mContext.getResources().getDisplayMetrics().density + .5f),
				ViewGroup.LayoutParams.FILL_PARENT));
		imageView.setBackgroundResource(mGalleryItemBackground);
		return imageView;
	}
}
