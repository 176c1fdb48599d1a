// Stand-in for Nammu's PermissionCallback (pl.tajchert.nammu), a runtime-permission helper that is not
// served by the package registry. Written from this app's callers only.
package pl.tajchert.nammu;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
