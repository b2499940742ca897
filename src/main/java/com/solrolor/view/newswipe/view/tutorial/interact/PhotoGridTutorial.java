/*
 * Runs a two-step popup tutorial over the selected profile card of a stack view. startTutorial
 * loads the card's photo grid and, on the first call only, shows a popup anchored on the profile
 * image together with a toast that lasts until dismissed. Tapping the anchor toggles the image
 * expansion and, on the next message-loop pass, swaps in a second popup anchored on the grid's
 * second image. Tapping that anchor toggles the image again and turns touch dispatch back on. A
 * touch outside either popup closes it, but the toast is dismissed and dispatch restored only when
 * cancelOnTouchOutside was true.
 */
package com.solrolor.view.newswipe.view.tutorial.interact;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.utils.TutorialToastUtils;
import com.solrolor.view.newswipe.view.SolrolorProfileView;
import com.solrolor.view.newswipe.view.VerticalStackLayoutView;
import com.solrolor.views.toastview.ToastView;

public class PhotoGridTutorial {
    private final VerticalStackLayoutView verticalStackView;
    private final Context context;
    /**
     * Set on the first call that finds a profile card, so later calls still reload the grid but
     * never show the popups again.
     */
    private boolean isTutorialShown;
    private boolean isCancelOnTouchOutside;

    public PhotoGridTutorial(VerticalStackLayoutView mVerticalStackLayoutView, boolean cancelOnTouchOutside) {
        verticalStackView = mVerticalStackLayoutView;
        context = mVerticalStackLayoutView.getContext();
        isCancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void startTutorial() {
        View selectedView = verticalStackView.getSelectedView();
        // Only a profile card gets the tutorial. Any other selected view, or none at all, makes
        // this call a no-op.
        if (selectedView != null && selectedView instanceof SolrolorProfileView) {
            SolrolorProfileView solrolorPhotoGridView = (SolrolorProfileView) selectedView;
            solrolorPhotoGridView.inflateGridViewAndLoadImages();
            //need to update and inflate the layout first
            solrolorPhotoGridView.requestLayout();
            solrolorPhotoGridView.invalidate();

            if (!isTutorialShown) {
                isTutorialShown = true;
                thirdTutorial();
            }
        }
    }

    /**
     * Precondition: the stack must still have a selected view. Otherwise findViewById is called on
     * null before the controller is even built.
     */
    private void thirdTutorial() {
        PopupTutorialController popupTutorialController = new PopupTutorialController(context,
                                                                                     verticalStackView.getSelectedView()
                                                                                             .findViewById(R.id.img_profile)) {
            @Override
            protected boolean isShowTutorialAllowed() {
                return true;
            }
        };
        // A FOREVER toast stays up until one of the listener paths below dismisses it.
        final ToastView toast = TutorialToastUtils.makeTutorialToast(verticalStackView.getContext(), R.string.tut3, ToastView.Duration.FOREVER, false);

        popupTutorialController.setOnDismissListener(new PopupTutorialController.TutorialOnDismissListener() {

            @Override
            public void onTouchOutside() {
                // When the flag is false the popup still closes, but the toast stays up and touch
                // dispatch is not restored here.
                if (isCancelOnTouchOutside) {
                    verticalStackView.setShoulddispatchTouchEvent(true);
                    toast.dismiss();
                }
            }

            @Override
            public void onDismiss() {
                View selectedView = verticalStackView.getSelectedView();
                if (selectedView != null && selectedView instanceof SolrolorProfileView) {
                    SolrolorProfileView solrolorPhotoGridView = (SolrolorProfileView) selectedView;
                    // Toggles the profile image's expanded state using fixed arguments rather than
                    // the touch point.
                    solrolorPhotoGridView.toggleExpandImageView(0.5f, 0.5f);
                }

                // The controller calls onDismiss before dismissing its own popup. Posting
                // therefore makes the toast swap and the second popup happen after the first popup
                // has closed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        toast.dismiss();
                        fourthTutorial();
                    }
                });
            }
        });
        popupTutorialController.showTutorial();
        // The toast appears immediately, while the popup appears one step later, when the target
        // view runs the posted runnable.
        toast.show();
    }

    private void fourthTutorial() {
        // Same precondition as thirdTutorial: a selected view must exist, or findViewById is
        // called on null.
        View img2View = verticalStackView.getSelectedView().findViewById(R.id.img_2);
        //Occasionally we need to inflate the grid view again
        if (img2View == null) {
            View selectedView = verticalStackView.getSelectedView();
            if (selectedView != null && selectedView instanceof SolrolorProfileView) {
                SolrolorProfileView solrolorPhotoGridView = (SolrolorProfileView) selectedView;
                solrolorPhotoGridView.inflateGridViewAndLoadImages();
                img2View = verticalStackView.getSelectedView().findViewById(R.id.img_2);
            }
        }
        // If img_2 is still missing after re-inflating, this step is skipped and touch dispatch
        // stays as it was.
        if (img2View != null) {
            PopupTutorialController popupTutorialController = new PopupTutorialController(context,
                                                                                         img2View) {
                @Override
                protected boolean isShowTutorialAllowed() {
                    return true;
                }
            };
            final ToastView toast = TutorialToastUtils.makeTutorialToast(verticalStackView.getContext(), R.string.tut4, ToastView.Duration.FOREVER, false);

            popupTutorialController.setOnDismissListener(new PopupTutorialController.TutorialOnDismissListener() {

                @Override
                public void onDismiss() {
                    View selectedView = verticalStackView.getSelectedView();
                    if (selectedView != null && selectedView instanceof SolrolorProfileView) {
                        SolrolorProfileView solrolorPhotoGridView = (SolrolorProfileView) selectedView;
                        solrolorPhotoGridView.toggleExpandImageView(0.7f, 0.1f);
                    }
                    // This is the last step, so tapping the anchor always turns dispatch back on,
                    // whatever the cancel flag says.
                    verticalStackView.setShoulddispatchTouchEvent(true);
                    toast.dismiss();
                }

                @Override
                public void onTouchOutside() {
                    if (isCancelOnTouchOutside) {
                        verticalStackView.setShoulddispatchTouchEvent(true);
                        toast.dismiss();
                    }
                }
            });
            popupTutorialController.showTutorial();
            // Showing the toast waits 500 ms after the popup is requested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            }, 500);
        }
    }
}
