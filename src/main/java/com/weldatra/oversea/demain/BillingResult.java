package com.weldatra.oversea.demain;

import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.uimodule.billing.util.IabResult;
import com.weldatra.oversea.uimodule.billing.util.Purchase;

/**
 * The outcome of one purchase: paid and delivered, paid but its upload to the server failed, or
 * not paid.
 */
public class BillingResult {

    private final boolean successful;
    private final boolean uploadError;
    private final IabResult result;

    private BillingResult(boolean successful, boolean uploadError, IabResult result) {
        this.successful = successful;
        this.uploadError = uploadError;
        this.result = result;
    }

    public static BillingResult adapterSuccessful() {
        return new BillingResult(true, false, null);
    }

    public static BillingResult adapterSuccessful(Purchase purchase, IabResult result) {
        return new BillingResult(true, false, result);
    }

    public static BillingResult adapterUploadError(Purchase purchase, Error error) {
        return new BillingResult(false, true, null);
    }

    public static BillingResult adapterError(Error error) {
        return new BillingResult(false, false, null);
    }

    public static BillingResult adapterFailed(Purchase purchase, IabResult result) {
        return new BillingResult(false, false, result);
    }

    public boolean isSuccessful() {
        return successful;
    }

    /** The store refused the purchase because the item is owned and not yet consumed (7). */
    public boolean unConsumed() {
        return result != null && result.getResponse() == 7;
    }

    public boolean uploadOrderError() {
        return uploadError;
    }
}
