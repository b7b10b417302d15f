/*
 * Reports how an update offer ended as one integer code through a single method.
 */
package com.lanviza.update;

/**
 * Told how an update offer ended: 0 no activity to show it on, 1 unreadable update data,
 * 2 declined, 7 no download address.
 */
public interface UpdateStatusListener {
    void onUpdateStatus(int status);
}
