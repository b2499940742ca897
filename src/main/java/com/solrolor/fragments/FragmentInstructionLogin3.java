/*
 * Inflates the static third login instruction page, with no video or theme check, and takes its
 * layout from com.solrolor.R instead of com.solrolor.common.R.
 */
package com.solrolor.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.R;

public class FragmentInstructionLogin3 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instruction_login_3, container, false);
        return view;
    }
}
