/*
 * Fans each lifecycle or data callback out to every registered Module, in the order the modules
 * were added. Each dispatch method walks the same listeners list and calls the matching Module
 * method, passing its arguments through unchanged.
 */
package com.lanviza.core;

import android.app.Activity;
import android.content.Context;

import com.lanviza.session.Module;
import com.lanviza.util.module.ModuleEvent;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ListenerDispatcher {
    /**
     * The list is public and unsynchronized. Adding to it while a dispatch loop is iterating makes
     * the ArrayList iterator throw ConcurrentModificationException. The same module added twice is
     * called twice.
     */
    public ArrayList<Module> listeners = new ArrayList<>();

    public void addListener(Module listener) {
        // Null listeners are dropped here, so nothing added through addListener puts a null entry
        // in front of the dispatch loops.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void dispatchActivityResumed(Activity activity) {
        // An exception from one listener propagates out of the loop, and the listeners after it
        // are not called.
        for (Module listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    public void dispatchStart(Context context) {
        for (Module listener : listeners) {
            listener.start(context);
        }
    }

    public void dispatchForeground() {
        for (Module listener : listeners) {
            listener.onForeground();
        }
    }

    public void dispatchJsonEvent(Context context, JSONObject jsonEvent) {
        for (Module listener : listeners) {
            listener.onJsonEvent(context, jsonEvent);
        }
    }

    public void dispatchEvent(Context context, ModuleEvent event) {
        for (Module listener : listeners) {
            listener.onEvent(context, event);
        }
    }

    public void dispatchActivityCreated(Activity activity) {
        for (Module listener : listeners) {
            listener.onActivityCreated(activity);
        }
    }

    public void dispatchError(Throwable error) {
        for (Module listener : listeners) {
            listener.onError(error);
        }
    }

    public void dispatchMessage(String content) {
        for (Module listener : listeners) {
            listener.onMessage(content);
        }
    }

    public void dispatchFile(File file) {
        for (Module listener : listeners) {
            listener.onFile(file);
        }
    }

    public void dispatchSessionEnd() {
        for (Module listener : listeners) {
            listener.onSessionEnd();
        }
    }
}
