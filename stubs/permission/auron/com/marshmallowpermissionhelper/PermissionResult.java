// Stand-in for MarshmallowPermissionHelper's PermissionResult (published only outside the
// registries): the answer to a permission request.
package permission.auron.com.marshmallowpermissionhelper;

public interface PermissionResult {
    void permissionGranted();

    void permissionNotGranted();
}
