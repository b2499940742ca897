/*
 * Helpers for activity display setup: reading the default display's pixel size and picking an
 * activity's theme. setTheme first chooses a light/dark style pair by the activity's class, then
 * picks one of the pair using the useLightTheme config flag. As usual on Android, it must run
 * before the activity inflates its views.
 */
package com.solrolor.utils;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

import com.solrolor.R;
import com.solrolor.SplashActivity;
import com.solrolor.activity.AlaCarteAddonActivity;
import com.solrolor.activity.AlaCarteDialogActivity;
import com.solrolor.activity.FiltersAndSettingsActivity;
import com.solrolor.activity.MessageActivity;
import com.solrolor.activity.PushedSubscriptionDialogActivity;
import com.solrolor.activity.SendGiftActivity;
import com.solrolor.activity.ShareActivity;
import com.solrolor.activity.StoreActivity;
import com.solrolor.activity.SubscriptionAddonActivity;
import com.solrolor.activity.SubscriptionDialogActivity;
import com.solrolor.data.managers.MainConfigManager;

public class DisplayUtil {

    public static Size getScreenSize(Activity activity) {
        Size size = new Size();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // HONEYCOMB_MR2 is API 13, where Display.getSize first exists. Older versions use getWidth
        // and getHeight instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point outSize = new Point();
            display.getSize(outSize);
            size.width = outSize.x;
            size.height = outSize.y;
        } else {
            size.width = display.getWidth();
            size.height = display.getHeight();
        }
        return size;
    }

    public static void setTheme(MainConfigManager configManager, Activity activity) {
        // Activities that match no group below keep this base pair.
        int lightTheme = R.style.SolrolorTheme_Light;
        int darkTheme = R.style.SolrolorTheme_Dark;

        // Themes for Store, SendGift, Message and Filter activities
        if (activity instanceof StoreActivity ||
                activity instanceof SendGiftActivity ||
                activity instanceof MessageActivity ||
                activity instanceof FiltersAndSettingsActivity) {
            lightTheme = R.style.SolrolorTheme_Store_Light;
            darkTheme = R.style.SolrolorTheme_Store_Dark;
        }

        // Themes for Membership and Extras dialog activities
        if (activity instanceof SubscriptionDialogActivity ||
                activity instanceof AlaCarteDialogActivity ||
                activity instanceof AlaCarteAddonActivity ||
                activity instanceof PushedSubscriptionDialogActivity ||
                activity instanceof SubscriptionAddonActivity ||
                activity instanceof ShareActivity) {
            lightTheme = R.style.SolrolorTheme_DialogActivity_Light;
            darkTheme = R.style.SolrolorTheme_DialogActivity_Dark;
        }

        // Checked last, so it overrides any earlier group match by an activity that is also an
        // instance of those classes.
        if (activity instanceof SplashActivity) {
            lightTheme = R.style.SolrolorTheme_Splash_Light;
            darkTheme = R.style.SolrolorTheme_Splash_Dark;
        }

        // The flag is read on every call, so a config change applies to the next activity themed.
        if (configManager.getMainConfigModel().getBooleanValue("useLightTheme")) {
            activity.setTheme(lightTheme);
        } else {
            activity.setTheme(darkTheme);
        }
    }

    /**
     * Mutable holder that getScreenSize fills in.
     */
    public static class Size {
        public int width;
        public int height;
    }
}
