/*
 * Captures a frame by reading pixels straight from an OpenGL surface view found in the window
 * hierarchy. It falls back to another CaptureStrategy when no target class is set or no view of
 * that class is found. Otherwise it reflects into the first matching view's render queue and
 * enqueues a FrameCapture, which reads the framebuffer when the queue's owner runs it and hands
 * the pixels to the FrameListener. The capture field is the only state shared between calls, and
 * it allows one pending frame at a time.
 */
package com.lanviza.capture;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import com.lanviza.event.ScreenCaptureBenchmarkMetaEvent;
import com.lanviza.session.ActivityTracker;
import com.lanviza.util.names.ClassNames;
import com.lanviza.util.view.ViewHelper;

/**
 * This class is used to hook into Unity screen capture
 */
public class ScreenCaptureHook implements CaptureStrategy {

	private final Class targetClass;
	private final CaptureStrategy fallback;
	private final ActivityTracker activityProvider;
	private final FrameListener frameSink;

	private FrameCapture capture = null;

	public ScreenCaptureHook(Class targetClass, ActivityTracker activityProvider, CaptureStrategy fallbackCaptureStrategy, FrameListener frameSink) {
		this.targetClass = targetClass;
		this.activityProvider = activityProvider;
		this.frameSink = frameSink;
		this.fallback = fallbackCaptureStrategy;
	}


	@Override
	public void captureRects(Consumer<Consumer<Rect[]>> param) {
	}

	@Override
	public void captureViews(View[] roots, ScreenCaptureBenchmarkMetaEvent callback) {
		if (this.targetClass == null) {
			fallback.captureViews(roots, callback);
			return;
		}

		View root = findRootView(roots);

		// While the previous frame task is still pending, this returns without capturing and
		// without using the fallback, so this call produces no frame.
		if (!isCaptureReady()) {
			return;
		}

		// find views of the target class in the hierarchy
		List<View> surfaceViews = ViewHelper.findViewsByType(root, targetClass);

		if(surfaceViews.isEmpty()) {
			// no matching view found, use the fallback strategy
			fallback.captureViews(roots, callback);
			return;
		}

		callback.setCaptureMethod(ScreenCaptureBenchmarkMetaEvent.CaptureMethod.LEGACY_UNITY);

		// always take the first matching view
		captureInto(surfaceViews.get(0), callback, frameSink);
	}

	private boolean isCaptureReady() {
		return capture == null || (capture != null && capture.isDone());
	}

	private void captureInto(View glSurfaceView, ScreenCaptureBenchmarkMetaEvent callback, FrameListener screenshotListener) {
		ConcurrentLinkedQueue<Runnable> renderQueue = null;


		// getDeclaredFields sees only fields declared on the view's runtime class, not on its
		// superclasses; if several fields match, the last one wins.
		for(Field f : glSurfaceView.getClass().getDeclaredFields()) {
			if(f.getType().getName().equals(ClassNames.RENDER_QUEUE_TYPE)) {
				f.setAccessible(true);

				try {
					renderQueue = (ConcurrentLinkedQueue<Runnable>) f.get(glSurfaceView);
				} catch (IllegalAccessException e) {

				}
			}
		}

		if(renderQueue != null) {
			// One int per pixel: for example, a 1080x1920 view needs 2,073,600 ints, about 8.3 MB,
			// allocated anew on every capture.
			int[] pixels = new int[glSurfaceView.getWidth() * glSurfaceView.getHeight()];

			IntBuffer intBuffer = IntBuffer.wrap(pixels);
			intBuffer.position(0);

			capture = new FrameCapture(pixels, intBuffer, glSurfaceView.getWidth(), glSurfaceView.getHeight(), callback, screenshotListener);

			// The task is only queued here; the pixels are read when whoever drains renderQueue
			// runs it. If no matching field was found, nothing is queued and capture keeps its
			// previous value.
			renderQueue.add(capture);
		}

	}

	private View findRootView(View[] roots) {
		Activity currentActivity = activityProvider.getCurrentActivity();

		if(currentActivity != null) {
			View root = currentActivity.getWindow().getDecorView();

			if (root.isShown()) {
				return root;
			}
		}

		// When the current activity's decor view is missing or not shown, roots must hold at least
		// one view.
		return roots[0];
	}


	public static class FrameCapture implements Runnable {

		private final IntBuffer pixelBuffer;
		private final int[] pixels;
		private final FrameListener sink;
		private final int width;
		private final int height;
		private final ScreenCaptureBenchmarkMetaEvent callback;
		private boolean pending = true;

		public FrameCapture(int[] pixels, IntBuffer intBuffer, int width, int height, ScreenCaptureBenchmarkMetaEvent frameId, FrameListener listener) {
			this.pixelBuffer = intBuffer;
			this.pixels = pixels;
			this.sink = listener;
			this.width = width;
			this.height = height;
			this.callback = frameId;
		}

		public boolean isDone() {
			return !pending;
		}

		@Override
		public void run() {
			long begin = System.currentTimeMillis();

			EGL10 egl = (EGL10) EGLContext.getEGL();
			javax.microedition.khronos.egl.EGLContext glContext = egl.eglGetCurrentContext();
			javax.microedition.khronos.opengles.GL10 gl = (javax.microedition.khronos.opengles.GL10) glContext.getGL();

			// Reads from the EGL context current on the running thread, so run needs a context
			// current there. Rows arrive bottom row first, because glReadPixels starts at the
			// lower-left corner, and each int holds one pixel's four RGBA bytes.
			gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer);

			ProxyState frame = new ProxyState(pixels, width, height);

			long duration = System.currentTimeMillis() - begin;

			callback.nextId();

			sink.onEmpty(frame, duration);

			// Set last, so isCaptureReady allows the next capture only after the sink has been
			// called.
			pending = false;
		}
	}
}
