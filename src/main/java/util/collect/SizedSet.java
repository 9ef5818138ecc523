package util.collect;

import util.markers.KMappedSet;
import java.util.AbstractSet;
import java.util.Set;

/**
 * Set base whose final size returns computeSize, which each subclass must implement.
 */
public abstract class SizedSet extends AbstractSet implements Set, KMappedSet {
   protected SizedSet() {
   }

   public final int size() {
      return this.computeSize();
   }

   public abstract int computeSize();
}
