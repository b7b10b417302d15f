/*
 * Turns activity lifecycle callbacks into foreground and background events for a Module listener.
 * A weak reference to the resumed activity is set on resume and cleared on pause. When a stop
 * arrives and getCurrentActivity finds nothing, the app counts as backgrounded. The inBackground
 * flag makes onBackground and onForeground fire once per transition. Resume also forwards a change
 * of activity class name only when the name differs from the last one sent.
 */
package com.lanviza.session;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.lanviza.Constants;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

@TargetApi(14)
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

	/**
	 * Starts false, so the first resume after construction does not fire onForeground.
	 */
	private boolean inBackground = false;

	/**
	 * A weak reference avoids keeping a finished activity alive. It is null between a pause and
	 * the next resume, and getCurrentActivity then falls back to reflection.
	 */
	private WeakReference<Activity> activityRef;

	private final Module listener;
	private String currentActivityName;
	private String previousActivityName;

	public ActivityTracker(Context targetContext, Module listener) {
		this.listener = listener;

		if (targetContext instanceof Activity) {
			setCurrentActivity((Activity) targetContext);
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	private void resumeFromBackground(Activity activity) {
		if (inBackground) {
			listener.onForeground(activity);
		}

		inBackground = false;
	}

	// Looks up the first non-paused activity through the hidden ActivityThread
	private static Activity findCurrentActivity() {

		// Walks ActivityThread's mActivities map and returns the first record, in map iteration
		// order, whose paused field is false. Any reflection failure is swallowed and yields null,
		// as does a map with no unpaused record.
		try {
			Class activityThreadClass = Class.forName("android.app.ActivityThread");
			Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
			Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
			activitiesField.setAccessible(true);
			Map activities = (Map) activitiesField.get(activityThread);
			for (Object activityRecord :activities.values()) {
				Class activityRecordClass = activityRecord.getClass();
				Field pausedField = activityRecordClass.getDeclaredField("paused");

				pausedField.setAccessible(true);
				if (!pausedField.getBoolean(activityRecord)) {
					Field activityField = activityRecordClass.getDeclaredField("activity");
					activityField.setAccessible(true);
					return (Activity) activityField.get(activityRecord);
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	private void enterBackground() {

		if (!inBackground) {
			listener.onBackground();
		}
		inBackground = true;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		// The name is recorded and dispatched before the reference is set and the foreground check
		// runs.
		currentActivityName = activity.getClass().getName();
		dispatchNameChange();

		setCurrentActivity(activity);

		resumeFromBackground(activity);
		Log.d(Constants.TAG, "onActivityResumed " + currentActivityName);
		listener.onActivityResumed(activity);
	}

	@Override
	public void onActivityPrePaused(Activity activity){
		listener.onActivityPrePaused(activity);
	}

	@Override
	public void onActivityPreResumed(Activity activity){
		listener.onActivityPreResumed(activity);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// For example, A pauses, B resumes and then A stops: B is current, so only a log line
		// follows. When the app leaves, A pauses and then stops with the reference null, and
		// reflection finds no unpaused record, so enterBackground runs.
		if (getCurrentActivity() == null) {
			enterBackground();
		} else{
			Log.d(Constants.TAG, "onActivityStopped " + activity.getClass().getName());
		}
	}


	private void dispatchNameChange(){
		if (currentActivityName != null) {
			// Resuming the same activity class twice in a row calls onActivityChanged only once.
			if (!currentActivityName.equals(previousActivityName)) {
				previousActivityName = currentActivityName;
				listener.onActivityChanged(currentActivityName);
			}
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	public Activity getCurrentActivity() {
		Activity activity;
		if (activityRef != null) {
			activity = activityRef.get();
		}else{
			activity = ActivityTracker.findCurrentActivity();
		}
		return activity;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
		// A stop that arrives before the next resume will see no current activity unless the
		// reflection fallback finds one.
		activityRef = null;
		Log.d(Constants.TAG, "onActivityPaused " + currentActivityName);
		listener.onActivityPaused(activity);
	}

	/**
	 * The constructor calls this when given an Activity, so tracking works before the first resume
	 * callback.
	 */
	public void setCurrentActivity(Activity activity) {
		this.activityRef = new WeakReference<>(activity);
	}

	public boolean isInBackground() {
		return inBackground;
	}
}
