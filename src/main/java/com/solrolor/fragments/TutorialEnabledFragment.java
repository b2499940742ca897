package com.solrolor.fragments;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.TutorialStatusUtils;
import com.solrolor.views.PopupHtmlOverlayTutorial;

import java.util.List;

import javax.inject.Inject;

/**
 * Base class for {@link BaseFragment}s implementing tutorial logic.
 * Fragments which need to show a {@link PopupHtmlOverlayTutorial} should inherit this class.
 * It provides convenient methods for checking whether a tutorial can run ({@link #canShowTutorial})
 * and for showing a {@link PopupHtmlOverlayTutorial} ({@link #showPopupHtmlOverlayTutorial}).
 */
public class TutorialEnabledFragment extends BaseFragment {

    @Inject
    FirebaseDBConfigManager firebaseDBConfigManager;
    @Inject
    GiftsManager giftsManager;
    private @Nullable PopupHtmlOverlayTutorial popupHtmlOverlayTutorial;

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * True only while a popup shown through showPopupHtmlOverlayTutorial still has a showing
     * dialog.
     */
    private boolean isHtmlOverlayTutorialShowing() {
        if (popupHtmlOverlayTutorial != null && popupHtmlOverlayTutorial.getDialog() != null && popupHtmlOverlayTutorial.getDialog().isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Walks the fragments from the last added backwards, skipping nulls and Glide's request
     * manager fragments, so the first remaining one decides. An empty list means no dialog. An
     * activity must be attached, since getActivity() is dereferenced.
     */
    private boolean isAnyOtherDialogShowing() {
        List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (int i = fragmentList.size() - 1; i >= 0; i--) {
                Fragment fragment = fragmentList.get(i);
                if (fragment != null && !(fragment instanceof SupportRequestManagerFragment)) {
                    // only the topmost fragment counts; tutorial popups are not treated as other dialogs
                    if (!(fragment instanceof PopupHtmlOverlayTutorial) && fragment instanceof DialogFragment) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    protected boolean canShowTutorial() {
        // While the fragment is hidden or a tutorial is already showing, no other tutorial starts.
        if (isHtmlOverlayTutorialShowing() || isFragmentHidden) {
            return false;
        }

        return TutorialStatusUtils.isShouldShowAnyHtmlOverlayTutorial(getContext())
                && !isAnyOtherDialogShowing();
    }

    protected void showPopupHtmlOverlayTutorial(PopupHtmlOverlayTutorial.Overlay downloadedOverlay, View tryAgainButton, PopupHtmlOverlayTutorial.TutorialListener tutorialListener) {
        // The returned popup is kept so isHtmlOverlayTutorialShowing can detect it. A later call
        // replaces the reference.
        popupHtmlOverlayTutorial = ShowPopupManager.showPopupHtmlOverlayTutorial(getActivity(), downloadedOverlay, tryAgainButton, tutorialListener);
    }

}
