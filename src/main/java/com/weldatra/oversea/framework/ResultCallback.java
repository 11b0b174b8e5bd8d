package com.weldatra.oversea.framework;

/**
 * The same callback as ResponseCallback under the name the presenters use.
 */
public interface ResultCallback<T> extends ResponseCallback<T> {
}
