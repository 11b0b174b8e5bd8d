package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task (the Google sign-in service is not served by any
 * registry): a finished call, successful when it holds a result.
 */
public class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return result != null;
    }

    public T getResult() {
        if (result == null) {
            throw new IllegalStateException("the task failed");
        }
        return result;
    }
}
