/*
 * Shows a popup tutorial with a transparent background, anchored on a profile view's rate-photo
 * overlay, on the first startTutorial call only. Tapping the anchor closes the popup and calls the
 * registered click listener. A touch outside only closes the popup.
 */
package com.solrolor.view.newswipe.view.tutorial.interact;

import android.content.Context;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.view.SolrolorProfileView;

public class RatePhotoTutorial {
    private final Context context;
    private final boolean isCancelOnTouchOutside;
    private final SolrolorProfileView mSolrolorProfileView;
    /**
     * Guards startTutorial so the popup appears at most once per instance.
     */
    private boolean isTutorialShown;
    private OnTutorialClickedListener mListener;

    public RatePhotoTutorial(SolrolorProfileView solrolorProfileView, boolean cancelOnTouchOutside) {
        mSolrolorProfileView = solrolorProfileView;
        context = solrolorProfileView.getContext();
        isCancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void startTutorial() {
        if (mSolrolorProfileView != null) {
            if (!isTutorialShown) {
                isTutorialShown = true;
                firstTutorial();
            }
        }
    }

    private void firstTutorial() {
        PopupTutorialController popupTutorialController = new PopupTutorialController(context,
                                                                                     mSolrolorProfileView.findViewById(R.id.rate_photo_overlay)) {
            @Override
            protected boolean isShowTutorialAllowed() {
                return true;
            }
        };
        popupTutorialController.setTransparentBackground();

        popupTutorialController.setOnDismissListener(new PopupTutorialController.TutorialOnDismissListener() {

            @Override
            public void onTouchOutside() {
                if (isCancelOnTouchOutside) {

                }
            }

            @Override
            public void onDismiss() {
                // The listener is read at tap time, so setListener may also be called after
                // startTutorial.
                if (mListener != null) {
                    mListener.onClicked();
                }
            }
        });
        popupTutorialController.showTutorial();
    }

    public void setListener(OnTutorialClickedListener listener) {
        mListener = listener;
    }

    public interface OnTutorialClickedListener {
        void onClicked();
    }
}
