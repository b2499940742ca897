/*
 * Base for full-screen blurred dialogs. Subclasses supply a layout id and a setupView hook. This
 * class builds the Dialog, inflates that layout, lets the subclass wire it up, and then installs
 * it as the content. The back key is first offered to processOnBackPressed, and dismissing the
 * dialog clears the host MainActivity's popup reference.
 */
package com.solrolor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.solrolor.activity.MainActivity;
import com.solrolor.common.R;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

public abstract class BaseBlurDialogFragment extends SupportBlurDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blur radius 6 and down-scale factor 4 are set right after super.onCreate, so they are in
        // place before onCreateDialog runs.
        setBlurRadius(6);
        setDownScaleFactor(4);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen) {
            @Override
            public void onBackPressed() {
                // A subclass returns true from processOnBackPressed to consume the key; the
                // default false lets the dialog close as usual.
                if (!processOnBackPressed()) {
                    super.onBackPressed();
                }
            }
        };

        // The cast means the host must be a MainActivity, or dismissing throws ClassCastException.
        dialog.setOnDismissListener(dialogInterface -> ((MainActivity) getActivity()).setMyPopupWindow(null));

        final View view = LayoutInflater.from(getActivity()).inflate(getLayoutResId(), null);
        // setupView runs on the freshly inflated root before it becomes the dialog's content.
        setupView(view);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    protected abstract void setupView(View rootView);

    protected abstract int getLayoutResId();

    public boolean processOnBackPressed() {
        return false;
    }
}
