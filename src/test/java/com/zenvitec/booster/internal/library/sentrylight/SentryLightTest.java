/*
 * Checks how the crash reporter chains onto the process's default uncaught-exception handler,
 * using a loopback server socket as the DSN's host. A recording handler is installed first, and
 * `SentryLight.init` must then take its place. Two crafted throwables are fed to the reporter: the
 * test checks which ones reach the recorder, in what order, and whether the socket saw a
 * connection. Calls must come in this order: recorder, then `init`, then crashes, then `destroy`.
 * The `finally` block puts back the JVM's own handler in every case.
 */
package com.zenvitec.booster.internal.library.sentrylight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zenvitec.booster")
public class SentryLightTest {
    /**
     * Builds an exception whose only stack frame names `frameClass`, so each crash differs from
     * the other only by that one class name.
     */
    private static Throwable crash(String message, String frameClass) {
        IllegalStateException crash = new IllegalStateException(message);
        crash.setStackTrace(new StackTraceElement[] {new StackTraceElement(frameClass, "run", "Source.kt", 12)});
        return crash;
    }

    /**
     * Once set up, a crash with a booster frame is sent to the DSN's host before it is handed to the handler that was
     * there before; a crash of the host app alone is handed on without a send; destroy puts the earlier handler back.
     */
    @Test
    public void reportsBoosterCrashesThenHandsThemOn() throws Exception {
        // The default handler is global to the process, so it is saved here and put back in
        // `finally`; otherwise later tests in this JVM would run with the recorder or the reporter
        // installed.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        // The handler may append while the test thread polls the size, so this is a concurrent
        // list.
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler earlier = (thread, throwable) -> handedOn.add(throwable);
        // Counts accepted sockets; the test only asks whether it is zero or above zero.
        AtomicInteger connections = new AtomicInteger();
        // Port 0 picks a free port on loopback. Closing the socket at the end of the `try` makes
        // `accept` throw, which ends the acceptor.
        try (ServerSocket host = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            Thread acceptor = new Thread(() -> {
                while (true) {
                    // Each connection is counted and closed at once, without reading the request,
                    // so only the fact of a connection is checked.
                    try (Socket ignored = host.accept()) {
                        connections.incrementAndGet();
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            // A daemon thread cannot keep the JVM alive while it is blocked in `accept`.
            acceptor.setDaemon(true);
            acceptor.start();
            // Installed before `init` so that `init` finds `earlier` as the handler to hand
            // crashes on to.
            Thread.setDefaultUncaughtExceptionHandler(earlier);
            SentryLight sentry = SentryLight.init("https://pubkey@127.0.0.1:" + host.getLocalPort() + "/42", true);
            assertSame(sentry, Thread.getDefaultUncaughtExceptionHandler());

            Throwable hostCrash = crash("host app", "com.example.host.MainActivity");
            // The assertions follow at once with no wait, so the host crash must be handed on
            // before this call returns, and without any connection.
            sentry.uncaughtException(Thread.currentThread(), hostCrash);
            assertEquals(List.of(hostCrash), handedOn);
            assertEquals(0, connections.get());

            Throwable boosterCrash = crash("booster", "com.zenvitec.booster.external.BuzzBooster");
            sentry.uncaughtException(Thread.currentThread(), boosterCrash);
            // The booster crash is handed on only after its send, which may finish later. The test
            // polls every 20 ms for up to 10 s; if the deadline passes, the next assertion fails
            // instead of the test hanging.
            long end = System.currentTimeMillis() + 10000;
            while (handedOn.size() < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            // The order in the list shows the host crash was handed on first and the booster crash
            // second.
            assertEquals(List.of(hostCrash, boosterCrash), handedOn);
            assertEquals(true, connections.get() > 0);

            SentryLight.destroy();
            assertSame(earlier, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
