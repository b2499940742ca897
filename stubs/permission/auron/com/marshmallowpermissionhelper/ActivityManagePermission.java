// Stand-in for MarshmallowPermissionHelper's ActivityManagePermission (published only outside the
// registries): an AppCompatActivity that asks Android for permissions and calls back the result.
package permission.auron.com.marshmallowpermissionhelper;

import android.content.Context;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class ActivityManagePermission extends AppCompatActivity {
    private final SparseArray<PermissionRequest> pendingRequests = new SparseArray<>();

    public PermissionRequest askPermission(String... permissions) {
        return new PermissionRequest(this, permissions, (asked, requestCode, request) -> {
            pendingRequests.put(requestCode, request);
            ActivityCompat.requestPermissions(this, asked, requestCode);
        });
    }

    public boolean isPermissionGranted(Context context, String permission) {
        return PermissionRequest.allGranted(context, permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequest request = pendingRequests.get(requestCode);
        if (request != null) {
            pendingRequests.remove(requestCode);
            request.onResult(grantResults);
        }
    }
}
