package util.collect;

import util.markers.KMappedCollection;
import java.util.AbstractCollection;
import java.util.Collection;

/**
 * Collection base whose final size calls computeSize, so subclasses supply their count only
 * through that method.
 */
public abstract class SizedCollection extends AbstractCollection implements Collection, KMappedCollection {
	protected SizedCollection() {
	}

	public final int size() {
		return this.computeSize();
	}

	public abstract int computeSize();
}
