/*
 * Checks that on a device with a gallery app and no camera, the add control of the Me tab's second
 * photo slot opens a chooser whose gallery entry starts a pick intent. The test registers the
 * gallery, opens the main screen on tab index 3, and clicks the slot. It then clicks the chooser
 * entry by its text and polls the started intents for ACTION_PICK.
 */
package com.solrolor.myprofile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.BackendTest;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.activity.MainActivity;
import com.solrolor.sdk.v2.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** On a phone without a camera, the Me tab's empty photo slot offers the gallery first, and that entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class MyPhotosTest extends BackendTest {

    @Test
    public void aPhoneWithoutACameraAddsAPhotoFromTheGallery() throws Exception {
        // A gallery app and no camera (Robolectric's phone has none until one is added).
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        // Makes the pick intent resolvable, so the app has a gallery to offer. No camera info is
        // added.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);

        ActivityController<MainActivity> main = MainScreen.open("google-photos-1", "Anna", Gender.FEMALE, null);
        MainScreen.tab(main, 3);
        View[] slot = new View[1];
        // Waits until the second photo view is shown and its add control has been found.
        MainScreen.await("the second photo slot", () -> {
            View photo = main.get().findViewById(R.id.edit_photo_2);
            return photo != null && photo.isShown() && (slot[0] = photo.findViewById(R.id.layout_add_photo)) != null;
        });
        slot[0].performClick();
        // Runs the click's queued work so the chooser dialog exists before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.get().getString(R.string.profile_edit_photos));
        MainScreen.await("the gallery", () -> {
            // Drains the started intents, because the screen may start others before the pick.
            // Each intent read is consumed, and the first ACTION_PICK ends the wait.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_PICK.equals(next.getAction())) {
                    return true;
                }
            }
            return false;
        });
        main.pause().stop().destroy();
    }

    /**
     * Walks the view tree depth-first and clicks every TextView whose text equals the given
     * string, not only the first one. The main looper is idled after each node.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
