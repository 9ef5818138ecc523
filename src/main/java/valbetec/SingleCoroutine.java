/*
 * Forwards a coroutine's outcome to one observer. Values go to onSuccess and failures go to
 * observer.a. Anything the observer cannot take goes to handleCoroutineException.
 */
package valbetec;

import oi.b0_2;

import sj.e_2;

import vm.a_2;

import xj.g_2;

final class SingleCoroutine extends a_2 {

    private final b0_2 observer;

    public SingleCoroutine(g_2 context, b0_2 observer) {
        super(context, false, true);
        this.observer = observer;
    }

    @Override
    protected void O0(Object value) {
        try {
            observer.onSuccess(value);
        } catch (Throwable t) {
            // Nowhere to send exception
            UncaughtExceptionsKt.handleCoroutineException(t, getContext());
        }
    }

    @Override
    protected void N0(Throwable cause, boolean handled) {
        try {
            // A true result ends handling. A false result, or a throw, sends the cause to
            // handleCoroutineException, and a thrown error is first passed to e_2.a.
            if (observer.a(cause)) {
                return;
            }
        } catch (Throwable t) {
            e_2.a(cause, t);
        }
        UncaughtExceptionsKt.handleCoroutineException(cause, getContext());
    }
}
