/*
 * Holds thread helpers. Sleep and join print any interruption and carry on. Lookup gathers live
 * threads whose name contains "lanviza", and describe formats their names. A check compares the
 * current Looper with the main one.
 */
package com.lanviza.util;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.lanviza.text.StringUtils;

public class ThreadUtils {
    public static void sleepQuietly(long delay) {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void joinQuietly(Thread thread) {
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static List<Thread> findLanviZaThreads() {
        synchronized (ThreadUtils.class) {
            try {
                // Doubling the count leaves room, since enumerate drops any threads that do not
                // fit. Only the current thread's group and its subgroups are scanned.
                int nThreads = Thread.activeCount() * 2;
                Thread[] threads = new Thread[nThreads];
                Thread.enumerate(threads);
                ArrayList<Thread> foundThreads = new ArrayList<>();
                for (int i = 0; i < nThreads; i++) {
                    Thread thread = threads[i];
                    // Slots past the enumerated count stay null. Threads can also die between
                    // enumeration and the check.
                    if (thread != null && thread.getName().contains("lanviza") && thread.isAlive()) {
                        foundThreads.add(thread);
                    }
                }
                return foundThreads;
            } catch (SecurityException e) {
                // Thread enumeration is not permitted here.
                return new ArrayList<>();
            }
        }
    }

    public static String describeLanviZaThreads() {
        synchronized (ThreadUtils.class) {
            // This reenters the same class lock. Threads named "lanviza-a" and "lanviza-b"
            // give "[lanviza-a,lanviza-b]".
            List<Thread> threads = findLanviZaThreads();
            List<String> strings = new ArrayList<>(threads.size());
            for (Thread thread : threads) {
                strings.add(thread.getName());
            }
            return "[" + StringUtils.join((Collection) strings) + "]";
        }
    }

    public static boolean isMainThread() {
        // Threads without a Looper get null and return false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
