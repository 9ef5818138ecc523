package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.jvm.functions.Function0;

import java.util.Set;

/**
 * A Function0 that holds a Set and, only when invoke is called, returns the result of z_2.f on
 * that set.
 */
class y_2 implements Function0 {
   private final Set a;

   public y_2(Set set) {
      this.a = set;
   }

   @Override
   public Object invoke() {
      return z_2.f(this.a);
   }
}
