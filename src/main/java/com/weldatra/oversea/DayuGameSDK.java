package com.weldatra.oversea;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.weldatra.oversea.api.ApiUrlBuilder;
import com.weldatra.oversea.internal.ContextValidator;
import com.weldatra.oversea.internal.DebugLogger;
import com.weldatra.oversea.util.DebugConfig;
import com.weldatra.oversea.util.MetaDataReader;
import com.weldatra.oversea.util.PreferenceWriter;
import com.weldatra.oversea.callback.GooglePurchaseCallback;
import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.uimodule.billing.BillingHelper;

/**
 * The entry point class to initialize SDK
 */
public class DayuGameSDK {
    public static final String TAG = DayuGameSDK.class.getSimpleName();

    /**
     * Holds the default handler that was installed before CrashHandler. A second call to
     * initExceptionHandler would store the first CrashHandler here.
     */
    static Thread.UncaughtExceptionHandler mExceptionHandler;

    /**
     * Your build configuration getter
     *
     * @return builder
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Google purchase helper
     */
    public static BillingHelper buildBillingHelper(FragmentActivity activity, String key, GooglePurchaseCallback purchaseCallback) {
        return new BillingHelper(activity, key, purchaseCallback);
    }

    /**
     * Register uncaught exception handler, keeping the previous default one
     */
    static void initExceptionHandler(Application context) {
        // This must be read before the next line replaces the default. Swapping the two lines
        // would store CrashHandler itself as the previous handler.
        mExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context));
    }

    /**
     * Save game app information
     */
    static void initGameApp(Application app, String gameAppId, String gameAppName, String gameAppVersion, String promoteId) {
        // Values go under these exact keys, including "game_prmote_id". Anything reading them must
        // use the same spelling.
        PreferenceWriter.putString(app, "game_app_id", gameAppId);
        PreferenceWriter.putString(app, "game_app_name", gameAppName);
        PreferenceWriter.putString(app, "game_app_version", gameAppVersion);
        PreferenceWriter.putString(app, "game_prmote_id", promoteId);
    }

    /**
     * Read third-party configuration items from the app's metadata
     */
    static void parseMetadata(Application context) {
        // Each value comes from a meta-data entry in the app manifest. Whatever MetaDataReader
        // returns for a missing entry is passed on unchanged.
        String fbAPPId = MetaDataReader.getMetaData(context, "com.facebook.sdk.ApplicationId");
        String twitterKey = MetaDataReader.getMetaData(context, "com.dayu.twitter.key");
        String twitterSecret = MetaDataReader.getMetaData(context, "com.dayu.twitter.secret");
        String googleClientId = MetaDataReader.getMetaData(context, "com.dayu.google.id");
        // Facebook and Twitter are initialised with the context, while the Google client id is
        // only stored.
        SessionFacade.initFacebook(context, fbAPPId);
        SessionFacade.initTwitter(context, twitterKey, twitterSecret);
        SessionFacade.setGoogleClientId(googleClientId);
        ApiUrlBuilder.setBaseUrl(MetaDataReader.getMetaData(context, "com.dayu.server.url"));
    }

    /**
     * Builder class for this SDK's api configuration
     */
    public static class Builder {

        /**
         * Package-private, so instances come only from DayuGameSDK.builder().
         */
        Builder() {
        }

        /**
         * @param flag turns the debug switch on or off
         */
        public Builder enableDebug(boolean flag) {
            // Both debug switches are set from the same flag, so they agree after this call.
            DebugLogger.setDebug(flag);
            DebugConfig.setDebug(flag);
            return this;
        }

        /**
         * initialize sdk
         */
        public Builder initSDK(Application context, String gameAppId, String gameAppName, String gameAppVersion, String promoteId) {

            //1. check app context
            ContextValidator.validate(context, "context initialized");

            //2. save game information
            DayuGameSDK.initGameApp(context, gameAppId, gameAppName, gameAppVersion, promoteId);

            //3. register uncaught exception handler
            DayuGameSDK.initExceptionHandler(context);

            //4. parse metadata
            DayuGameSDK.parseMetadata(context);

            // Returns the same builder, so setSignOutClass can be chained after initSDK.
            return this;
        }

        /**
         * Passing the class used on sign out
         *
         * @param clazz signOut activity's CLASS
         * @return builder
         */
        public Builder setSignOutClass(Class clazz) {
            // The class is handed to SessionFacade. The builder itself keeps no state.
            SessionFacade.setClazz(clazz);
            return this;
        }
    }
}
