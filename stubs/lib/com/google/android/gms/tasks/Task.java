/*
 * Stand-in for Google Play services' Task (com.google.android.gms.tasks): a result already known
 * when the task is made, handed to success listeners later on the main thread, as the real one does.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final TResult result;

    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Checked once, when the result is posted; the real task removes the listener when the
            // activity stops.
            if (!activity.isDestroyed()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }
}
