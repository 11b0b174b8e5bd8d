package com.weldatra.paysdk.service;

import android.os.Binder;

/**
 * What a client bound to the floating menu gets: the service itself.
 */
class FloatServiceBinder extends Binder {
    final MCHFloatService service;

    FloatServiceBinder(MCHFloatService service) {
        this.service = service;
    }
}
