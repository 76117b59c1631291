package com.cyrivik.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cyrivik.shoppingguide.page.index.aindex.IndexActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

/**
 * Starts the API stand-in and the app the way the start command does, and runs the main looper
 * while the app waits for the server.
 */
public final class AppHarness {

    private static ApiServer server;

    // the setting that points ApiClient at the stand-in on this machine
    public static synchronized void startServer() throws IOException {
        // One server per test JVM, on a free port picked by the system.
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("shopguide.api.base", server.getBaseUrl());
    }

    // points ApiClient at a port where no server runs
    public static void stopServer() throws IOException {
        // Starting and then stopping a server yields a port known to have nothing listening.
        ApiServer gone = ApiServer.start(0);
        gone.stop();
        System.setProperty("shopguide.api.base", gone.getBaseUrl());
    }

    public static IndexActivity startApp() throws IOException {
        // The server URL must be set before the activity starts its first requests.
        startServer();
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    // a finger pulls the view down by 300px and lets go
    public static void pull(View view) {
        swipe(view, 100, 50, 100, 350);
    }

    public static void swipe(View view, int fromX, int fromY, int toX, int toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Ten moves 20ms apart, then release at 400ms; the pull moves 30px per step.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after ten seconds of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            idle(20);
        }
    }

    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // Advances looper time and also sleeps real time so replies from background threads
            // can arrive; runs at least once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }
}
