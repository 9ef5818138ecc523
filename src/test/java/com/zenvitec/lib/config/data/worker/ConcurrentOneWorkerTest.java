/*
 * Checks that ConcurrentOneWorker gives every subscriber that arrives during a run the value of
 * that one run, and starts a new run once it has finished. A latch holds the work open, and a
 * counter numbers each run.
 */
package com.zenvitec.lib.config.data.worker;

import static org.junit.Assert.assertEquals;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ConcurrentOneWorkerTest {
    /** Runs asked for while a work is under way share its value; a run after it ends does the work again. */
    @Test
    public void runsWhileTheWorkIsUnderWayShareItsValue() throws Exception {
        AtomicInteger works = new AtomicInteger();
        CountDownLatch release = new CountDownLatch(1);
        // The work blocks on the latch for up to five seconds, so both zipped runs subscribe while
        // the first run is still going.
        ConcurrentOneWorker<Integer> worker = new ConcurrentOneWorker<>(() -> {
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return works.incrementAndGet();
        });

        TestObserver<List<Integer>> both = Single.zip(worker.run(), worker.run(), List::of).test();
        // The pause lets both subscriptions reach the worker before the latch opens.
        Thread.sleep(200);
        release.countDown();
        both.await(5, TimeUnit.SECONDS);
        // Both values are 1, so the work body ran only once for the two subscribers.
        both.assertValue(List.of(1, 1));
        // The latch is already at zero, so this third run returns at once and the counter gives 2,
        // showing that a finished run is not reused.
        assertEquals(Integer.valueOf(2), worker.run().timeout(5, TimeUnit.SECONDS).blockingGet());
    }
}
