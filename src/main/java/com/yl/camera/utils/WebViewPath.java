package com.yl.camera.utils;

import android.content.Context;

import com.yl.camera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class WebViewPath {
    private static String policy_name = "/policy.html";

    private static String getFromRaw(Context context) {
        StringBuffer buffer = new StringBuffer();
        //从raw文件里拿到该文件
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.url_privacy_policy)) {

            // The resource is read in chunks of up to 102,400 bytes, and tokens are replaced in
            // each chunk before it is appended; on any exception the text gathered so far is
            // returned, or empty text if none.
            byte[] bytes = new byte[1024 * 100];
            int len;
            while ((len = inputStream.read(bytes)) != -1) {

                String s = new String(bytes, 0, len);
                s = s.replaceAll("update_date", context.getResources().getString(R.string.update_date));
                s = s.replaceAll("app_name", context.getResources().getString(R.string.app_name));
                s = s.replaceAll("company_name", AppUtil.getCompanyName(context));
                s = s.replaceAll("company_tel", AppUtil.getPhone(context));
                s = s.replaceAll("company_address", AppUtil.getAddress(context));
                buffer.append(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    public static String getPath(Context context) {
        writePolicyFile(context);
        return "file://" + context.getFilesDir().getPath() + "/" + policy_name;
    }

    private static void writePolicyFile(Context context) {
        try {
            String content = getFromRaw(context);
            String filePath = context.getFilesDir().getPath() + "/" + policy_name;
            if (new File(filePath).exists()) {
                new File(filePath).delete();
            }
            new File(filePath).createNewFile();

            OutputStream writer = new FileOutputStream(filePath);
            // The text is written as UTF-8 bytes; a failure is only printed, which can leave the
            // file absent or partial while getPath still returns its URL.
            byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
            for (byte b : bytes) {
                writer.write(b);
            }
            writer.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
