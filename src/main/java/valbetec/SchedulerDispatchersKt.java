/*
 * Wraps a scheduler in a new SchedulerDispatcher on each call.
 */
package valbetec;

import oi.z_2;

import vm.h0_2;

public abstract class SchedulerDispatchersKt {

    public static final h0_2 asDispatcher(z_2 scheduler) {
        return new SchedulerDispatcher(scheduler);
    }
}
