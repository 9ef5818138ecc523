/*
 * Package-private Map type that adds a lookup method taking a key.
 */
package util.collect;

import util.markers.KMappedMarker;
import java.util.Map;

interface MutableMapLike extends Map, KMappedMarker {
	Object lookup(Object key);
}
