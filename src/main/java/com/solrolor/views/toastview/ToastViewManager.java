/*
 * Shows queued toasts one at a time through a single Handler, so every step runs as a message on
 * that handler's thread. The head of the queue is the current toast. add enqueues a toast and asks
 * for the head to be shown. SHOW attaches and animates the head and schedules a REMOVE after its
 * duration. Dismissal plays the out animation, removes the head and posts NEXT to show the
 * following toast.
 */
package com.solrolor.views.toastview;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import timber.log.Timber;

public class ToastViewManager extends Handler {

    private static final int NEXT_SUPERTOAST = 1;
    private static final int SHOW_SUPERTOAST = 2;
    private static final int REMOVE_SUPERTOAST = 3;

    /**
     * Created with the no-argument Handler constructor when the class initialises, so messages run
     * on the Looper of that thread.
     */
    private static ToastViewManager mToastViewManager = new ToastViewManager();
    /**
     * Unbounded FIFO; its head is the toast that is on screen or about to be.
     */
    private final Queue mQueue = new LinkedBlockingQueue();

    public static ToastViewManager getInstance() {
        return mToastViewManager;
    }

    /**
     * If the head is already showing, showNextSuperToast sends nothing, so the new toast waits for
     * NEXT.
     */
    protected void add(ToastView toastView) {
        mQueue.add(toastView);
        showNextSuperToast();
    }

    private void showNextSuperToast() {
        if (mQueue.isEmpty()) {
            return;
        }
        ToastView toastView = (ToastView) mQueue.peek();
        // Heads whose Activity is gone or finishing are dropped, and the next head is tried
        // recursively.
        if (toastView == null || toastView.getActivity() == null || toastView.getActivity().isFinishing() || toastView.mParent == null) {
            // old activity, skip and get next
            Timber.i("invalid toast display");
            mQueue.poll();
            showNextSuperToast();
            return;
        } else {
            // Avoids sending SHOW for a head that is already on screen.
            if (!toastView.mIsShowing){
                Message m = obtainMessage(SHOW_SUPERTOAST);
                m.obj = toastView;
                sendMessage(m);
            }
        }
    }

    private void displayToastView(final ToastView toastView) {
        // Two SHOW messages can be queued for the same head before either runs, because the flag
        // is only set here.
        if (toastView.mIsShowing){
            return;
        }

        toastView.mIsShowing = true;
        toastView.populateAnimation();
        displayToast(toastView);

        if (toastView.getDuration() == ToastView.Duration.FOREVER) {
            return;
        }
        // Set a timer to remove the toast
        Message m = obtainMessage(REMOVE_SUPERTOAST);
        m.obj = toastView;
        // A LONG toast gets its removal 2000 + 500 = 2500 ms after display.
        sendMessageDelayed(m, toastView.getDurationMS() + 500);
    }

    /**
     * Removes a {@link ToastView} from the screen.
     */
    protected void dismissToastView(final ToastView toastView) {
        if (toastView.mIsDismissing){
            return;
        }
        // A removal still pending from the toast's own timer would otherwise take a later head.
        removeMessages(REMOVE_SUPERTOAST, toastView);
        dismissToast(toastView, false);
        // Polls the head of the queue rather than searching for this toast.
        mQueue.poll();
        Message m = obtainMessage(NEXT_SUPERTOAST);
        m.obj = toastView;
        // The next toast is looked for 500 ms later.
        sendMessageDelayed(m, 500);
    }

    private class OnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Acts on ACTION_DOWN only and returns false, so the touch still reaches other
            // handlers.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Timber.i("dismising as touched outside");
                // displayToast set the container's tag to its toast.
                ToastView toastView = (ToastView) v.getTag();
                dismissToastView(toastView);
            }
            return false;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        final ToastView toastView = (ToastView) msg.obj;
        switch (msg.what) {

            case SHOW_SUPERTOAST:
                displayToastView(toastView);
                break;

            case REMOVE_SUPERTOAST:
                dismissToastView(toastView);
                break;

            case NEXT_SUPERTOAST:
                showNextSuperToast();
                break;

            default:
                super.handleMessage(msg);
                break;
        }
    }

    private void displayToast(final ToastView toastView) {
        toastView.mParent.addView(toastView.mToastContainer);
        if (toastView.getCancelOnTouchOutside()) {
            toastView.mToastContainer.setTag(toastView);
            toastView.mToastContainer.setOnTouchListener(new ToastViewManager.OnTouchListener ());
        }
        toastView.mToastContent.startAnimation(toastView.getInAnimation());
        toastView.mToastContent.requestFocus();
    }

    private void dismissToast(final ToastView toastView, boolean isCancel) {
        if (toastView.mIsDismissing){
            return;
        }
        Animation anim = toastView.getOutAnimation();
        // The out animation is null if the toast was never displayed, because populateAnimation
        // runs at display.
        if (anim == null) {
            toastView.populateAnimation();
            anim = toastView.getOutAnimation();
        }
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // View removal and the flag reset are posted to mParent rather than done inside
                // the callback; resetting both flags lets the same toast be shown again.
                toastView.mParent.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            toastView.mParent.removeView(toastView.mToastContainer);
                            toastView.mIsDismissing = false;
                            toastView.mIsShowing = false;
                        }catch (Exception e){

                        }
                    }
                });
            }
        });
        toastView.mToastContent.startAnimation(anim);
        // Set after the animation starts; from here every dismiss call returns early until the
        // posted removal runs.
        toastView.mIsDismissing = true;

    }

}
