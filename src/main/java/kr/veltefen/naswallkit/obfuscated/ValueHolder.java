/*
 * Immutable pair of a boolean and a one-argument Kotlin function, both fixed at construction.
 */
package kr.veltefen.naswallkit.obfuscated;

import kotlin.jvm.functions.Function1;

public final class ValueHolder {
    public final boolean flag;
    public final Function1 key;

    public ValueHolder(boolean flag, Function1 key) {
        this.flag = flag;
        this.key = key;
    }
}
