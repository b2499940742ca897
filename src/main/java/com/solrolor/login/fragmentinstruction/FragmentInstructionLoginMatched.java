/*
 * Bounces a single image with a damped-oscillation interpolator each time the fragment resumes.
 * onCreateView stores the image view, and playAnimation loads a fresh bounce animation on every
 * call. BounceInterpolator is also used by the chat fragment for its own bounces.
 */
package com.solrolor.login.fragmentinstruction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.fragment.app.Fragment;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.ConfigManager;

import javax.inject.Inject;

public class FragmentInstructionLoginMatched extends Fragment {

	private View image;

	@Inject
	ConfigManager configManager;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injects configManager before the view exists.
		Application.get(getContext()).inject(this);
	}

	@Override
	public View onCreateView(
		final LayoutInflater inflater,
		final ViewGroup container,
		final Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_instruction_login2_v2, container, false);
		image = rootView.findViewById(R.id.image);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		playAnimation();
	}

	private void playAnimation() {

		// Skips the animation when no view has been created yet.
		if (image == null) {
			return;
		}

		// A new Animation on each resume means no offset or progress carries over from an earlier
		// play.
		Animation bounceAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
		BounceInterpolator interpolator = new BounceInterpolator(0.2, 20);
		bounceAnimation.setInterpolator(interpolator);
		image.startAnimation(bounceAnimation);
	}

	// Damped oscillation: 1 - e^(-t / amplitude) * cos(frequency * t)
	static public class BounceInterpolator implements Interpolator {
		/**
		 * Decay time constant: a smaller value makes the oscillation die out faster.
		 */
		double amplitude;
		/**
		 * Angular frequency of the oscillation in radians per unit of input time.
		 */
		double frequency;

		public BounceInterpolator(double amplitude, double frequency) {
			this.amplitude = amplitude;
			this.frequency = frequency;
		}

		/**
		 * With amplitude 0.2 and frequency 20, t=0 gives 1 - 1·cos 0 = 0; t≈0.157 (cos = -1) gives
		 * about 1 + 0.456 = 1.456, an overshoot; t=1 gives about 1 - 0.0067·0.408 ≈ 0.997.
		 */
		@Override
		public float getInterpolation(final float time) {
			return (float) (-1 * Math.pow(Math.E, -time / amplitude) *
				Math.cos(frequency * time) +
				1);
		}
	}
}
