/*
 * Requests a password change from the typed fields and whether a code was sent.
 */
package com.weldatra.oversea.uimodule.account;

public interface ResetPasswordContract {

    void resetPassword(String prePwd, String newPwd, String confirm, boolean hasSent);
}
