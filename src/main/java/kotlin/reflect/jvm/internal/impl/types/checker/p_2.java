/*
 * Extends e_2 with the accessors a and d; the nested a_2 holds one shared q_2, built from
 * g_2.a_2.a, that its a() returns each time.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

public interface p_2 extends e_2 {
   p_2.a_2 b = p_2.a_2.a;

   vl.o_2 a();

   g_2 d();

   final class a_2 {
      static final p_2.a_2 a = new p_2.a_2();
      private static final q_2 b = new q_2(g_2.a_2.a, null, 2, null);

      private a_2() {
      }

      public final q_2 a() {
         return b;
      }
   }
}
