/*
 * Shared Runnable instance whose run method performs no work when it is posted or called.
 */
package app.core;

public final class SplashRunnable implements Runnable {
    public static final SplashRunnable instance = new SplashRunnable();

    @Override
    public final void run() {
        // Intentionally does nothing.
    }
}
