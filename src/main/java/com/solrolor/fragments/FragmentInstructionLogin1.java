/*
 * Plays a looping instruction video from a raw resource and picks the light or regular clip by the
 * current theme. onCreate resolves the theme attribute and builds the resource URI. onCreateView
 * hands that URI to the VideoView, and playback starts once the player reports it is prepared.
 */
package com.solrolor.fragments;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.solrolor.common.R;

public class FragmentInstructionLogin1 extends Fragment {

    private Uri path;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.solrolor_theme_light, typedValue, false);
        // A fresh TypedValue has data 0, so if the attribute does not resolve, the regular clip is
        // chosen.
        boolean isLight = typedValue.data != 0;

        String path_name = "android.resource://" + getActivity().getPackageName() + "/";
        // The integer raw resource id is appended after the package, giving an android.resource
        // URI that the platform maps to the raw file.
        path_name += isLight ? R.raw.instruction_login_1_light : R.raw.instruction_login_1;
        path = Uri.parse(path_name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instruction_login_video, container, false);

        final VideoView videoView = view.findViewById(R.id.videoView);

        videoView.setVideoURI(path);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set on the player handed to onPrepared, so the clip restarts by
                // itself and start is only called once.
                mp.setLooping(true);
                videoView.start();
            }
        });

        return view;
    }
}
