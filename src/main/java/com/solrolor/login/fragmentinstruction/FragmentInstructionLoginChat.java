/*
 * Plays a staged chat animation each time the fragment resumes: the gift layout bounces, the
 * received bubble slides in, then the first sent bubble, then the avatar bounces, then the second
 * sent bubble. onCreateView finds the views and loads the animations once into fields, and
 * playAnimation reuses them. All five animations start together, and each is delayed by a start
 * offset equal to the sum of the durations of the stages before it.
 */
package com.solrolor.login.fragmentinstruction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.ConfigManager;

import javax.inject.Inject;

public class FragmentInstructionLoginChat extends Fragment {

	/**
	 * Null until onCreateView runs; playAnimation checks most of them before use.
	 */
	private View avatar, receivedGiftLayout, sentChat1, receivedChat, sentChat2;

	/**
	 * Bounce and push_right_in are each loaded twice because an Animation object holds its own
	 * offset, duration, interpolator and listener, so one instance cannot serve two views with
	 * different timing.
	 */
	private Animation bounceAnimation, receivedChatAnimation, sentChatAnimation, sentChatAnimation2, avatarBounce;

	@Inject
	ConfigManager configManager;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the injected configManager field from the application's component, in onCreate so
		// it is set before the view is built.
		Application.get(getContext()).inject(this);
	}

	@Override
	public View onCreateView(
		final LayoutInflater inflater,
		final ViewGroup container,
		final Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_instruction_login3_v2, container, false);
		receivedGiftLayout = rootView.findViewById(R.id.received_gift_layout);
		receivedChat = rootView.findViewById(R.id.received_chat);
		sentChat1 = rootView.findViewById(R.id.sent_chat_1);
		sentChat2 = rootView.findViewById(R.id.sent_chat_2);
		avatar = rootView.findViewById(R.id.avatar);

		bounceAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
		avatarBounce = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
		receivedChatAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in);
		sentChatAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in);
		sentChatAnimation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in);

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		playAnimation();
	}

	private void playAnimation() {
		// Returns without animating if onCreateView has not found these views.
		if (receivedGiftLayout == null || receivedChat == null || sentChat1 == null || sentChat2 == null) {
			return;
		}

		// Hides the bubbles so they do not show before their delayed slide-in; each listener below
		// makes its bubble visible when its animation starts.
		receivedChat.setVisibility(View.INVISIBLE);
		sentChat1.setVisibility(View.INVISIBLE);
		sentChat2.setVisibility(View.INVISIBLE);

		// Rewinds the reused animation so that each resume replays it from the beginning.
		bounceAnimation.reset();
		FragmentInstructionLoginMatched.BounceInterpolator interpolator = new FragmentInstructionLoginMatched.BounceInterpolator(0.2, 20);
		bounceAnimation.setInterpolator(interpolator);
		receivedGiftLayout.clearAnimation();
		receivedGiftLayout.setAnimation(bounceAnimation);

		receivedChat.clearAnimation();
		// The received bubble waits for the whole gift bounce; for example, if the bounce resource
		// lasts 1000 ms, this starts at 1000 ms.
		receivedChatAnimation.setStartOffset(bounceAnimation.getDuration());
		// The offsets below read this duration, so it must be set before they are computed.
		receivedChatAnimation.setDuration(500);
		receivedChat.setAnimation(receivedChatAnimation);

		receivedChatAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				receivedChat.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}
		});

		sentChat1.clearAnimation();
		// With the 1000 ms bounce example, the first sent bubble starts at 1000 + 500 = 1500 ms.
		sentChatAnimation.setStartOffset(bounceAnimation.getDuration() + receivedChatAnimation.getDuration());
		sentChatAnimation.setDuration(500);
		sentChat1.setAnimation(sentChatAnimation);

		sentChatAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				sentChat1.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}
		});

		avatar.clearAnimation();
		// With the same example, the avatar starts at 2000 ms and bounces for 350 ms, with slower
		// decay and half the frequency of the gift bounce.
		avatarBounce.setStartOffset(bounceAnimation.getDuration() + receivedChatAnimation.getDuration() + sentChatAnimation.getDuration());
		avatarBounce.setDuration(350);
		avatarBounce.setInterpolator(new FragmentInstructionLoginMatched.BounceInterpolator(0.5, 10));
		avatar.setAnimation(avatarBounce);

		sentChat2.clearAnimation();
		// With the same example, the second sent bubble starts at 2000 + 350 = 2350 ms, after the
		// avatar bounce.
		sentChatAnimation2.setStartOffset(bounceAnimation.getDuration() + receivedChatAnimation.getDuration() + sentChatAnimation.getDuration() + avatarBounce.getDuration());
		sentChatAnimation2.setDuration(500);
		sentChat2.setAnimation(sentChatAnimation2);

		sentChatAnimation2.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				sentChat2.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}
		});

		// The start offsets set above stagger these calls, so their order here does not set the
		// sequence.
		receivedGiftLayout.startAnimation(bounceAnimation);
		receivedChat.startAnimation(receivedChatAnimation);
		sentChat1.startAnimation(sentChatAnimation);
		avatar.startAnimation(avatarBounce);
		sentChat2.startAnimation(sentChatAnimation2);
	}
}
