/*
 * Holds one job and, on cancel, passes it to a static helper on the job's type.
 */
package valbetec;

import util.callback.f_2;

import vm.v1_2;

public final class JobCancelHandle implements f_2 {

    private final v1_2 job;

    public JobCancelHandle(v1_2 job) {
        this.job = job;
    }

    @Override
    public void cancel() {
        v1_2.a_2.a(job, null, 1, null);
    }
}
