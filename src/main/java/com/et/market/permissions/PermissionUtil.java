/*
 * Checks and requests Android runtime permissions through ContextCompat and ActivityCompat, or
 * through a fragment for storage. checkAllRequiredPermissionsGranted collects the required
 * permissions not yet granted and asks for all of them in one request. The activity's permission
 * callback later receives the outcome under the matching request code. The instance method shows a
 * toast before requesting.
 */
package com.et.market.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.et.market.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * Request codes that the caller's result handler compares against; the two values differ.
     */
    public static int REQUEST_CODE_MULTIPLE_PERMISSIONS = 2;
    public static int REQUEST_CODE_GET_ACCOUNTS = 3;


    private final String PERMISSION = "Permission";
    private Context mContext;

    private static final String[] ET_REQUIRED_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.GET_ACCOUNTS
    };



    public PermissionUtil(Context context) {
        this.mContext = context;
    }


    /**
     * Returns true only when nothing is pending. False means a request for the missing ones has
     * just been started, not that they were refused.
     */
    public static boolean checkAllRequiredPermissionsGranted(@NonNull final Activity activity) {
        List<String> pendingPermissionList = new ArrayList<>();

        for (String permissioin : ET_REQUIRED_PERMISSIONS) {
            if (PermissionUtil.checkPermission(activity, permissioin) != PackageManager.PERMISSION_GRANTED)
                pendingPermissionList.add(permissioin);
        }

        String[] pendingPermissionArray = new String[pendingPermissionList.size()];
        pendingPermissionList.toArray(pendingPermissionArray);
        if (pendingPermissionArray.length != 0) {
            PermissionUtil.requestPermissions(activity, pendingPermissionArray, REQUEST_CODE_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;

    }

    /*Returns the permission state, or -1 if it can't be checked*/
    public static int checkPermission(@NonNull Context context,
                                      @NonNull String permission) {
        // -1 equals PackageManager.PERMISSION_DENIED, so a failed check counts as not granted for
        // callers comparing with PERMISSION_GRANTED.
        int permissionState;
        try {
            permissionState = ContextCompat.checkSelfPermission(context, permission);
        } catch (Exception ex) {
            permissionState = -1;
        }
        return permissionState;

    }

    public static void requestPermission(@NonNull Activity activity,
                                         @NonNull String permission, int requestCode) {

        androidx.core.app.ActivityCompat.requestPermissions(activity,new String[]{permission},requestCode);
    }

    public static void requestPermissions(@NonNull Activity activity,
                                          @NonNull String[] permission, int requestCode) {

        androidx.core.app.ActivityCompat.requestPermissions(activity,permission, requestCode);

    }

    /**
     * Asks only while WRITE_EXTERNAL_STORAGE is not granted, and requests the given permission
     * through the fragment, so the outcome goes to the fragment's own callback.
     */
    public static void requestStoragePermission(@NonNull BaseFragment fragment,
                                                @NonNull String permission, int requestCode) {
        if (checkPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    private void showExplanation(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The toast is shown and the system request issued at once, without waiting for the user to
     * read it.
     */
    public void requestPermissionsWithExplanation(Activity activity, String[] permissions, String message, int requestCode) {
        showExplanation(activity, message);
        requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Pairs a permission name with its request code; toString yields just the name.
     */
    static class ETPermission {
        String permission;
        int requestCode;

        public ETPermission(String permission, int requestCode) {
            this.permission = permission;
            this.requestCode = requestCode;
        }

        @Override
        public String toString() {
            return permission;
        }
    }


    /**
     * Callback for the outcome of a request; a grant reports which permission, a denial carries no
     * detail.
     */
    public interface OnRequestProcessed {
        public void onPermissionGranted(String permission);

        public void onPermissionDenied();
    }
}
