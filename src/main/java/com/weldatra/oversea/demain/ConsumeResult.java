/*
 * Wraps the billing helper's IabResult for one consume; the purchase handed to adapter is not
 * kept.
 */
package com.weldatra.oversea.demain;

import com.weldatra.oversea.uimodule.billing.util.IabResult;
import com.weldatra.oversea.uimodule.billing.util.Purchase;

/**
 * The outcome of consuming one purchase.
 */
public class ConsumeResult {

    private final IabResult result;

    private ConsumeResult(IabResult result) {
        this.result = result;
    }

    public static ConsumeResult adapter(Purchase purchase, IabResult result) {
        return new ConsumeResult(result);
    }

    /**
     * Reads the wrapped IabResult directly, so adapter must not be given a null result.
     */
    public boolean isSuccessful() {
        return result.isSuccess();
    }
}
