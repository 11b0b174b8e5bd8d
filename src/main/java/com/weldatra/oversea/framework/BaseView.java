/*
 * Lets a presenter check whether its screen is still active, toggle progress and show an Error.
 */
package com.weldatra.oversea.framework;

import android.content.Context;

import com.weldatra.oversea.internal.Error;

public interface BaseView {

    Context getContext();

    boolean isActived();

    void setProgressIndicator(boolean active);

    void showError(Error error);
}
