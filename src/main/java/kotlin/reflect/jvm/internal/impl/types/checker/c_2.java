/*
 * Exposes one public entry, a, which passes an l2_2 type to g1_2.f with false as the second
 * argument and returns the result.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import jm.g1_2;
import jm.l2_2;

public abstract class c_2 {
   public static final l2_2 a(l2_2 type) {
      return b(type);
   }

   private static final l2_2 b(l2_2 type) {
      return g1_2.f(type, false, 1, null);
   }
}
