package com.weldatra.oversea.widget;

import com.weldatra.oversea.uimodule.billing.util.IabResult;
import com.weldatra.oversea.uimodule.billing.util.Purchase;

/**
 * Told when the deliver dialog is closed, with the purchase it showed and whether its upload
 * succeeded.
 */
public interface DeliverDialogListener {

    void onDismiss(IabResult result, Purchase purchase, boolean uploadSuccess);
}
