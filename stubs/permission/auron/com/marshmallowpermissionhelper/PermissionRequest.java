// Stand-in for MarshmallowPermissionHelper's request builder (published only outside the
// registries): askPermission(...).setPermissionResult(...).requestPermission(code) asks Android
// for the permissions that are not granted yet and calls back granted or not.
package permission.auron.com.marshmallowpermissionhelper;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionRequest {

    interface Asker {
        void ask(String[] permissions, int requestCode, PermissionRequest request);
    }

    private final Context context;
    private final String[] permissions;
    private final Asker asker;
    private PermissionResult result;

    PermissionRequest(Context context, String[] permissions, Asker asker) {
        this.context = context;
        this.permissions = permissions;
        this.asker = asker;
    }

    public PermissionRequest setPermissionResult(PermissionResult result) {
        this.result = result;
        return this;
    }

    public void requestPermission(int requestCode) {
        if (allGranted(context, permissions)) {
            if (result != null) {
                result.permissionGranted();
            }
        } else {
            asker.ask(permissions, requestCode, this);
        }
    }

    /**
     * An empty result means the request was cancelled, which counts as not granted.
     */
    void onResult(int[] grantResults) {
        if (result == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            result.permissionGranted();
        } else {
            result.permissionNotGranted();
        }
    }

    static boolean allGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
