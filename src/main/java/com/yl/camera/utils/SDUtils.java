/*
 * Reports the primary external storage path and its free space, both guarded by a mounted-state
 * check.
 */
package com.yl.camera.utils;

import android.os.Environment;
import android.os.StatFs;

public class SDUtils {
    public SDUtils() {
    }

    public static String getSDCardPath() {
        return isMounted() ? Environment.getExternalStorageDirectory().getPath() : null;
    }

    private static boolean isMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static long getAvailableSize() {
        if (isMounted()) {
            String sdcard = getSDCardPath();
            StatFs statFs = new StatFs(sdcard);
            long blockSize = statFs.getBlockSizeLong();//文件系统中每个存储区块的字节数
            long blocks = statFs.getAvailableBlocksLong();//文件系统中可以被应用程序使用的空闲存储区块的总数
            // Free bytes are block size times blocks usable by apps, e.g. 4096 × 1,000,000 =
            // 4,096,000,000; when storage is not mounted this returns 0 and getSDCardPath returns
            // null.
            return blockSize * blocks;
        } else {
            return 0;
        }
    }

}
