package com.weldatra.oversea.api;

/**
 * Joins a server path to the base URL that the manifest's meta-data "com.dayu.server.url" gives.
 */
public class ApiUrlBuilder {

    private static String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String buildUrl(String path) {
        return baseUrl + path;
    }
}
