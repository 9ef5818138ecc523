package valbetec;

import java.util.concurrent.CancellationException;

import sj.e_2;

import xj.g_2;

public abstract class UncaughtExceptionsKt {

    public static final void handleCoroutineException(Throwable throwable, g_2 context) {
        // CancellationException counts as normal termination, so it is dropped before reaching any
        // handler.
        if (throwable instanceof CancellationException) return;
        try {
            lj.a_2.s(throwable);
        } catch (Throwable t) {
            // the global handler failed, fall back to the coroutine context's handler
            e_2.a(throwable, t);
            kotlinx.coroutines.a_2.a(context, throwable);
        }
    }
}
