/*
 * A Function0 that holds a List and, only when invoke is called, returns the result of n_2.j on
 * that list.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.jvm.functions.Function0;

import java.util.List;

class l_2 implements Function0 {
   private final List a;

   public l_2(List list) {
      this.a = list;
   }

   @Override
   public Object invoke() {
      return n_2.j(this.a);
   }
}
