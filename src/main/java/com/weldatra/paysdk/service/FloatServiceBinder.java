package com.weldatra.paysdk.service;

/**
 * What a client bound to the floating menu gets: the service itself.
 */
class FloatServiceBinder extends com.android.a.b {
    final MCHFloatService service;

    FloatServiceBinder(MCHFloatService service) {
        this.service = service;
    }
}
