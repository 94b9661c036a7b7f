package com.bravotor.wallpaper_greenmango;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The stand-in server, started once in this JVM on a free port; the app's API host setting points at it. */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0, new File("stubs/server/data"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(EnvironmentConfigInterface.API_HOST_PROPERTY, server.baseUrl());
        }
        return server;
    }

    /**
     * Runs the main looper, its clock moving on with the time, until the condition holds (answers come from
     * OkHttp's threads), at most 10 s.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
