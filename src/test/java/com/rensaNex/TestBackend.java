/*
 * Starts one local backend per JVM, points the app's API base at it, and polls a condition while
 * draining the main looper so asynchronous answers reach the views.
 */
package com.rensaNex;

import static org.junit.Assert.fail;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * One backend stand-in per JVM for the tests; a system property marks it, because Robolectric loads
 * this class again in each sandbox.
 */
public class TestBackend {

    /**
     * Port 0 picks a free port on the first call; test.backend keeps the address across sandboxes
     * whose statics are reset. api.base is set on every call, so calling url again restores it
     * after a test points it elsewhere.
     */
    static String url() {
        String base = System.getProperty("test.backend");
        if (base == null) {
            base = "http://127.0.0.1:" + Backend.start(0).port() + "/";
            System.setProperty("test.backend", base);
        }
        System.setProperty("api.base", base);
        return base;
    }

    /**
     * Each pass runs the queued main-looper tasks and then checks the condition; it fails after 10
     * seconds and sleeps 20 ms between passes.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for the backend's answer");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
