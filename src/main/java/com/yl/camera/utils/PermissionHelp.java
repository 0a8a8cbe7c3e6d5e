/*
 * Static helpers for runtime permissions and location services used by activities. Storage checks
 * use checkSelfPermission and, on API 30 and above, also all-files access from
 * Environment.isExternalStorageManager. When something is missing, the check methods start a
 * system request or show a dialog and return false at once. The real outcome then arrives in the
 * activity's onRequestPermissionsResult or onActivityResult under the passed request code. The
 * justCheck and Eleven variants only inspect state, and the location helpers read LocationManager
 * provider flags.
 */
package com.yl.camera.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class PermissionHelp {

    /**
     * Storage permissions requested together by the one-argument checkPermission and tested by
     * isPermissionGranted.
     */
    private static final String[] permission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Request code for the batch request in checkPermission(Activity); onRequestPermissionsResult
     * receives the answer with this value.
     */
    public static final int REQUEST_CODE = 5;

    /**
     * Returns true only if every entry in permission is granted; otherwise asks for all of them in
     * one request and returns false, because the user's answer comes later.
     */
    public static boolean checkPermission(final Activity activity) {
        if (!isPermissionGranted(activity)) {
            ActivityCompat.requestPermissions(activity, permission, REQUEST_CODE);
            return false;
        }
        return true;

    }

    public interface success {
        void success();
    }

    /**
     * Same as the four-argument form with isShow true, so a missing permission is first explained
     * in a dialog.
     */
    public static boolean checkPermission(final Activity activity, String per, final int requese_code) {
        return checkPermission(activity, per, requese_code, true);
    }

    /**
     * Returns true only when per is already granted; every other path returns false. For the two
     * storage permissions on API 30+, missing all-files access is handled first: the dialog's
     * positive button opens this app's all-files settings page, and its result goes to
     * onActivityResult rather than onRequestPermissionsResult.
     */
    public static boolean checkPermission(final Activity activity, final String per, final int requese_code, final boolean isShow) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if ((Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(per) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(per))) {
                if (!Environment.isExternalStorageManager()) {
                    new AlertDialog.Builder(activity)
                            .setTitle("温馨提示")
                            .setMessage("当前手机版本需要‘授予所有文件的管理权限’ 否则将导致应用无法正常使用，请授予所需权限后使用。")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                                    intent.setData(uri);
                                    activity.startActivityForResult(intent, requese_code);
                                }
                            }).show();
                    return false;
                }
            }
        }
        // Reached below API 30, for other permissions, or once all-files access is held; the
        // runtime grant is still checked.
        int checkPermission = ContextCompat.checkSelfPermission(activity, per);
        LogK.e("checkPermission=" + checkPermission + " 显示拒绝=" + isShow);
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // With isShow, the request starts only if the user confirms; cancelling dismisses the
        // dialog and requests nothing.
        if (isShow) {
            new AlertDialog.Builder(activity)
                    .setTitle("温馨提示")
                    .setMessage("当前应用缺少必要权限，将导致应用无法正常使用。请授予所需权限。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, new String[]{per}, requese_code);
                        }
                    }).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{per}, requese_code);
        }
        return false;
    }

    /**
     * 只检测不弹框只授权系列
     */
    public static boolean checkPermissionEleven(String per) {
        // True only on API 30+ when all-files access is missing and per is a storage permission,
        // meaning special access is still needed; nothing is requested or shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager() && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(per) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(per))) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Joins per with Arrays.toString and searches the text, so only WRITE_EXTERNAL_STORAGE counts;
     * for example, {CAMERA, WRITE_EXTERNAL_STORAGE} on API 33 without all-files access gives true,
     * and {READ_EXTERNAL_STORAGE} alone gives false.
     */
    public static boolean checkPermissionEleven(String[] per) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager() && Arrays.toString(per).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * The ternary binds looser than the inner &&, so the result is granted && !(storage permission
     * && API 30+ && no all-files access); for example, WRITE_EXTERNAL_STORAGE granted on API 33
     * without all-files access returns false.
     */
    public static boolean justCheckPermission(Activity activity, String per) {
        int checkPermission = ContextCompat.checkSelfPermission(activity, per);
        return (checkPermission == PackageManager.PERMISSION_GRANTED) &&
                ((Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(per) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(per)) &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager() ? false : true);
    }

    /**
     * 校验权限
     */
    public static boolean isPermissionGranted(Activity activity) {
        // Below API 23 permissions are granted at install, so true is returned; otherwise the loop
        // stops at the first one not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permission.length; i++) {
                int checkPermission = ContextCompat.checkSelfPermission(activity,
                        permission[i]);
                if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The context must be an Activity, since cancelling casts it and finishes that activity.
     */
    public static void showLocServiceDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("手机未开启位置定位")
                .setMessage("请在设置中将'位置定位'服务功能打开")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).finish();
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mIntent = new Intent();
                        mIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(mIntent);
                        } catch (ActivityNotFoundException e) {
                            // When no app handles the location settings action, the same intent is
                            // retried with the general settings screen; a second failure is only
                            // printed.
                            mIntent.setAction(Settings.ACTION_SETTINGS);
                            try {
                                context.startActivity(mIntent);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }).show();
    }

    /**
     * 判断是否开启定位服务
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location counts as on when either provider is enabled.
        return gps || network;
    }


    public static boolean gpsIsOpen(Context context) {//定位GPS
        LocationManager alm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;

    }

    public static boolean netWorkIsOpen(Context context) {//  定位 网络
        LocationManager alm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return true;
        }
        return false;

    }
}
