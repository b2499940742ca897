// Stand-in for com.toast.ToastMaker (a toast helper of unknown origin, not served): shows a
// Toast for MEDIUM (short) or LONG, optionally in place of the one shown before and at a given
// gravity.
package com.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastMaker {

    public enum DURATION { MEDIUM, LONG }

    private static Toast lastToast;

    private ToastMaker() {
    }

    public static void makeToast(Context context, String text, DURATION duration) {
        makeToast(context, text, false, duration);
    }

    public static void makeToast(Context context, String text, boolean replacePrevious, DURATION duration) {
        show(context, text, replacePrevious, duration, null);
    }

    public static void makeToast(Context context, String text, boolean replacePrevious, DURATION duration, int gravity) {
        show(context, text, replacePrevious, duration, gravity);
    }

    private static void show(Context context, String text, boolean replacePrevious, DURATION duration, Integer gravity) {
        if (replacePrevious && lastToast != null) {
            lastToast.cancel();
        }
        Toast toast = Toast.makeText(context, text, duration == DURATION.LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != null) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
        lastToast = toast;
    }
}
