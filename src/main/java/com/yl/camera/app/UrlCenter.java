/*
 * Endpoint URLs concatenated from BASE_URL when the class loads; later changes to BASE_URL do not
 * update them.
 */
package com.yl.camera.app;

public class UrlCenter {

    public static String BASE_URL = "http://api.backend.example/";

    //广告平台列表
    public static String adPlatform = BASE_URL + "api/adStatus/getAdPlatform";

    //广告状态
    public static String advertising = BASE_URL + "api/adStatus/getAdStatus";

    //问题反馈列表
    public static String problem = BASE_URL + "api/feedback/problems";
}
