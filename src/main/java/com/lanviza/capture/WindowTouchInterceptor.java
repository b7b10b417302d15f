/*
 * Sits in a Window's callback slot to record user input, while passing every callback on to the
 * callback it replaced. attach installs one wrapper per window, keeps the view and wrapper in two
 * static weak maps, and posts init, which builds the GestureDetector that drives GestureHandler.
 * Touches are recorded both raw, as coordinate events, and as tap gestures. Listed hardware keys
 * become key events, swipes come from TouchTracker, and EditText focus changes become focus
 * events, all added to the EventQueue. pause and resume toggle recording, while stop restores the
 * old callback and drops the window from both maps.
 */
package com.lanviza.capture;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.lanviza.Constants;
import com.lanviza.agent.capture.TouchWatcher;
import com.lanviza.event.Event;
import com.lanviza.event.ViewEvent;
import com.lanviza.events.EventQueue;
import com.lanviza.options.RecordingOptions;
import com.lanviza.concurrent.ClearOnRunRunnable;
import com.lanviza.util.lifecycle.Controllable;
import com.lanviza.util.lifecycle.Suspendable;
import com.lanviza.util.view.ClonedViews;
import com.lanviza.util.view.ViewHelper;
import com.lanviza.util.view.WindowUtils;

public abstract class WindowTouchInterceptor implements Window.Callback, ViewTreeObserver.OnGlobalFocusChangeListener, Controllable, Suspendable, TouchWatcher {

	/**
	 * Keyed weakly by Window, so entries go away once a window is collected. attach checks this
	 * map but returns the wrapper from windowWrappers, so the two maps must be updated together.
	 */
	private static final WeakHashMap<Window, View> viewsByWindow = new WeakHashMap<>();
	private static final WeakHashMap<Window, WindowTouchInterceptor> windowWrappers = new WeakHashMap<>();

	private WeakReference<Window> windowRef;

	/**
	 * Used when the window had no callback: it handles nothing and returns false or null
	 * everywhere, so forwarding never needs a null check.
	 */
	private static final Window.Callback NO_OP_CALLBACK = new Window.Callback() {
		@Override
		public boolean dispatchGenericMotionEvent(MotionEvent event) {
			return false;
		}

		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {
			return false;
		}

		@Override
		public boolean dispatchKeyShortcutEvent(KeyEvent event) {
			return false;
		}

		@Override
		public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
			return false;
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			return false;
		}

		@Override
		public boolean dispatchTrackballEvent(MotionEvent event) {
			return false;
		}

		@Override
		public void onActionModeFinished(ActionMode mode) {
		}

		@Override
		public void onActionModeStarted(ActionMode mode) {
		}

		@Override
		public void onAttachedToWindow() {

		}

		@Override
		public void onContentChanged() {

		}

		@Override
		public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
			return false;
		}

		@Nullable
		@Override
		public View onCreatePanelView(int featureId) {
			return null;
		}

		@Override
		public void onDetachedFromWindow() {

		}

		@Override
		public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
			return false;
		}

		@Override
		public boolean onMenuOpened(int featureId, @NonNull Menu menu) {
			return false;
		}

		@Override
		public void onPanelClosed(int featureId, @NonNull Menu menu) {

		}

		@Override
		public boolean onPreparePanel(int featureId, @Nullable View v, @NonNull Menu menu) {
			return false;
		}

		@Override
		public boolean onSearchRequested() {
			return false;
		}

		@Override
		public boolean onSearchRequested(SearchEvent searchEvent) {
			return false;
		}

		@Override
		public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {

		}

		@Override
		public void onWindowFocusChanged(boolean hasFocus) {

		}

		@Nullable
		@Override
		public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
			return null;
		}

		@Nullable
		@Override
		public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
			return null;
		}
	};



	private GestureDetector gestureDetector;
	private Window.Callback delegate;
	private RecordingOptions config;
	private HiddenViews helper;
	private EventQueue eventSink;
	private boolean suspended = false;
	private boolean destroyed = false;

	/**
	 * Does not create the GestureDetector; until init runs, gestureDetector is null and only raw
	 * touches and keys are recorded.
	 */
	public WindowTouchInterceptor(EventQueue eventSink, @NonNull final RecordingOptions config, WeakReference<Window> windowRef, @Nullable Window.Callback delegate, final HiddenViews helper) {
		this.eventSink = eventSink;
		this.config = config;
		this.delegate = delegate == null ? NO_OP_CALLBACK : delegate;
		this.helper = helper;
		this.windowRef = windowRef;
	}


	/**
	 * Instance initializers run in textual order before the constructor body, so this listener
	 * already exists when touchTracker at the end of the class is built with it. Moving that field
	 * above this one would hand TouchTracker null.
	 */
	private TouchTracker.TouchTrackerListener touchListener = new TouchTracker.TouchTrackerListener() {
		@Override
		public void onSwipe(final View motionEventTarget, final List<ViewEvent.PlaybackTarget> playbackTargets, final ViewEvent.Direction dir, final long time) {
			// Swipes are recorded only when video recording is disabled and user interactions are
			// enabled.
			if (!config.isDisableVideoRecording() || !config.isUserInteractionsEnabled() || ClonedViews.isCloned(motionEventTarget)) {
				// swipes on cloned views are ignored
				return;
			}

			eventSink.add2(new ViewEvent(motionEventTarget, playbackTargets, dir, helper.isHiddenOrAncestorHidden(motionEventTarget), config.isAnonymous()), time);
		}
	};

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {

		if (suspended || destroyed) {
			return delegate.dispatchGenericMotionEvent(event);
		}

		// onGenericMotionEvent exists on GestureDetector only from API 23; the event reaches the
		// delegate in every case.
		if (gestureDetector != null && Build.VERSION.SDK_INT >= 23) {
			gestureDetector.onGenericMotionEvent(event);
		}

		return delegate.dispatchGenericMotionEvent(event);
	}

	/**
	 * Only key events with one of these codes are recorded.
	 */
	static int [] supportedKeyCodes =
			new int[]{
					KeyEvent.KEYCODE_BACK ,
					KeyEvent.KEYCODE_HOME ,
					KeyEvent.KEYCODE_MOVE_HOME,
					KeyEvent.KEYCODE_APP_SWITCH,
					KeyEvent.KEYCODE_SEARCH,
					KeyEvent.KEYCODE_VOLUME_DOWN,
					KeyEvent.KEYCODE_VOLUME_MUTE,
					KeyEvent.KEYCODE_VOLUME_UP,
					KeyEvent.KEYCODE_MENU,
					KeyEvent.KEYCODE_ALL_APPS,
			};


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (suspended || destroyed) {
			return delegate.dispatchKeyEvent(event);
		}

		for (int code : supportedKeyCodes) {
			if (code == event.getKeyCode()) {
				// Any failure while building or sending the event is swallowed, so the key always
				// reaches the delegate.
				try {
					// Sent with t=1, the action and the key code; for example, releasing volume up
					// gives t=1, act=1, kc=24.
					Map<String, Integer> m = new HashMap<>(4);
					m.put("t", 1);
					m.put("act", event.getAction());
					m.put("kc", event.getKeyCode());
					sendEvent(m);
				} catch (Exception e) {

				}
				break;
			}
		}


		return delegate.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {


		return delegate.dispatchKeyShortcutEvent(event);
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		return delegate.dispatchPopulateAccessibilityEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (suspended || destroyed) {
			return delegate.dispatchTouchEvent(event);
		}

		// Recording is wrapped in a catch of Throwable, so any failure in it is logged and the app
		// still receives the touch.
		try {
			// record the raw touch
			dispatchTouch(event, null);

			// give the gesture detector a chance to react
			if (gestureDetector != null) {
				gestureDetector.onTouchEvent(event);
			}
		} catch (Throwable t) {
			Log.e(Constants.TAG, "Exception during TouchListener dispatch", t);
		}

		// proceed with dispatching the event
		return delegate.dispatchTouchEvent(event);
	}

	@Override
	public boolean dispatchTrackballEvent(MotionEvent event) {
		return delegate.dispatchTrackballEvent(event);
	}

	@Override
	public void onActionModeFinished(ActionMode mode) {
		delegate.onActionModeFinished(mode);
	}

	@Override
	public void onActionModeStarted(ActionMode mode) {
		delegate.onActionModeStarted(mode);
	}

	@Override
	public void onAttachedToWindow() {
		delegate.onAttachedToWindow();
	}

	@Override
	public void onContentChanged() {
		delegate.onContentChanged();
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return delegate.onCreatePanelMenu(featureId, menu);
	}

	@Override
	public View onCreatePanelView(int featureId) {
		return delegate.onCreatePanelView(featureId);
	}

	@Override
	public void onDetachedFromWindow() {
		delegate.onDetachedFromWindow();
	}

	@Override
	public void onGlobalFocusChanged(View oldFocus, View newFocus) {
		// notify focus loss
		if (oldFocus instanceof EditText) {
			// A single focus move between two EditText fields produces two events, lost first and
			// then gained.
			eventSink.add2(new ViewEvent((EditText) oldFocus, ViewEvent.FocusChange.FOCUS_LOST, helper.isHiddenOrAncestorHidden(oldFocus), config.isAnonymous()));
		}

		// notify focus gain
		if (newFocus instanceof EditText) {
			eventSink.add2(new ViewEvent((EditText) newFocus, ViewEvent.FocusChange.FOCUS_GAINED, helper.isHiddenOrAncestorHidden(newFocus), config.isAnonymous()));
		}
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return delegate.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return delegate.onMenuOpened(featureId, menu);
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		delegate.onPanelClosed(featureId, menu);
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		// onPointerCaptureChanged exists on Window.Callback only from API 26; below that the call
		// is skipped.
		if (Build.VERSION.SDK_INT >= 26) {
			delegate.onPointerCaptureChanged(hasCapture);
		}
	}

	@Override
	public boolean onPreparePanel(int featureId, View v, Menu menu) {
		return delegate.onPreparePanel(featureId, v, menu);
	}

	@Override
	public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
		if (Build.VERSION.SDK_INT >= 24) {
			delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
		}
	}

	@Override
	public boolean onSearchRequested() {
		return delegate.onSearchRequested();
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
		delegate.onWindowAttributesChanged(attrs);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		delegate.onWindowFocusChanged(hasFocus);
	}

	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
		// Below API 23 this variant returns null without asking the delegate.
		if (Build.VERSION.SDK_INT >= 23) {
			return delegate.onWindowStartingActionMode(callback, type);
		}
		return null;
	}

	@Override
	public boolean isPaused() {
		return suspended;
	}

	/**
	 * Clears only the suspended flag; after stop, the destroyed flag still keeps recording off.
	 */
	@Override
	public void resume() {
		suspended = false;
	}

	@Override
	public void pause() {
		suspended = true;
	}

	@Override
	public boolean onSearchRequested(SearchEvent searchEvent) {
		if (Build.VERSION.SDK_INT >= 23) {
			return delegate.onSearchRequested(searchEvent);
		}
		return false;
	}

	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
		return delegate.onWindowStartingActionMode(callback);
	}

	/**
	 * Root view used for hit tests; the anonymous subclass in attach returns the view registered
	 * for this window, or null.
	 */
	public abstract View getTargetView();

	boolean isDestroyed() {
		return destroyed;
	}

	boolean isSuspended() {
		return suspended;
	}

	RecordingOptions getConfig() {
		return config;
	}

	TouchTracker getTouchTracker() {
		return touchTracker;
	}

	private void sendEvent(final Map<String, Integer> eventData) {
		// Every raw touch and key event is wrapped as event type 3.
		Event event = new Event(3, eventData);
		eventSink.add2(event);
	}



	static public WindowTouchInterceptor attach(View view, EventQueue eventSink, @NonNull RecordingOptions config, HiddenViews hiddenViews) {
		final Window window = WindowUtils.findWindow(view, true);
		if (window == null) {
			return null;
		}

		// A window is wrapped at most once: a second call returns the existing wrapper and ignores
		// the new eventSink, config and hiddenViews.
		if (viewsByWindow.containsKey(window)) {
			return windowWrappers.get(window);
		}

		final WeakReference<Window> windowRef = new WeakReference<Window>(window);
		// The window's current callback becomes the delegate, so a callback installed before this
		// call keeps receiving everything.
		final WindowTouchInterceptor wrapper = new WindowTouchInterceptor(eventSink, config, windowRef, window.getCallback(), hiddenViews) {
			@Override
			public View getTargetView() {
				Window window = windowRef.get();

				if (window != null) {
					View view = viewsByWindow.get(window);

					if (view != null) {
						// Each lookup posts two ClearOnRunRunnable tasks, one wrapping the view
						// and one wrapping the window, to run on the view 2000 ms later.
						view.postDelayed(new ClearOnRunRunnable<>(view), 2000);
						view.postDelayed(new ClearOnRunRunnable<>(window), 2000);
					}

					return view;
				}

				return null;
			}
		};

		viewsByWindow.put(window, view);
		windowWrappers.put(window, wrapper);

		// The callback is live before init runs, so touches can arrive while gestureDetector is
		// still null; the dispatch methods check for that.
		window.setCallback(wrapper);
		view.getViewTreeObserver().addOnGlobalFocusChangeListener(wrapper);
		// init is posted to the view's queue rather than called here, so the GestureDetector,
		// which needs a Looper on its creating thread, is built on the view's UI thread.
		view.post(new Runnable() {
			@Override
			public void run() {
				wrapper.init(window.getContext().getApplicationContext());
			}
		});

		return wrapper;
	}


	@Override
	public void stop() {
		// Set first, so any callback still arriving goes straight to the delegate.
		destroyed = true;

		Window window = windowRef.get();

		if (window != null) {
			// Puts back the callback found at attach time; if the window had none, it now gets
			// NO_OP_CALLBACK rather than null.
			window.setCallback(delegate);

			View view = viewsByWindow.get(window);
			if (view != null && view.getViewTreeObserver().isAlive()) {
				view.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
			}

			// save memory
			viewsByWindow.remove(window);
			// Dropping both entries lets a later attach on the same window build a new wrapper.
			windowWrappers.remove(window);
		}

		if (touchTracker != null) {
			touchTracker.destroy();
		}

		if (gestureDetector != null) {
			// Only the double-tap and context-click listeners are detached; the dispatch methods
			// already stop feeding the detector because destroyed is set.
			gestureDetector.setOnDoubleTapListener(null);
			if (Build.VERSION.SDK_INT >= 23) {
				gestureDetector.setContextClickListener(null);
			}
		}
	}

	public void init(Context context) {
		gestureDetector = new GestureDetector(context.getApplicationContext(), gestureListener);
		gestureDetector.setOnDoubleTapListener(gestureListener);
		// The detector's own long press is off because GestureHandler times long presses itself
		// with LongPressTask.
		gestureDetector.setIsLongpressEnabled(false);
	}


	View findViewAt(MotionEvent event) {
		// Uses screen coordinates from getRawX and getRawY, and hit testing starts from
		// getTargetView.
		int x = (int) event.getRawX(), y = (int) event.getRawY();

		return ViewHelper.findViewAt(getTargetView(), x, y);
	}

	/**
	 * A null target means a raw touch from dispatchTouchEvent; a non-null target is a tap gesture
	 * from GestureHandler carrying its view and press time.
	 */
	void dispatchTouch(MotionEvent event, TouchTarget target) {
		try {
			View view = target != null ? target.getView() : findViewAt(event);

			// With no view under the touch, nothing is recorded, not even the raw coordinates.
			if (view == null){
				return;
			}

			// A gesture on a cloned view loses its target and falls into the raw branch below, so
			// it is recorded as a coordinate event with the gesture event's action.
			if (ClonedViews.isCloned(view)) {
				// motion event is targeted at a cloned view, we can ignore this
				target = null;
			}

			// A gesture while user interactions are disabled records nothing.
			if (target != null && config.isUserInteractionsEnabled()) {

				// The event time is the press time taken at onDown, not the time the gesture was
				// confirmed.
				eventSink.add2(new ViewEvent(view, target.getEventType(), helper.isHiddenOrAncestorHidden(view), config.isAnonymous()), target.getTime());

			} else if (target == null) {
				float rawX = event.getRawX();
				float rawY = event.getRawY();

				// The cast truncates toward zero.
				int x = (int) rawX;
				int y = (int) rawY;


				// For example, a touch down at raw (540.8, 1203.2) is sent as t=0, act=0, x=540,
				// y=1203.
				Map<String, Integer> m = new HashMap<>(4);
				m.put("t", 0);
				m.put("act", event.getAction());
				m.put("x", x);
				m.put("y", y);
				sendEvent(m);
			}

		} catch (Throwable t) {
			Log.w(Constants.TAG, "TouchListener Exception: ", t);
		}
	}


	/**
	 * Built during field initialization before the constructor body runs, so GestureHandler
	 * receives this while the object is still being constructed.
	 */
	private GestureDetector.SimpleOnGestureListener gestureListener = new GestureHandler(this);
	private TouchTracker touchTracker = new TouchTracker(touchListener);

	public interface CancellableRunnable extends Runnable {
		void cancel();
	}

	/**
	 * Carries a tap gesture's type, view and press time from GestureHandler to dispatchTouch.
	 */
	public static class TouchTarget {
		private ViewEvent.GestureType eventType;
		private View view;
		private long time;

		public TouchTarget(ViewEvent.GestureType eventType, View view, long time) {
			this.eventType = eventType;
			this.view = view;
			this.time = time;
		}

		public long getTime() {
			return time;
		}

		public View getView() {
			return view;
		}

		public ViewEvent.GestureType getEventType() {
			return eventType;
		}
	}

}
