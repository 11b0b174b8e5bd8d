/*
 * A plain holder for four third-party login settings, all null until set. Container gets one
 * through Builder.build and writes to it through its own setters.
 */
package com.weldatra.oversea.demain;

public class InitializationInfo {

    private String mGoogleClientId;
    private String mFacebookAppId;
    private String mTwitterKey;
    private String mTwitterSecret;

    /**
     * Package-private, so instances are created only inside the demain package, as by
     * InitializationInfo.Builder.
     */
    InitializationInfo() {

    }

    public String getFacebookAppId() {
        return mFacebookAppId;
    }

    public void setFacebookAppId(String facebookAppId) {
        mFacebookAppId = facebookAppId;
    }

    public String getTwitterKey() {
        return mTwitterKey;
    }

    public void setTwitterKey(String twitterKey) {
        mTwitterKey = twitterKey;
    }

    public String getTwitterSecret() {
        return mTwitterSecret;
    }

    public void setTwitterSecret(String twitterSecret) {
        mTwitterSecret = twitterSecret;
    }

    public String getGoogleClientId() {
        return mGoogleClientId;
    }

    public void setGoogleClientId(String googleClientId) {
        this.mGoogleClientId = googleClientId;
    }

    /**
     * Makes the empty third-party config that Container starts from.
     */
    public static class Builder {

        /**
         * Returns a new, empty instance on every call. Container calls it once in its constructor,
         * so that container's config is this single object.
         */
        public static InitializationInfo build() {
            return new InitializationInfo();
        }
    }
}
