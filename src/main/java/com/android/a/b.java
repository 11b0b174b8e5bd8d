package com.android.a;

import android.os.Binder;

/**
 * The binder type MCHFloatService hands out from onBind.
 */
public class b extends Binder {
}
