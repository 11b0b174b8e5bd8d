package com.lidroid.xutils.http;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for xUtils' request parameters (not served by any registry): only the members this
 * project calls. It keeps the form fields in order; the project's BaseRequest posts them.
 */
public class RequestParams {

    private final List<Map.Entry<String, String>> bodyParams = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new AbstractMap.SimpleEntry<>(name, value));
    }

    public List<Map.Entry<String, String>> getBodyParams() {
        return bodyParams;
    }
}
