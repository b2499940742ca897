/*
 * Builds red tutorial toasts with white text on a ToastView. The first overload resolves a string
 * resource and hands off to the second with no cancel listener. The second makes a closable toast
 * whose touch-outside cancel follows autoDismiss. The third adds an icon and gravity, is not
 * closable, and also ties touch-outside cancel to autoDismiss. Each returns the configured toast
 * without showing it.
 */
package com.solrolor.view.newswipe.utils;

import android.content.Context;

import com.solrolor.view.R;
import com.solrolor.views.toastview.ToastView;

public class TutorialToastUtils {

    public static ToastView makeTutorialToast(Context context, int messageRes, ToastView.Duration duration, boolean autoDismiss) {
        return makeTutorialToast(context, context.getString(messageRes), duration, autoDismiss, null);
    }

    public static ToastView makeTutorialToast(Context context, String messageRes, ToastView.Duration duration, boolean autoDismiss, ToastView.OnCancelDismissListener onCancelDismissListener) {
        ToastView toast = ToastView.create(context, messageRes);

        // The passed-in duration is applied first, and then setDuration is called a second time
        // with 5000.
        toast.setDuration(duration);
        toast.setTextColor(context.getResources().getColor(R.color.white));
        toast.setBackground(context.getResources().getColor(R.color.default_red));
        toast.setDuration(5000);
        toast.setClosable(true);
        toast.setCancelOnTouchOutside(autoDismiss);
        toast.setOnCancelDismissListener(onCancelDismissListener);
        return toast;
    }

    public static ToastView makeTutorialToast(Context context, int iconRes, int messageRes, ToastView.Duration duration, ToastView.ToastViewGravity gravity, boolean autoDismiss) {
        ToastView toast = ToastView.create(context, context.getString(messageRes));

        toast.setNonRoundIcon(iconRes);
        toast.setClosable(false);
        toast.setDuration(duration, false);
        toast.setTextColor(context.getResources().getColor(R.color.white));
        toast.setBackground(context.getResources().getColor(R.color.default_red));
        toast.setGravity(gravity);
        toast.setCancelOnTouchOutside(autoDismiss);
        return toast;
    }
}
