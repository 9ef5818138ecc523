/*
 * Declares two boolean comparisons over pairs of r0_2 values, with a shared default instance a
 * taken from p_2.b.a(); the nested a_2 compares u1_2 pairs.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import jm.r0_2;
import jm.u1_2;

public interface e_2 {
   e_2 a = p_2.b.a();

   boolean b(r0_2 first, r0_2 second);

   boolean c(r0_2 first, r0_2 second);

   interface a_2 {
      boolean a(u1_2 first, u1_2 second);
   }
}
