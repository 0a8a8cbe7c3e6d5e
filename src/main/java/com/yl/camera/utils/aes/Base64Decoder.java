/*
 * Decodes Base64 text written without line breaks into raw bytes.
 */
package com.yl.camera.utils.aes;

import android.util.Base64;

public class Base64Decoder {
    public static byte[] decodeToBytes(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
