// Stand-in for MarshmallowPermissionHelper's FragmentManagePermission (published only outside the
// registries): an AndroidX Fragment that asks Android for permissions and calls back the result.
package permission.auron.com.marshmallowpermissionhelper;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class FragmentManagePermission extends Fragment {
    private final SparseArray<PermissionRequest> pendingRequests = new SparseArray<>();

    public PermissionRequest askPermission(String... permissions) {
        return new PermissionRequest(requireContext(), permissions, (asked, requestCode, request) -> {
            pendingRequests.put(requestCode, request);
            requestPermissions(asked, requestCode);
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
