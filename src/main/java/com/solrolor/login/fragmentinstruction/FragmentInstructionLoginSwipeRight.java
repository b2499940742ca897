/*
 * Shows a looping swipe-right demo video. It picks the light or default raw resource from a theme
 * attribute during onCreate and stores the resource URI. The view inflates the same layout as the
 * swipe-left screen and plays the video in a loop after preparation.
 */
package com.solrolor.login.fragmentinstruction;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.ConfigManager;

import javax.inject.Inject;

public class FragmentInstructionLoginSwipeRight extends Fragment {

	private VideoView videoView;

	private Uri path;

	@Inject
	ConfigManager configManager;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application.get(getContext()).inject(this);

		TypedValue mTypedValue = new TypedValue();
		// The attribute's raw data is read without resolving references; a missing attribute
		// leaves data at 0, which selects the default video.
		getActivity().getTheme().resolveAttribute(R.attr.solrolor_theme_light, mTypedValue, false);
		final boolean isLight = mTypedValue.data != 0;

		int videoId = R.raw.swipe_right;
		if(isLight) {
			videoId = R.raw.swipe_right_light;
		}

		// The URI stored here is consumed in onCreateView, so onCreate must run first.
		path = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + videoId);
	} 

	@Override
	public View onCreateView(
		final LayoutInflater inflater,
		final ViewGroup container,
		final Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_instruction_login1_v2, container, false);

		videoView = rootView.findViewById(R.id.videoView);
		videoView.setVideoURI(path);

		// The MediaPlayer exists only once preparation is done, so looping and start happen here.
		videoView.setOnPreparedListener(mediaPlayer -> {
			mediaPlayer.setLooping(true);
			videoView.start();
		});

		// On API 26 and later, passing AUDIOFOCUS_NONE (0) keeps the video from requesting audio
		// focus.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			videoView.setAudioFocusRequest(0);
		}

		return rootView;
	}

}
