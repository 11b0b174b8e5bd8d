/*
 * Handles every touch on the floating icon for MCHFloatService. It writes finger positions into
 * the service's fields and calls its move, hide and menu methods. A gesture counts as a tap until
 * the finger strays past the touch slop, and as a drag from then on.
 */
package com.weldatra.paysdk.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A drag moves the window with the finger; a touch that does not move past the touch slop is a
 * tap and toggles the menu.
 */
class FloatTouchListener implements View.OnTouchListener {
    final MCHFloatService service;
    private boolean dragging;

    FloatTouchListener(MCHFloatService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                // Both the offset inside the view and the raw screen position are kept; the raw
                // one is the reference for the slop test.
                service.touchOffsetX = event.getX();
                service.touchOffsetY = event.getY();
                service.lastRawX = event.getRawX();
                service.lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getRawX() - service.lastRawX) > slop
                        || Math.abs(event.getRawY() - service.lastRawY) > slop) {
                    // Once set, dragging stays on until the next down, even if the finger comes
                    // back.
                    dragging = true;
                }
                if (dragging) {
                    service.rawX = event.getRawX();
                    service.rawY = event.getRawY() - service.statusBarHeight;
                    service.updateViewPosition();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    service.scheduleAutoHide();
                } else {
                    service.toggleMenu();
                    // Points are turned off only when the toggle has just opened the menu.
                    if (service.menuList.isShown()) {
                        service.disablePoints();
                    }
                }
                break;
        }
        // Consumes every event, so the view's own touch handling never receives them.
        return true;
    }
}
