package com.yl.camera.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;

import com.yl.camera.R;

import java.util.List;

public class AppUtil {

    /**
     * This and the next two read string resources only, so they change with the app's resources.
     */
    public static String getCompanyName(Context context) {
        return context.getString(R.string.company_name);
    }

    public static String getPhone(Context context) {
        return context.getString(R.string.company_tel);
    }

    public static String getAddress(Context context) {
        return context.getString(R.string.company_address);
    }

    /**
     * Notice that cannot be dismissed; its button closes every screen of the app. Posted to the UI
     * thread, as ADUtils calls it from the network thread.
     */
    public static void securitySD(Activity activity, String title, String content, String confirm) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(confirm, (dialog, which) -> activity.finishAffinity())
                .show());
    }

    /**
     * True while this app's process is in the foreground.
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that case counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && context.getPackageName().equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Screen size in px: {width, height}.
     */
    public static int[] getScreenDispaly(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Size of the display area given to apps, which can be smaller than the physical panel.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
