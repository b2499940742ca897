/*
 * Reports the screen size in pixels and the physical screen diagonal in inches. Width and height
 * are measured once through the window manager and kept in a static array that both getters share.
 */
package com.solrolor.views.stackview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {
    /**
     * Holds width then height; it stays null until the first getter call and is never reset, so
     * every later call returns that first measurement.
     */
    private static int[] screenSize;

    private static void computeScreenSize(Context context) {
        if (screenSize == null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenSize = new int[2];
            screenSize[0] = size.x;
            screenSize[1] = size.y;
        }
    }

    public static int getWidthScreen(Context context) {
        if (screenSize == null) {
            computeScreenSize(context);
        }
        return screenSize[0];
    }

    public static int getScreenHeight(Context context) {
        if (screenSize == null) {
            computeScreenSize(context);
        }
        return screenSize[1];
    }

    public static double getScreenDialgonalSizeinInch (Context context){
        DisplayMetrics dm = new DisplayMetrics();
        // The context must be an Activity; any other context fails this cast.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        float hi = (float) dm.heightPixels / dm.ydpi;
        float wi = (float) dm.widthPixels / dm.xdpi;

        // Inches per axis are pixels over dpi, joined by Pythagoras: 1080/400 = 2.7 and 1920/400 =
        // 4.8 give about 5.51.
        double dia = Math.sqrt((hi * hi) + (wi * wi));

        return dia;
    }
}
