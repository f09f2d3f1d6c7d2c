package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task: an already completed task, successful or not, that
 * hands itself to each completion listener at once.
 */
public class Task<TResult> {
    private final boolean successful;
    private final TResult result;

    public Task(boolean successful, TResult result) {
        this.successful = successful;
        this.result = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public TResult getResult() {
        return result;
    }

    /**
     * Runs inline; Play services posts completion to the main thread.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
