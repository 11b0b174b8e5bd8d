package com.weldatra.paysdk.service;

import com.weldatra.paysdk.utils.ResUtils;

/**
 * Tucks the idle icon away (showMenu puts the full icon back) and shows the account's point on
 * the icon's inner side. Waits while the menu is open: hideMenu schedules it again.
 */
class AutoHideRunnable implements Runnable {
    final MCHFloatService service;

    AutoHideRunnable(MCHFloatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.menuList.isShown()) {
            return;
        }
        service.channelName.setBackgroundResource(ResUtils.getDrawable(service, "mch_float_ico_h"));
        boolean onLeft = service.layoutParams.x + service.floatView.getWidth() / 2 < service.screenWidth / 2;
        service.updatePointStates(onLeft);
    }
}
