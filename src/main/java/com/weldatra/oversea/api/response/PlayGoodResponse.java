package com.weldatra.oversea.api.response;

import android.text.TextUtils;

import java.util.List;

/**
 * The goods list of the game: each sku with its type, 1 goods and 2 subscription.
 */
public class PlayGoodResponse extends BaseResponse {

    private List<Purchase> goods;

    public List<Purchase> getGoods() {
        return goods;
    }

    public static class Purchase {

        private String id;
        private String goods_type;

        public String getId() {
            return id;
        }

        public boolean inApps() {
            return TextUtils.equals("1", goods_type);
        }

        @Override
        public String toString() {
            return id + ":" + goods_type;
        }
    }
}
