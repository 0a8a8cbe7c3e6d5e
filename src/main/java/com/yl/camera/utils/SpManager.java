/*
 * Opens private SharedPreferences files by name for reading or writing.
 */
package com.yl.camera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SpManager {

    /**
     * These static fields keep only the most recently opened file and editor, replaced on each
     * call and shared by all callers. The returned editor's changes persist only after the caller
     * commits or applies them.
     */
    static private SharedPreferences sharedPreferences;
    static private Editor editor;

    static public SharedPreferences startRead(Context mContext, String name) {
        sharedPreferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    static public Editor startWrite(Context mContext, String name) {
        sharedPreferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        return editor;
    }

}
