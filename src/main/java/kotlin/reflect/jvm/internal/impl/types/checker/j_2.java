/*
 * A Function0 that holds an n_2 and, only when invoke is called, returns n_2.b applied to it.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.jvm.functions.Function0;

class j_2 implements Function0 {
   private final n_2 a;

   public j_2(n_2 target) {
      this.a = target;
   }

   @Override
   public Object invoke() {
      return n_2.b(this.a);
   }
}
