package com.fenbevia.bestreadingforteacher.Network;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * Test helper. The Net classes answer on OkHttp's threads and hand the result to a Handler on the
 * main looper, which Robolectric runs only when the test idles it: await idles it until the
 * callback has come (or fails after 30 s; the OSS SDK retries a refused connection for about 10 s).
 */
public final class Callbacks {
    private Callbacks() {
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        // Each pass runs what has been posted to the main looper, then sleeps briefly so the loop
        // does not spin while OkHttp's thread works.
        while (!done.getAsBoolean()) {
            assertTrue("no callback within 30 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and the wait goes on until done or the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Points the app's setting at a loopback port nothing listens on. */
    public static void pointAtClosedPort() throws IOException {
        // Port 0 lets the system pick a free port. Once the socket is closed nothing listens
        // there, so connections are refused.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        System.setProperty(BackendSetting.PROPERTY, "http://127.0.0.1:" + port);
    }
}
