package worker.constraint;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Under the worker's lock, calls b() when the worker's g flag is set,
 * otherwise passes the future on to the worker's h field.
 */
public class WorkerStateRunnable implements Runnable {

	/**
	 * Every read of g, b() and h happens under this worker's f_4 lock.
	 */
	public final ConstraintTrackingWorker worker;
	public final g.e.c.a.a.a future;

	public WorkerStateRunnable(ConstraintTrackingWorker worker, g.e.c.a.a.a future) {
		this.worker = worker;
		this.future = future;
	}

	/**
	 * Checking g and then acting both happen in one synchronized block, so g cannot change between
	 * the check and the call it picks.
	 */
	@Override
	public void run() {
		synchronized (worker.f_4) {
			if (worker.g) {
				worker.b();
			} else {
				worker.h.l(future);
			}
		}
	}
}
