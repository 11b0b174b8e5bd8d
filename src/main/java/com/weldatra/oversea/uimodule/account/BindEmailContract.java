/*
 * Presenter actions: advancing a step with or without a code, sending a code, and stopping the
 * countdown.
 */
package com.weldatra.oversea.uimodule.account;

public interface BindEmailContract {

    void stopCountdown();

    void advanceStep(String account);

    void advanceStepWithCode(String account, String authCode);

    void sendAuthCode(String account);
}
