/*
 * Base dialog fragment that blurs the screen behind it and builds its dialog from a layout that a
 * subclass supplies. onCreate sets the blur strength, then onCreateDialog inflates
 * getLayoutResId(), passes the view to setupView for wiring, and shows it in a themed dialog that
 * closes when touched outside.
 */
package com.solrolor.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.solrolor.common.R;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

public abstract class BlurDialogFragment extends SupportBlurDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBlurRadius(6);
        setDownScaleFactor(4.0f);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BlurDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The view is inflated with a null parent because no dialog window exists yet, so layout
        // params on the XML root are dropped.
        View view = inflater.inflate(getLayoutResId(), null);
        // setupView runs before setContentView, so subclasses can find child views but the dialog
        // is not shown yet.
        setupView(view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    protected abstract void setupView(View view);

    protected abstract int getLayoutResId();
}
