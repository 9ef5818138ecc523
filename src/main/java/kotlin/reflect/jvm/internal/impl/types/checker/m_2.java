/*
 * A Function0 that holds an n_2 and a g_2, and only when invoke is called returns n_2.l applied to
 * both in that order.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.jvm.functions.Function0;

class m_2 implements Function0 {
   private final n_2 a;
   private final g_2 b;

   public m_2(n_2 target, g_2 argument) {
      this.a = target;
      this.b = argument;
   }

   @Override
   public Object invoke() {
      return n_2.l(this.a, this.b);
   }
}
