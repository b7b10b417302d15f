/*
 * Receives broadcasts; onReceive reads the incoming intent's action and does nothing further with
 * it.
 */
package com.dravitix.qurotayun.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AudioPlayerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
    }
}
