/*
 * Sends one GET request per call. Each public method passes a UrlCenter address and one query
 * parameter to get. get starts a new thread, asks with the value URL-encoded and 10-second
 * timeouts, reads the whole body on HTTP 200, and then calls exactly one Success method on that
 * thread.
 */
package com.yl.camera.ad.inter;

import com.yl.camera.app.UrlCenter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Requests to the ad-status server; each runs on its own thread and answers on that thread.
 */
public class UserInfo {

    /**
     * 广告开关，id: the ad platform id
     */
    public void getAdvertising(String id, Success success) {
        get(UrlCenter.advertising, "id", id, success);
    }

    /**
     * 广告平台列表
     */
    public void getAdPlatform(String key, Success success) {
        get(UrlCenter.adPlatform, "key", key, success);
    }

    /**
     * Exactly one answer: Success with the body for HTTP 200, fail with the HTTP code, or -1 on
     * an exception.
     */
    private void get(String url, String name, String value, Success success) {
        new Thread(() -> {
            int code;
            String message, body = null;
            try {
                // Only the value is encoded, as UTF-8 form data, so a space becomes '+'. The url
                // and the parameter name go in unchanged.
                HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + name + "="
                        + URLEncoder.encode(value, "UTF-8")).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // getResponseCode sends the request. A connect or read failure throws here and
                // ends in the catch with code -1.
                code = conn.getResponseCode();
                message = conn.getResponseMessage();
                if (code == HttpURLConnection.HTTP_OK) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buf = new byte[4096];
                        // Copies the body in 4 KB chunks until read signals end of stream.
                        for (int n; (n = in.read(buf)) > 0; )
                            out.write(buf, 0, n);
                    }
                    // The body is decoded as UTF-8 whatever charset the response declares.
                    body = out.toString("UTF-8");
                }
                conn.disconnect();
            } catch (Exception e) {
                code = -1;
                message = e.toString();
            }
            // body is set only after a 200 response has been read to the end. So a failure while
            // reading still ends in fail with code -1.
            if (body != null)
                success.Success(body, message);
            else
                success.fail(code, message);
        }).start();
    }

    /**
     * Both methods are called on the request thread. Callers must post to the main thread
     * themselves before touching views.
     */
    public interface Success {
        void Success(String data, String message);

        void fail(int code, String msg);
    }
}
