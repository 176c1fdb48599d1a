// Stand-in for Nammu (pl.tajchert.nammu.Nammu), a runtime-permission helper that is not served by the
// package registry. Written from this app's callers only: askForPermission reports at once when every
// permission is already granted, otherwise it asks the system and reports when the Activity forwards
// onRequestPermissionsResult here. init is optional; nothing fails when it was never called.
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class Nammu {
    private static final int FIRST_REQUEST_CODE = 0x4E00;
    private static final int LAST_REQUEST_CODE = 0x4EFF;

    private static int nextRequestCode = FIRST_REQUEST_CODE;
    private static final Map<Integer, PermissionCallback> pending = new HashMap<>();

    public static void init(Context context) {
        // Nothing to prepare: the permission state is read from the Activity on each request.
    }

    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            callback.permissionGranted();
            return;
        }
        int requestCode = nextRequestCode;
        nextRequestCode = requestCode == LAST_REQUEST_CODE ? FIRST_REQUEST_CODE : requestCode + 1;
        pending.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** To be called from Activity.onRequestPermissionsResult; ignores request codes it did not make. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.remove(requestCode);
        if (callback == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }
}
