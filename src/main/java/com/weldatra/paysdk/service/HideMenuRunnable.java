package com.weldatra.paysdk.service;

/**
 * Collapses the open menu.
 */
public class HideMenuRunnable implements Runnable {
    /** The newest service's collapse (one floating service runs at a time), for the home key. */
    public static Runnable current;

    final MCHFloatService service;

    HideMenuRunnable(MCHFloatService service) {
        this.service = service;
        current = this;
    }

    @Override
    public void run() {
        service.hideMenu();
    }
}
