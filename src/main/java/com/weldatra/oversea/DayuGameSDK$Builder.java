package com.weldatra.oversea;

import android.app.Application;

import com.weldatra.oversea.util.DebugConfig;
import com.weldatra.oversea.internal.ContextValidator;
import com.weldatra.oversea.internal.DebugLogger;
import com.weldatra.oversea.manager.SessionFacade;

/**
 * Builder class for this SDK's api configuration
 */
public class DayuGameSDK$Builder {

    /**
     * Package-private, so instances come only from DayuGameSDK.builder().
     */
    DayuGameSDK$Builder() {
    }

    /**
     * @param flag turns the debug switch on or off
     */
    public DayuGameSDK$Builder enableDebug(boolean flag) {
        // Both debug switches are set from the same flag, so they agree after this call.
        DebugLogger.setDebug(flag);
        DebugConfig.setDebug(flag);
        return this;
    }

    /**
     * initialize sdk
     */
    public DayuGameSDK$Builder initSDK(Application context, String gameAppId, String gameAppName, String gameAppVersion, String promoteId) {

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
    public DayuGameSDK$Builder setSignOutClass(Class clazz) {
        // The class is handed to SessionFacade. The builder itself keeps no state.
        SessionFacade.setClazz(clazz);
        return this;
    }
}
