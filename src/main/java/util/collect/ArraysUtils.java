/*
 * Wraps Arrays.asList, which returns a fixed-size list backed by the given array.
 */
package util.collect;

import java.util.Arrays;
import java.util.List;

abstract class ArraysUtils {

    static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}
