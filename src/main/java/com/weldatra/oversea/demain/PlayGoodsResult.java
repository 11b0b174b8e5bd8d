/*
 * Wraps the Play inventory of a products query, with success judged only by whether an inventory
 * is present.
 */
package com.weldatra.oversea.demain;

import com.weldatra.oversea.internal.Error;
import com.weldatra.oversea.uimodule.billing.util.IabResult;
import com.weldatra.oversea.uimodule.billing.util.Inventory;

/**
 * The outcome of the products query: the Play inventory, or none when the query failed.
 */
public class PlayGoodsResult {

    /**
     * Null marks failure: adapterError stores none, and adapterSuccessful given a null inventory
     * would also read as failed.
     */
    private final Inventory inventory;

    private PlayGoodsResult(Inventory inventory) {
        this.inventory = inventory;
    }

    /**
     * The IabResult is dropped; only the inventory is kept.
     */
    public static PlayGoodsResult adapterSuccessful(Inventory inventory, IabResult result) {
        return new PlayGoodsResult(inventory);
    }

    public static PlayGoodsResult adapterError(Error error) {
        return new PlayGoodsResult(null);
    }

    public boolean isSuccessful() {
        return inventory != null;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
