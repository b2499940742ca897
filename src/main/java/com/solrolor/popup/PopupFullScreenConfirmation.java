/*
 * Full-screen confirmation dialog fragment that fills a title, description, action-button label
 * and image from optional argument keys. It reports button taps by posting a
 * UIConfirmationFragmentActionButtonEvent on the injected bus. onCreateDialog builds the Dialog
 * with a full-screen theme, inflates the layout and calls setupView itself.
 */
package com.solrolor.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.UIConfirmationFragmentActionButtonEvent;
import com.solrolor.common.R;
import com.solrolor.dialog.BaseBlurDialogFragment;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.views.PushOverImageView;

import javax.inject.Inject;

/**
 * Fragment widget to show a popup dialog
 *
 */
public class PopupFullScreenConfirmation extends BaseBlurDialogFragment {

    /**
     * Argument keys: EXTRA_STRING_* entries hold text or a URL read with getString, and
     * EXTRA_RESID_* entries hold resource ids read with getInt.
     */
    public static String EXTRA_STRING_TITLE = "EXTRA_STRING_TITLE";
    public static String EXTRA_STRING_DESCRIPTION = "EXTRA_STRING_DESCRIPTION";
    public static String EXTRA_STRING_ACTION_BUTTON_TITLE = "EXTRA_STRING_ACTION_BUTTON_TITLE";

    public static String EXTRA_STRING_IMAGE_URL = "EXTRA_STRING_IMAGE_URL";

    public static String EXTRA_RESID_TITLE = "EXTRA_RESID_TITLE";
    public static String EXTRA_RESID__DESCRIPTION = "EXTRA_RESID__DESCRIPTION";
    public static String EXTRA_RESID_ACTION_BUTTON_TITLE = "EXTRA_RESID_ACTION_BUTTON_TITLE";
    public static String EXTRA_RESID_IMAGE = "EXTRA_RESID_IMAGE";

    @Inject
    BusProvider busProvider;

    private TextView tvTitle;
    private TextView btnAction;
    private PushOverImageView pushOverImageView;
    private TextView tvDescription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // busProvider stays null until this injection; DialogFragment calls onCreate before
        // onCreateDialog, so it is set by the time the action button is wired up.
        Application.get(getActivity()).inject(this);
    }

    @Override
    protected void setupView(View view) {
        tvTitle = view.findViewById(R.id.txt_title);
        btnAction = view.findViewById(R.id.action_button);
        pushOverImageView = view.findViewById(R.id.imgView);
        tvDescription = view.findViewById(R.id.tv_desc);

        ViewGroup rootLayout = view.findViewById(R.id.root);
        // Padding is cleared and the minimum size set to the screen size from DisplayUtil, so the
        // root covers the whole screen; requestLayout and invalidate then apply the change.
        rootLayout.setPadding(0, 0, 0, 0);
        DisplayUtil.Size screenSize = DisplayUtil.getScreenSize(getActivity());
        rootLayout.setMinimumWidth(screenSize.width);
        rootLayout.setMinimumHeight(screenSize.height);

        rootLayout.requestLayout();
        rootLayout.invalidate();

        if (getArguments() != null) {
            Bundle bundle = getArguments();

            if (bundle.containsKey(EXTRA_RESID_TITLE)) {
                tvTitle.setText(bundle.getInt(EXTRA_RESID_TITLE));
            }

            // Checked after the resource-id key, so when both title keys are present the string
            // wins; the description and button label follow the same order.
            if (bundle.containsKey(EXTRA_STRING_TITLE)) {
                tvTitle.setText(bundle.getString(EXTRA_STRING_TITLE));

            }

            if (bundle.containsKey(EXTRA_RESID__DESCRIPTION)) {
                tvDescription.setText(bundle.getInt(EXTRA_RESID__DESCRIPTION));
            }

            if (bundle.containsKey(EXTRA_STRING_DESCRIPTION)) {
                tvDescription.setText(bundle.getString(EXTRA_STRING_DESCRIPTION));
            }

            if (bundle.containsKey(EXTRA_RESID_ACTION_BUTTON_TITLE)) {
                btnAction.setText(bundle.getInt(EXTRA_RESID_ACTION_BUTTON_TITLE));
            }

            if (bundle.containsKey(EXTRA_STRING_ACTION_BUTTON_TITLE)) {
                btnAction.setText(bundle.getString(EXTRA_STRING_ACTION_BUTTON_TITLE));
            }

            if (bundle.containsKey(EXTRA_STRING_IMAGE_URL)) {
                pushOverImageView.setImageUrl(bundle.getString(EXTRA_STRING_IMAGE_URL));
            }

            // The resource image is applied after the URL, so when both keys are given
            // setImageResource is the later call.
            if (bundle.containsKey(EXTRA_RESID_IMAGE)) {
                pushOverImageView.setImageResource(bundle.getInt(EXTRA_RESID_IMAGE));
            }

        }

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts the event; the dialog stays open.
                busProvider.post(new UIConfirmationFragmentActionButtonEvent());
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_fullscreen_confirmation;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title full-screen theme removes the title bar and status bar for this dialog.
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(getLayoutResId(), null);
        // setupView is called here on the freshly inflated view, before it becomes the dialog's
        // content.
        setupView(view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
