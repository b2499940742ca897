/*
 * Plays the second looping instruction video, choosing the light or regular raw clip from the
 * theme attribute. onCreate must build the URI before onCreateView passes it to the VideoView,
 * which starts playing once prepared.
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

public class FragmentInstructionLogin2 extends Fragment {

    private Uri path;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.solrolor_theme_light, typedValue, false);
        // A non-zero value of the resolved attribute selects the light clip; an unresolved
        // attribute leaves 0 and selects the regular one.
        boolean isLight = typedValue.data != 0;
        String path_name = "android.resource://" + getActivity().getPackageName() + "/";
        // The raw resource id is appended as a number, forming an android.resource URI for the
        // chosen clip.
        path_name += isLight ? R.raw.instruction_login_2_light : R.raw.instruction_login_2;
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
                // Turning on looping in the prepared callback keeps the clip repeating without
                // further calls.
                mp.setLooping(true);
                videoView.start();
            }
        });

        return view;
    }
}
