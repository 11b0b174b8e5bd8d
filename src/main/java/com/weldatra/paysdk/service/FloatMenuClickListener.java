/*
 * Click handler shared by the three entries of MCHFloatService's floating menu. Without a
 * signed-in user it only shows a sign-in toast. Otherwise it matches the clicked view's id against
 * ids looked up by resource name, and launches the packs, account or social activity from the
 * service.
 */
package com.weldatra.paysdk.service;

import android.content.Intent;
import android.view.View;

import com.weldatra.oversea.manager.SessionFacade;
import com.weldatra.oversea.uimodule.account.AccountActivity;
import com.weldatra.paysdk.R;
import com.weldatra.paysdk.activity.MCPacksActivity;
import com.weldatra.paysdk.activity.MCSocialActivity;
import com.weldatra.paysdk.utils.ResUtils;
import com.weldatra.paysdk.utils.ToastUtils;

class FloatMenuClickListener implements View.OnClickListener {
    final MCHFloatService service;

    FloatMenuClickListener(MCHFloatService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (!SessionFacade.hasUser()) {
            ToastUtils.show(service.getApplicationContext(), service.getString(R.string.message_error_please_sign_in_dy));
        } else {
            Intent intent = null;
            if (id == ResUtils.getId(service.getApplicationContext(), "ll_mch_floating_pack")) {
                intent = new Intent(service, MCPacksActivity.class);
            } else if (id == ResUtils.getId(service.getApplicationContext(), "ll_mch_floating_personal")) {
                intent = new Intent(service, AccountActivity.class);
            } else if (id == ResUtils.getId(service.getApplicationContext(), "ll_mch_floating_social")) {
                intent = new Intent(service, MCSocialActivity.class);
            }
            if (intent != null) {
                // NEW_TASK is required because the activity is started from a Service context,
                // which has no task of its own.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            service.startActivity(intent);
        }
    }
}
