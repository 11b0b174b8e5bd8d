/*
 * Called without arguments to report a sign-out.
 */
package com.weldatra.oversea.callback;

public interface SignOutCallback {

    void onSignOut();
}
