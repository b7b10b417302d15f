package app.core;

import com.dravitix.qurotayun.SplashActivity;

/**
 * Shared stateless runnable; its run only touches the splash state.
 */
public final class SplashRunnable2 implements Runnable {
   public static final SplashRunnable2 INSTANCE = new SplashRunnable2();

   @Override
   public final void run() {
      // Only reads the splash state; the value is not used.
      int value = SplashActivity.state.value;
   }
}
