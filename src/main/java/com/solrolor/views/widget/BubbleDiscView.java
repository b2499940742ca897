/*
 * Draws short-lived coloured dots inside the wedge that a RadarSweeperView is currently sweeping
 * across a circular disc. Each rotation callback stores the sweep's start and end angles. When the
 * start angle is a multiple of 4, it posts one delayed task that throws away the old dots,
 * scatters new random ones inside the wedge, and starts a 150 ms ValueAnimator that takes the
 * alpha from 255 down to 0. Each animation frame stores that alpha and redraws, and onDraw paints
 * every stored dot with it. The disc centre is worked out lazily in onDraw, and no dots are made
 * before that has happened.
 */
package com.solrolor.views.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.solrolor.view.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class BubbleDiscView extends View implements RadarSweeperView.OnSweepRotationUpdated, ValueAnimator.AnimatorUpdateListener {

	/**
	 * Shared by prepareBubbles, which refills it, and onDraw, which reads it; both run on the UI
	 * thread through post and draw.
	 */
	private ArrayList bubbles = new ArrayList();
	
	private Paint paint;

	private int currentAlpha = 255;
	
	private RadarSweeperView radarSweeper;
	
	/**
	 * Values are in degrees, in the atan2 convention with the y axis pointing down, so angles
	 * above the centre are negative.
	 */
	private int startAngle, endAngle;
	private Intensity intensity = Intensity.MEDIUM;
	private ValueAnimator animator;

	public BubbleDiscView(Context context) {
		super(context);
		init(null);

	}

	/**
	 * -1 means onDraw has not yet measured the disc. Both values end up as the disc radius, so the
	 * disc sits in the top-left square of the view.
	 */
	private int centerX = -1;
	private int centerY = -1;
	
	/**
	 * Set while a regeneration task is waiting, so that at most one is queued at a time.
	 */
	private boolean posted = false;

	private void init(AttributeSet attrs) {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Picks which quarter of the disc to sample from using the sweep angles, then tries up to 500
	 * random points in that quarter. Because the loop runs while count <= value, it keeps up to
	 * intensity + 1 points, for example 4 for MEDIUM. Requires centerX and centerY above zero,
	 * because nextInt throws on a bound of zero or less.
	 */
	private void prepareBubbles() {
		Random next = new Random();
		Random next_2 = new Random();
		
		int count = 0;

		
		if (startAngle > -90 && endAngle < 0) {
			for (int j = 0 ; j < 500 && count <= intensity.getValue(); ++j) {
				// first quadrant
				int x = next.nextInt(centerX) + centerX;
				int y = next_2.nextInt(centerY);
						
				Bubble b = new Bubble(x, y);
				
				double angle = Math.atan2(y - centerY, x - centerX);
				int dist = getDistance(centerX, centerY,x,y);
				
				double angle_deg = Math.toDegrees(angle);

				// A point is kept only if it lies at least 15 px inside the rim and between the
				// sweep angles. With centerX 100, the distance must be 85 or less.
				if (dist > centerX - 15 || angle_deg < startAngle || angle_deg > endAngle) {
				}else{
					paint.setColor(b.color_2);

					count++;
					bubbles.add(b);

				}
			}
		}else if (startAngle > 0 && endAngle < 90) {
			for (int j = 0 ; j < 500 && count <= intensity.getValue(); ++j) {
				// fourth quadrant
				int x = next.nextInt(centerX) + centerX;
				int y = next_2.nextInt(centerY) + centerY;
								
				Bubble b = new Bubble(x, y);
				
				double angle = Math.atan2(y - centerY, x - centerX);
				int dist = getDistance(centerX, centerY,x,y);

				double angle_deg = Math.toDegrees(angle);
				
				if (dist > centerX - 15 || angle_deg < startAngle || angle_deg > endAngle) {
				}else{

					paint.setColor(b.color_2);
					count++;
					bubbles.add(b);
					
				}
			}
		}else if (startAngle > 90 && endAngle < 180) {
			for (int j = 0 ; j < 500 && count <= intensity.getValue(); ++j) {
				// third quadrant
				int x = next.nextInt(centerX);
				int y = next_2.nextInt(centerY) + centerY;
								
				Bubble b = new Bubble(x, y);
				
				double angle = Math.atan2(y - centerY, x - centerX);
				int dist = getDistance(centerX, centerY,x,y);

				double angle_deg = Math.toDegrees(angle);
				
				if (dist > centerX - 15 || angle_deg < startAngle || angle_deg > endAngle) {
					
				}else{

					paint.setColor(b.color_2);
					count++;
					bubbles.add(b);
					
				}
			}
		}
		else{
			// Any other angle range samples the upper-left quarter.
			for (int j = 0 ; j < 500 && count <= intensity.getValue(); ++j) {
				// second quadrant
				int x = next.nextInt(centerX);
				int y = next_2.nextInt(centerY);
				
				
				Bubble b = new Bubble(x, y);
				
				double angle = Math.atan2(y - centerY, x - centerX);
				int dist = getDistance(centerX, centerY,x,y);

				// atan2 gives values between -180 and -90 for this quarter, so adding 360 moves
				// them to 180–270, the range the sweep angles use there.
				double angle_deg = Math.toDegrees(angle) + 360;
				
				if (dist > centerX - 15 || angle_deg < startAngle || angle_deg > endAngle) {
					
				}else{
					
					paint.setColor(b.color_2);
					count++;
					bubbles.add(b);
				}
			}
		
		}
	}

	public class Bubble {
		
		Resources res = getResources();
		
		/**
		 * Read from resources each time a Bubble is built; the constructor then picks one of the
		 * three colours at random.
		 */
		int[] colors = {
				res.getColor(R.color.random_dot_1),
				res.getColor(R.color.random_dot_2), 
				res.getColor(R.color.random_dot_3)
		};
		
		public int color_2;
		public int radius = 5;
		public int x, y;

		public Bubble(int x, int y) {
			Random generator = new Random();
			
			int randomIndex = generator.nextInt( colors.length );
			color_2 = colors[randomIndex];

			this.x = x;
			this.y = y;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// For example, a 300×200 view gives size 100, so the centre is (100, 100) and the radius
		// is 100.
		if(centerX == -1 || centerY == -1){
			int width = getWidth();
			int height = getHeight();
			int size = (width > height ? height : width) / 2;
			
			centerX = size;
			centerY = size;
		}
				
		Iterator it = bubbles.iterator();
		while (it.hasNext()) {
			
			Bubble b = (Bubble) it.next();
			
			paint.setColor(b.color_2);
			// setColor replaces the alpha too, so the fading alpha must be applied after it.
			paint.setAlpha(currentAlpha);
			canvas.drawCircle(b.x, b.y, b.radius, paint);
		}
	}
	
	public void setRadarSweeper(RadarSweeperView radarSweeper){
		this.radarSweeper = radarSweeper;
		this.radarSweeper.setOnRotationUpdateListener(this);
	}
	
	@Override
	public void onRotationUpdated(final int position) {
		if(this.getVisibility() == View.INVISIBLE){
			this.setVisibility(View.VISIBLE);
		}
		
		// The wedge runs from the sweeper's position forward by its arc angle.
		endAngle = position + radarSweeper.getArcAngle();
		startAngle = position;
				
		// Throttles regeneration to positions that are multiples of 4: 92 triggers it, 93 does
		// not.
		if(startAngle % 4 == 0){
			
			
			 // No delay before the first draw; after that the 150 ms delay matches the fade, so
			 // one batch fades out before the next replaces it.
			 long millisDelay = centerY == -1 ? 0 : 150;
			 
			 if(posted){
				 return;
			 }
			 
			 posted = true;

			 postDelayed(new Runnable() {
				@Override
				public void run() {
					bubbles.clear();					
					// Skipped until onDraw has set the centre, which leaves the list empty.
					if(centerX > 0 && centerY > 0){
						prepareBubbles();
					}

					if(animator != null){
						// Jumps the previous fade to its end value, so it stops updating the alpha
						// before the new animator takes over.
						animator.end();
					}
					
					animator = ValueAnimator.ofInt(255, 0);
					animator.addUpdateListener(BubbleDiscView.this);
					
					animator.setInterpolator(new LinearInterpolator());
					animator.setDuration(150);
					animator.start();

					// Cleared only after the new batch is in place, so the next qualifying
					// rotation can queue another task.
					posted = false;
				}
			 }, millisDelay);
		}
	
	}
	
	public  int getDistance(int x1, int y1, int x2, int y2){
		// Euclidean distance cut down to a whole number: (100, 100) to (103, 104) gives 5.
		return Math.abs((int) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2)));
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int value = (Integer) animation.getAnimatedValue();
		currentAlpha = value;
		// Each frame writes the new alpha and redraws, so the dots fade evenly from 255 to 0.
		invalidate();
	}
	
	public void setIntensity(Intensity intesity){
		this.intensity = intesity;
	}
	
	/**
	 * Each value sets the target dot count for one batch; prepareBubbles keeps up to one more than
	 * it.
	 */
	public enum Intensity{
		LOW(1),
		MEDIUM(3),
		HIGH(5);
		
		private int value;
		
		private Intensity(int value){
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
		
   	}
}
