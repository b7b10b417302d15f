package threading.executor;

import androidx.annotation.RestrictTo;

/**
 * Task Executor Definition.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface TaskExecutor {
}
