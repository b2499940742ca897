/*
 * Ends the swipe tutorial on a stack view. stopTutorial marks the tutorial stopped and, 500 ms
 * later on the calling thread's looper, turns touch dispatch back on for the stack. It then
 * notifies the listener and shows a long tutorial toast. getHitRect gives callers the bounds of
 * the selected card's root layout.
 */
package com.solrolor.view.newswipe.view.tutorial.animate;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.utils.TutorialToastUtils;
import com.solrolor.view.newswipe.view.VerticalStackLayoutView;
import com.solrolor.views.toastview.ToastView;

/**
 * Animates the main swiping functionality using a tutorial card view.
 * Used in conjunction with {@link com.solrolor.view.newswipe.view.tutorial.SolrolorTutorialCardView}.
 */
public class SwipingTutorialAnimator {
    //Allows to stop tutorial before time, via the stopTutorial() method.
    private boolean isTutorialStopped;

    /**
     * Handed to the toast factory when showToast builds the toast.
     */
    private boolean isCancelOnTouchOutside;
    private SwipingTutorialAnimatorListener swipingTutorialAnimatorListener;
    private VerticalStackLayoutView verticalStackLayoutView;

    public SwipingTutorialAnimator(VerticalStackLayoutView verticalStackLayoutView) {
        this.verticalStackLayoutView = verticalStackLayoutView;
    }

    public boolean isTutorialStopped() {
        return isTutorialStopped;
    }

    /**
     * The flag is set at once, so isTutorialStopped already reports true during the 500 ms wait.
     * new Handler() needs a looper on the calling thread.
     */
    public void stopTutorial() {
        isTutorialStopped = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishTutorial();
            }
        }, 500);
    }

    //Returns the hit rect of the selected view's root layout, or null if there is none.
    public Rect getHitRect() {
        View selectedView = verticalStackLayoutView.getSelectedView();
        if (selectedView != null) {
            View rootView = selectedView.findViewById(R.id.layout_root);
            if (rootView != null) {
                Rect hitRect = new Rect();
                // Fills the rect in the coordinates of rootView's parent, not in screen
                // coordinates.
                rootView.getHitRect(hitRect);
                return hitRect;
            }
        }
        return null;
    }

    private void finishTutorial() {
        // Touch dispatch is turned back on before the listener runs, so listener code already sees
        // an interactive stack.
        verticalStackLayoutView.setShoulddispatchTouchEvent(true);
        if (swipingTutorialAnimatorListener != null) {
            swipingTutorialAnimatorListener.animationEnd();
        }
        showToast();
    }

    private void showToast() {
        final ToastView toast = TutorialToastUtils
                .makeTutorialToast(verticalStackLayoutView.getContext(), R.string.tut_now_you_try, ToastView.Duration.LONG,
                                   isCancelOnTouchOutside);
        toast.show();
    }

    public interface SwipingTutorialAnimatorListener {
        void animationEnd();
    }
}
