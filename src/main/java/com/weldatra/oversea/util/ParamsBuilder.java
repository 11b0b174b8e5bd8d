package com.weldatra.oversea.util;

import com.lidroid.xutils.http.RequestParams;

/**
 * Builds the form of one server call; the common params are the game information that
 * DayuGameSDK.initGameApp saved.
 */
public class ParamsBuilder {

    private static final String[] COMMON_KEYS = {"game_app_id", "game_app_name", "game_app_version", "game_prmote_id"};

    private final RequestParams params = new RequestParams();

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    public ParamsBuilder put(String key, String value) {
        params.addBodyParameter(key, value);
        return this;
    }

    /**
     * @param api the Api class, named in the debug log
     * @param url where the form goes
     */
    public ParamsBuilder addCommonParams(Class api, String url) {
        for (String key : COMMON_KEYS) {
            put(key, PreferenceWriter.getString(PreferenceWriter.appContext, key));
        }
        DebugConfig.log(api.getSimpleName(), "request " + url);
        return this;
    }

    public RequestParams build() {
        return params;
    }
}
