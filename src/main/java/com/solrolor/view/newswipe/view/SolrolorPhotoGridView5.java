/*
 * Five-photo grid: setupUI inflates a layout with five images and stores them, in layout order, in
 * slots 0 to 4 of the inherited mImageViewArray. getImageNumber reports 5 to match those slots,
 * and getRatePhotoOverlay returns the overlay view from the same layout.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.solrolor.view.newswipe.R;
import com.solrolor.views.LoadingImageView;

public class SolrolorPhotoGridView5 extends SolrolorPhotoGridView {

	private LoadingImageView mImageView1;
	private LoadingImageView mImageView2;
	private LoadingImageView mImageView3;
	private LoadingImageView mImageView4;
	private LoadingImageView mImageView5;
	private View ratePhotoOverlay;

	public SolrolorPhotoGridView5(Context context) {
		super(context);
	}
	
	public SolrolorPhotoGridView5(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void setupUI(Context context){
		LayoutInflater.from(context).inflate(R.layout.solrolor_photo_grid_5, this);
		mImageView1		= findViewById(R.id.img_1);
		mImageView2		= findViewById(R.id.img_2);
		mImageView3		= findViewById(R.id.img_3);
		mImageView4		= findViewById(R.id.img_4);
		mImageView5		= findViewById(R.id.img_5);
		ratePhotoOverlay	= findViewById(R.id.rate_photo_overlay);
		
		// The array must already have at least five slots, or these assignments throw
		// ArrayIndexOutOfBoundsException. The count returned by getImageNumber has to stay equal
		// to the number of slots filled here.
		mImageViewArray[0] = mImageView1;
		mImageViewArray[1] = mImageView2;
		mImageViewArray[2] = mImageView3;
		mImageViewArray[3] = mImageView4;
		mImageViewArray[4] = mImageView5;
	}
	
	@Override
	public int getImageNumber() {
		return 5;
	}

	@Override
	public View getRatePhotoOverlay() {
		return ratePhotoOverlay;
	}
}
