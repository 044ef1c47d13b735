/*
 * Stand-in for the phone's GL renderer thread, which Robolectric has no surface for: it creates
 * the game's surface at 800x480 with a GL10 that draws nothing, then draws frames in real time.
 * Taps (in stage coordinates), flings and the back key reach the game's view as a player's would,
 * and are handled in the next frame. Call its other methods from the main (test) thread: waiting
 * also runs what the game posted to the UI thread.
 */
package com.bribetix.mishi.device;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Shadows;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class RenderThread extends Thread {
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;

	private final AndroidApplication activity;
	private final View view;
	private volatile boolean running = true;
	private volatile long frames;
	/** The time that Stage.act() has seen: each frame's delta, capped at 1/30 s as it caps it. */
	private volatile float stageTime;
	private volatile Throwable failure;

	public RenderThread(AndroidApplication activity, View view) {
		super("GLThread stand-in");
		this.activity = activity;
		this.view = view;
		setDaemon(true);
	}

	/** Starts the game's surface and waits for the first frames. */
	public static RenderThread start(AndroidApplication activity, View view) {
		RenderThread thread = new RenderThread(activity, view);
		thread.start();
		thread.frames(2);
		return thread;
	}

	@Override
	public void run() {
		// Every GL call on this proxy draws nothing and returns zero or false for primitive
		// results and null otherwise, unlike a device's GL.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						Class<?> type = method.getReturnType();
						return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
					}
				});
		AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
		try {
			// The EGLConfig is null here, where Android's GLThread passes the config it chose.
			graphics.onSurfaceCreated(gl, null);
			// The size is fixed at 800x480, where Android's GLThread passes the surface's real
			// size.
			graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
			while (running) {
				graphics.onDrawFrame(gl);
				stageTime += Math.min(graphics.getDeltaTime(), 1 / 30f);
				frames++;
				// Frames come about every 10 ms, not at the display's refresh rate.
				Thread.sleep(10);
			}
		} catch (Throwable t) {
			failure = t;
		}
	}

	/** Waits for n more frames, then runs what waits on the UI thread. */
	public void frames(int n) {
		long end = frames + n;
		while (frames < end) {
			check();
			pause(2);
		}
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Lets the game's actions run for the given time (at least as long in real time), with the UI
	 * thread running alongside.
	 */
	public void play(float seconds) {
		float end = stageTime + seconds;
		while (stageTime < end) {
			frames(1);
		}
		frames(2);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(3);
	}

	/** A quick horizontal swipe across the top of the view, to the left or to the right. */
	public void fling(boolean left) {
		float from = left ? 600 : 200;
		float step = left ? -100 : 100;
		touch(MotionEvent.ACTION_DOWN, from, 460);
		for (int i = 1; i <= 4; i++) {
			pause(10);
			touch(MotionEvent.ACTION_MOVE, from + step * i, 460);
		}
		touch(MotionEvent.ACTION_UP, from + step * 4, 460);
		frames(3);
	}

	public void back() {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(3);
	}

	/** The game's screen now. */
	public Screen screen() {
		return ((Game) activity.getApplicationListener()).getScreen();
	}

	/** Stops drawing and waits for the last frame to end. */
	public void quit() throws InterruptedException {
		running = false;
		join();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - 1 - y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private void check() {
		if (failure != null) {
			throw new AssertionError("the game's frame failed", failure);
		}
		if (!isAlive() && running) {
			throw new AssertionError("the GL thread stopped");
		}
	}
}
