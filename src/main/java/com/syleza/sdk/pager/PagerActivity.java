/*
 * Shows a notification as a transparent carousel screen. It handles stored notification data,
 * fills a header with an icon, title and message from the launching intent, and attaches a
 * PagerItemAdapter to the DynamicViewPager inside PagerContainer. Static fields carry state to the
 * pager views and to later clicks: the pager views read layoutType while they measure, and onClick
 * opens the deepLink captured in onCreate. Taps on the header open that link and log a click
 * event, while dismiss ends the screen and may clear loaded images.
 */
package com.syleza.sdk.pager;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.syleza.qg.R;
import com.syleza.sdk.NotificationIntentProcessor;
import com.syleza.sdk.QG;
import com.syleza.sdk.Constants2;
import com.syleza.sdk.ImageLoader;
import com.syleza.sdk.LogCategory;
import com.syleza.sdk.PrefsHelper;

import java.util.List;

import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class PagerActivity extends AppCompatActivity implements View.OnClickListener {
    public static List<PagerItem> pagerItems;
    private final static String logTag = PagerActivity.class.getSimpleName();
    public static boolean isVisible = false;
    public static String deepLink = null;
    public static Bundle notificationExtras = null;
    /**
     * DynamicFrameLayout and DynamicViewPager compare this case-insensitively to "slider" when
     * they measure.
     */
    public static String layoutType = null;
    PagerContainer pagerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Zero resources turn off the enter animation for this screen.
        overridePendingTransition(0, 0);
        // Asks the system to close its dialogs, such as the notification shade, before this screen
        // shows.
        sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        super.onCreate(savedInstanceState);
        try {
            // A missing or malformed stored JSON string is only logged, so the screen still opens.
            NotificationIntentProcessor.handleNotificationData(this, new JSONObject(PrefsHelper.get(this, Constants2.NOTIFICATION_DATA_KEY)));
        } catch (Exception e) {
            PrefsHelper.log(LogCategory.INCLUDE_LOCAL_DEBUG, Constants2.TAG, "Exception: %s", e);
        }
        Log.d(logTag, "Starting Recycler Activity");
        getApplicationContext().getFilesDir();
        Window thisWin = this.getWindow();
        thisWin.setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.activity_pager);


        // If the intent has no extras, the first getString throws and the catch below prints it.
        // The header is then left unfilled, but the pager setup after the try still runs.
        Bundle extras = getIntent().getExtras();
        try {
            deepLink = extras.getString("deepLink");

            int id = this.getApplicationInfo().icon;

            String id_value = extras.getString("iconImage");
            // An iconImage extra is loaded through ImageLoader; without it, the app's own icon
            // resource is decoded.
            Bitmap image = id_value != null
                    ? ImageLoader.load(this, id_value)
                    : BitmapFactory.decodeResource(getResources(), id);

            ImageView appIcon = findViewById(R.id.qg_app_icon);
            appIcon.setOnClickListener(this);
            appIcon.setImageBitmap(image);


            findViewById(R.id.title_and_message).setOnClickListener(this);

            TextView title = findViewById(R.id.qg_title);
            title.setText(extras.getString("title", "TitleNotProvided"));

            TextView message = findViewById(R.id.qg_message);
            message.setText(extras.getString("message", "MessageNotProvided"));

        } catch (Exception e) {
            e.printStackTrace();
        }


        pagerContainer = findViewById(R.id.pager_container);
        ViewPager pager = pagerContainer.getViewPager();
        PagerAdapter adapter = new PagerItemAdapter();
        pager.setAdapter(adapter);
        // Setting the offscreen limit to the adapter's count keeps every page in the pager, so
        // DynamicViewPager can find the tallest of them.
        pager.setOffscreenPageLimit(adapter.getCount());

        // Converts 8dp to pixels for the current density; at density 2.75 this gives 22 pixels.
        int pageMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                              8,
                                                              getResources().getDisplayMetrics()));

        pager.setPageMargin(pageMargin);
        pager.setClipChildren(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void dismiss(View v) {
        finish();
        // The stored value is read before it is reset below, and only "dismiss" clears
        // ImageLoader's data.
        if ("dismiss".equalsIgnoreCase(PrefsHelper.get(this, Constants2.DISMISS_KEY))) {
            ImageLoader.clear(this);
        }
        PrefsHelper.save(Constants2.DISMISS_KEY, "", this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        try {
            NotificationIntentProcessor.openDeepLink(this, deepLink, notificationExtras);
            QG.getInstance(this).logEvent("notification_clicked");

        } catch (Exception e) {
            PrefsHelper.log(LogCategory.INCLUDE_LOCAL_DEBUG, Constants2.TAG, "Exception: %s", e);
        }
    }
}
