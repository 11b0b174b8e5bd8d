/*
 * Collects the values for one Facebook app event and sends it. Callers get one from
 * EventLogger.newBuilder, chain the setters and finish with log for a named event or logOnce for a
 * purchase.
 */
package com.weldatra.oversea.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class EventBuilder {

    private Context context;

    private double valueToSum;
    private String eventName;
    private Currency currency;
    private Bundle parameters;

    /**
     * Package-private, so code outside this package gets a builder only through
     * EventLogger.newBuilder.
     */
    EventBuilder(Context context) {
        this.context = context;
        parameters = new Bundle();
    }

    public EventBuilder setValueToSum(double valueToSum) {
        this.valueToSum = valueToSum;
        return this;
    }

    public EventBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public EventBuilder addParam(String key, int value) {
        parameters.putInt(key, value);
        return this;
    }

    public EventBuilder addParam(String key, String value) {
        parameters.putString(key, value);
        return this;
    }

    /**
     * Sends eventName with valueToSum, which is 0.0 unless set, and all added parameters.
     */
    public void log() {
        AppEventsLogger.newLogger(context).logEvent(eventName, valueToSum, parameters);
    }

    /**
     * Null or empty input leaves any earlier currency in place. An unknown ISO 4217 code makes
     * Currency.getInstance throw IllegalArgumentException.
     */
    public EventBuilder setCurrency(String currency) {
        if (!TextUtils.isEmpty(currency)) {
            this.currency = Currency.getInstance(currency);
        }
        return this;
    }

    /**
     * Logs a purchase. The value goes through BigDecimal.valueOf, so 4.99 becomes 4.99 exactly and
     * not the binary double expansion.
     */
    public void logOnce() {
        AppEventsLogger.newLogger(context).logPurchase(BigDecimal.valueOf(valueToSum), currency, parameters);
    }

}
