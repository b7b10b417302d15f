package threading.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

/**
 * Main Thread Task Executor.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThreadTaskExecutor implements TaskExecutor {

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread created this
     * executor.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Posts every command to the main looper.
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            mainHandler.post(command);
        }
    };

    public final Executor workerExecutor;

    /**
     * The worker executor passed in is not kept directly; it is wrapped in a SerialExecutor before use.
     */
    public MainThreadTaskExecutor(@NonNull Executor workerExecutor) {
        this.workerExecutor = new SerialExecutor(workerExecutor);
    }
}
