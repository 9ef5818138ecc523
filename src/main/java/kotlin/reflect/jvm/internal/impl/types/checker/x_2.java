/*
 * Declares a single boolean test over a pair of u1_2 values.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import jm.u1_2;

public interface x_2 {
   boolean a(u1_2 first, u1_2 second);
}
