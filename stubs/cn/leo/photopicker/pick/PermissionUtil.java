// Stand-in for Leo's PhotoPicker library (cn.leo:PhotoPicker, JitPack only) PermissionUtil: checks the
// runtime permissions asked for and, when some are missing, asks the user through a headless fragment.
// Result.onSuccess() runs only when every permission is granted; otherwise Result.onFailed().
package cn.leo.photopicker.pick;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    private static final String FRAGMENT_TAG = "cn.leo.photopicker.pick.PermissionUtil";
    private static final int REQUEST_CODE = 0x1e0;

    public static final class permission {
        public static final String CAMERA = Manifest.permission.CAMERA;
        public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
        public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;
        public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
        public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
        public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

        private permission() {
        }
    }

    public interface Result {
        void onSuccess();

        void onFailed();
    }

    private final Activity mActivity;
    private String[] mPermissions = new String[0];

    private PermissionUtil(Activity activity) {
        mActivity = activity;
    }

    public static PermissionUtil getInstance(Activity activity) {
        return new PermissionUtil(activity);
    }

    public PermissionUtil request(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void execute(Result result) {
        if (allGranted()) {
            result.onSuccess();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = mPermissions;
        fragment.result = result;
        FragmentManager fm = mActivity.getFragmentManager();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private boolean allGranted() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions once it is attached, reports the answer, then removes itself. */
    public static class PermissionFragment extends Fragment {
        String[] permissions;
        Result result;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || result == null) {
                // Recreated by the system after the request was lost: nothing left to report to.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                result.onSuccess();
            } else {
                result.onFailed();
            }
        }
    }
}
