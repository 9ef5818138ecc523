/*
 * List base whose size and remove(int) are final and forward to computeSize and removeAt, so
 * subclasses implement those two instead.
 */
package util.collect;

import util.markers.KMappedList;
import java.util.AbstractList;
import java.util.List;

public abstract class AbstractReadOnlyList extends AbstractList implements List, KMappedList {
	protected AbstractReadOnlyList() {
	}

	public final Object remove(int index) {
		return this.removeAt(index);
	}

	public abstract Object removeAt(int index);

	public abstract int computeSize();

	public final int size() {
		return this.computeSize();
	}
}
