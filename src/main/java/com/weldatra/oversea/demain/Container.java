/*
 * Holds one process-wide store of SDK state: the signed-in user, the billing helper, third-party
 * login keys, the activity class used after sign-out and a sign-out flag. The singleton is created
 * on first getInstance call. The key setters and getters all go through the one InitializationInfo
 * made in the constructor. SessionFacade.signOut sets the sign-out flag, and
 * CallbackManager.onResume reads and clears it.
 */
package com.weldatra.oversea.demain;

import android.annotation.SuppressLint;

import com.weldatra.oversea.internal.ContextValidator;
import com.weldatra.oversea.uimodule.billing.BillingHelper;

public class Container {

    @SuppressLint("StaticFieldLeak")
    private static Container mInstance;

    private User mUser;
    private BillingHelper mHelper;
    private InitializationInfo mInfo;
    private Class mClazz;
    private boolean mSignOutTrigger;

    /**
     * Config starts from InitializationInfo.Builder.build(). The setters below write into that one
     * object.
     */
    private Container() {
        mInfo = InitializationInfo.Builder.build();
    }

    /**
     * Creates the instance on first use and returns that same object on every later call, so all
     * callers share one config and one user.
     */
    public static Container getInstance() {
        if (null == mInstance) {
            mInstance = new Container();
        }
        return mInstance;
    }


    /*
        Google SetUp content
     */
    public void putBillingHelper(BillingHelper helper) {
        mHelper = helper;
    }

    public BillingHelper getBillingHelper() {
        return mHelper;
    }

    /*
            Facebook SetUp content
         */
    public String getFacebookId() {
        return mInfo.getFacebookAppId();
    }

    public void setFacebookId(String facebookId) {
        mInfo.setFacebookAppId(facebookId);
    }

    /*
        Google Client Id Set Up
     */
    public void setGoogleClientId(String googleClientId) {
        mInfo.setGoogleClientId(googleClientId);
    }

    public String getGoogleClientId() {
        return mInfo.getGoogleClientId();
    }

    public String getTwitterKey() {
        return mInfo.getTwitterKey();
    }

    public String getTwitterSecret() {
        return mInfo.getTwitterSecret();
    }

    /**
     * Key and secret are stored together. Empty values are kept as given, and any substitution
     * happens only in SessionFacade.initTwitter.
     */
    public void setTwitterConfig(String key, String secret) {
        mInfo.setTwitterKey(key);
        mInfo.setTwitterSecret(secret);
    }

    /*
        User Config
     */

    public void setUser(User data) {
        mUser = data;
    }

    public User getUser() {
        return mUser;
    }



    public boolean isSignOutTrigger() {
        return mSignOutTrigger;
    }

    /**
     * Set to true by SessionFacade.signOut and reset to false by SessionFacade.clearSignOutTrigger
     * once CallbackManager.onResume has handled it.
     */
    public void setSignOutTrigger(boolean state) {
        mSignOutTrigger = state;
    }

    public void setClazz(Class clazz) {
        mClazz = clazz;
    }


    // 如果通过 SDK 登出操作，需要重新登录则需要设置此类
    public Class getClazz() {
        // Throws through ContextValidator when no class has been set, so setClazz must be called
        // before any code reads this.
        ContextValidator.checkNotNull(mClazz, "If you want to sign out,please setClass by DayuSDK");
        return mClazz;
    }
}
