/*
 * Shows a gift picture and a once-a-second countdown until a flirt is allowed again.
 * setRemainingTime stores the milliseconds, renders once, and starts a Timer whose background
 * ticks post text updates to the UI thread; onDestroy stops that Timer. When a rendered value is
 * zero or less, the view finishes its Activity, resets the stored flirt time and posts
 * EnableFlirtEvent.
 */
package com.solrolor.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.EnableFlirtEvent;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class SubscriptionAddonForFlirtsView extends LinearLayout {

	private long timeToEnableFlirt;

	private Timer timer;
	private LoadingImageView winkGiftImage;
	private TextView descTextView;

	@Inject
	GiftsManager giftsManager;
	@Inject BusProvider bus;


	public SubscriptionAddonForFlirtsView(Context context) {
		super(context);
		// Injection runs before init because onInitializeView reads giftsManager.
		Application.get(context).inject(this);
		init(context);
	}

	public SubscriptionAddonForFlirtsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Application.get(context).inject(this);
		init(context);
	}


	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.view_subscription_addon_for_flirts, this);
		onInitializeView(v);
	}

	private void onInitializeView(View view) {
		winkGiftImage = view.findViewById(R.id.winkGiftImageView);

		Gift gift = giftsManager.getRandomGift();

		// Falls back to a fixed image when the manager returns no gift.
		if (gift != null) {
			winkGiftImage.setUrl(gift.imageUrl);
		} else {
			winkGiftImage.setUrl("https://images.example/gifts/wink-gift.png"); // default wink gift for fallback
		}

		descTextView = view.findViewById(R.id.descTextView);
	}

	public void setRemainingTime(long miliseconds) {
		timeToEnableFlirt = miliseconds;

		updateRemainingTime();

		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The check runs before the 1000 ms decrement, so a tick that sees zero or less
				// renders nothing and only keeps counting down.
				if (timeToEnableFlirt > 0) {
					updateRemainingTime();
				}
				timeToEnableFlirt -= 1000;
			}
		}, 0, 1000);
	}

	private void updateRemainingTime() {
		// The runnable reads timeToEnableFlirt when it runs on the UI thread, not when it is
		// posted, so it shows the value current at that moment.
		descTextView.post(new Runnable() {

			@SuppressLint("SetTextI18n")
			@Override
			public void run() {
				String html = getResources().getString(R.string.wink_pending_time_next, Utils.getTimeString(timeToEnableFlirt));
				descTextView.setText(Html.fromHtml(html));
				descTextView.setText(Html.fromHtml(descTextView.getText().toString()), TextView.BufferType.SPANNABLE);

				if (timeToEnableFlirt <= 0) {
					((Activity) getContext()).finish();

					SharedPreferenceUtils.resetFlirtSentTime(getContext());

					if (bus != null) bus.post(new EnableFlirtEvent());
				}
			}
		});
	}

	public void onDestroy() {
		try {
			// timer stays null until setRemainingTime runs; the catch absorbs the resulting
			// NullPointerException.
			timer.cancel();
		} catch (Exception ignored) {
		}
	}
}
