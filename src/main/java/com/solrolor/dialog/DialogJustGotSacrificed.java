/*
 * Tells the user that a contact sacrificed them, showing both avatars and the sacrifice cost, with
 * a button that opens the matches screen. onCreate first clears a shared-preference flag, then
 * injects the managers and reads the contact's id, name and avatar from the arguments. setupView
 * fills the views from those values and from the stored profile. Show and leave metrics bracket
 * the resumed period.
 */
package com.solrolor.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.objects.TypeNotification;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.store.StoreManager;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;

import javax.inject.Inject;

public class DialogJustGotSacrificed extends SwipableDialog {
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    ProfileManager profileManager;
    @Inject
    StoreManager storeManager;

    private String contactId;
    private String contactName;
    private String contactAvatar;

    private LoadingImageView avatarFriend;
    private LoadingImageView avatarSelf;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before injection and argument parsing, so creating the dialog always resets
        // the flag to false, whatever happens after.
        SharedPreferenceUtils.saveBooleanValue(getActivity(), "EXTRA_SP_SHOW_DIALOG_SACRIFICED", false);
        Application.get(getActivity()).inject(this);

        if (getArguments() != null) {
            // Each value is null when its key is absent from the arguments.
            contactId = getArguments().getString("contactId");
            contactName = getArguments().getString("contactName");
            contactAvatar = getArguments().getString("contactAvatar");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        metricsReporter.reportShowScreen(Event.EventScreen.JUST_GOT_SACRIFICED);
    }

    @Override
    public void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.JUST_GOT_SACRIFICED);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void setupView(final View rootView) {
        avatarFriend = rootView.findViewById(R.id.avatarFriend);
        avatarSelf = rootView.findViewById(R.id.avatarSelf);

        rootView.findViewById(R.id.sacrificeSomeone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then starts an intent that carries only the app's matches
                // deep-link URI, so the system resolves the target from the URI alone.
                dismiss();
                Intent intent = new Intent();
                intent.setData(Uri.parse("solrolor://screen?action=matches"));
                startActivity(intent);
            }
        });

        MyTextView textSacrificed = rootView.findViewById(R.id.textSacrificed);
        // The format arguments are the contact name followed by the cost from StoreManager.
        textSacrificed.setText(getString(R.string.sacrificed_by, contactName, storeManager.getSacrificeCost()));

        // The friend avatar is loaded only for a non-blank URL; otherwise the view keeps its
        // default.
        if (!Utils.isBlank(contactAvatar)) {
            avatarFriend.setUrl(contactAvatar);
        }

        SolrolorProfile solrolorProfile = profileManager.getSolrolorProfile();
        // Passes when either the thumbnail or the full avatar is non-blank, and loads the full
        // avatar URL in both cases. With no profile, the view keeps its default.
        if (solrolorProfile != null && (!Utils.isBlank(solrolorProfile.getAvatarThumbnail()) || !Utils.isBlank(solrolorProfile.getAvatar()))) {
            avatarSelf.setUrl(solrolorProfile.getAvatar());
        }

        // Clears the match-sacrificed notification once the dialog is shown.
        PushUtil.cancelNotification(getActivity(), TypeNotification.MATCH_SACRIFICED);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_sacrificed;
    }
}
