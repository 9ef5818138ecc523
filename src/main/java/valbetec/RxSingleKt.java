/*
 * Turns a coroutine block into a single-value reactive source. rxSingle checks the caller's
 * context, then createSingle hands a0_2.e a lambda. When that lambda gets an emitter, it merges
 * contexts, builds a SingleCoroutine that reports to that emitter, registers a JobCancelHandle on
 * the emitter and starts the block.
 */
package valbetec;

import gk.o_2;

import oi.a0_2;
import oi.b0_2;

import vm.a_2;
import vm.g0_2;
import vm.j0_2;
import vm.l0_2;
import vm.n1_2;
import vm.v1_2;

import xj.g_2;

public abstract class RxSingleKt {

    public static final a0_2 rxSingle(g_2 context, o_2 block) {
        // Rejects any context whose lookup under v1_2.J8 is non-null. Such a context throws, and
        // the message includes the context.
        if(!(context.get(v1_2.J8) == null ? true : false)) {
            String message = "Single context cannot contain job in it." +
                    "Its lifecycle should be managed via Disposable handle. Had " + context;
            throw new IllegalArgumentException(message.toString());
        }
        // n1_2.a is the receiver whose context is merged with the caller's context in
        // startSingleCoroutine.
        return createSingle(n1_2.a, context, block);
    }

    private static final a0_2 createSingle(j0_2 $this$createSingle, g_2 context, o_2 block) {
        return a0_2.e((o) -> { startSingleCoroutine($this$createSingle, context, block, o);});
    }

    private static final void startSingleCoroutine(j0_2 $this$createSingle, g_2 context, o_2 block, b0_2 emitter) {
        g_2 newContext = g0_2.d($this$createSingle, context);
        a_2 coroutine = new SingleCoroutine(newContext, emitter);
        // The handle is registered on the emitter before the block starts.
        emitter.b(new JobCancelHandle(coroutine));
        coroutine.P0(l0_2.DEFAULT, coroutine, block);
    }
}
