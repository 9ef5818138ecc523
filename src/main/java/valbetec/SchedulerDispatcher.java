/*
 * Adapts a scheduler to the dispatcher interface. dispatch submits blocks right away, while i and
 * b schedule delayed work through scheduler.e in milliseconds. Equality and hash both use
 * scheduler identity, so two dispatchers over one scheduler compare equal.
 */
package valbetec;

import java.util.concurrent.TimeUnit;

import oi.z_2;

import ri.b_2;

import sj.g0_2;

import vm.a1_2;
import vm.h0_2;
import vm.o_2;
import vm.s0_2;

import xj.g_2;

public final class SchedulerDispatcher extends h0_2 implements s0_2 {

    private final z_2 scheduler;

    public SchedulerDispatcher(z_2 scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void dispatch(g_2 coroutineContext, Runnable block) {
        // The coroutine context is ignored, and every block goes straight to the scheduler.
        scheduler.d(block);
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof SchedulerDispatcher)) {
            return false;
        }
        // Uses reference comparison, matching the identity-based hashCode.
        return ((SchedulerDispatcher)obj).scheduler == scheduler;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(scheduler);
    }

    @Override
    public void i(long timeMillis, o_2 continuation) {
        // When the scheduled task fires, it resumes the continuation through p with this
        // dispatcher and g0_2.a. The task is also passed to cn.a_2.c with the continuation.
        cn.a_2.c(
                continuation,
                scheduler.e(() -> { continuation.p(SchedulerDispatcher.this, g0_2.a);},
                timeMillis,
                TimeUnit.MILLISECONDS)
        );
    }

    @Override
    public a1_2 b(long timeMillis, Runnable block, g_2 context) {
        b_2 task = scheduler.e(block, timeMillis, TimeUnit.MILLISECONDS);
        // Invoking the returned handle disposes the scheduled task.
        return () -> disposeTask(task);
    }

    @Override
    public String toString() {
        return scheduler.toString();
    }

    private static final void disposeTask(b_2 task) {
        task.dispose();
    }
}
