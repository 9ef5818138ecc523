/*
 * Static array helpers that each forward their arguments unchanged to ArrayOps or ArraysCore and
 * return that result. Copying, range copying, filling, asList and plus go to ArrayOps. The rest go
 * to ArraysCore: lookups such as first, last, single, getOrNull, indexOf and contains; conversions
 * such as toList, toSet, toMutableList, asIterable and asSequence; and shaping such as drop, take,
 * zip, map, sortedWith, joinTo, joinToString, shuffle, filterNotNull and withIndex. The class is
 * abstract and declares no fields, so it is used only through its static methods.
 */
package util.collect;

import util.function.AdListScrollCallback;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import util.range.IntRange;

/**
 * The ArraysCore calls are qualified because ArraysKt extends ArraysCore: an unqualified
 * shuffle(array) inside shuffle would pick ArraysKt's own shuffle(Object[]) and call itself
 * without end.
 */
public abstract class ArraysKt extends ArraysCore {
    public static byte[] copyInto(byte[] destination, byte[] source, int destinationOffset, int startIndex, int endIndex) {
        return ArrayOps.copyInto(destination, source, destinationOffset, startIndex, endIndex);
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return ArrayOps.copyOfRange(array, fromIndex, toIndex);
    }

    /**
     * mask and marker are passed through as given. This overload and the Object[] one further down
     * differ only by array type, and the compiler picks between them from the array's static type.
     */
    public static void fill(int[] array, int value, int fromIndex, int toIndex, int mask, Object marker) {
        ArrayOps.fill(array, value, fromIndex, toIndex, mask, marker);
    }

    public static void fill(Object[] array, Object value, int startIndex, int endIndex) {
        ArrayOps.fill(array, value, startIndex, endIndex);
    }

    /**
     * The asList overloads are picked by static type: an int[] argument binds here, while an
     * Integer[] argument binds to the Object[] overload below.
     */
    public static List asList(int[] array) {
        return ArrayOps.asList(array);
    }

    public static List asList(Object[] array) {
        return ArrayOps.asList(array);
    }

    public static void shuffle(Object[] array) {
        ArraysCore.shuffle(array);
    }

    public static List drop(Object[] array, int count) {
        return ArraysCore.drop(array, count);
    }

    public static List toMutableList(Object[] array) {
        return ArraysCore.toMutableList(array);
    }

    public static List filterNotNull(Object[] array) {
        return ArraysCore.filterNotNull(array);
    }

    /**
     * Handling of empty or null arrays happens in ArraysCore; this method adds no check before
     * forwarding, and the same holds for firstOrNull, last, lastOrNull, single and singleOrNull.
     */
    public static Object first(Object[] array) {
        return ArraysCore.first(array);
    }

    public static Set toSet(Object[] array) {
        return ArraysCore.toSet(array);
    }

    public static Object firstOrNull(Object[] array) {
        return ArraysCore.firstOrNull(array);
    }

    public static Iterable withIndex(Object[] array) {
        return ArraysCore.withIndex(array);
    }

    /**
     * The long[] and Object[] overloads both return an int index, while last(long[]) further down
     * returns the long element itself.
     */
    public static int lastIndex(long[] array) {
        return ArraysCore.lastIndex(array);
    }

    public static List zip(Object[] array, Iterable other) {
        return ArraysCore.zip(array, other);
    }

    public static int lastIndex(Object[] array) {
        return ArraysCore.lastIndex(array);
    }

    public static List zip(Object[] array, Object[] other) {
        return ArraysCore.zip(array, other);
    }

    /**
     * The int[] overload returns a boxed Integer, whereas the Object[] overload below returns the
     * element as Object.
     */
    public static Integer getOrNull(int[] array, int index) {
        return ArraysCore.getOrNull(array, index);
    }

    public static Object getOrNull(Object[] array, int index) {
        return ArraysCore.getOrNull(array, index);
    }

    public static int indexOf(Object[] array, Object element) {
        return ArraysCore.indexOf(array, element);
    }

    /**
     * All ten arguments, including limit, truncated, transform, mask and marker, are forwarded in
     * the same order, and the Appendable that ArraysCore returns is returned as is.
     */
    public static Appendable joinTo(Object[] array, Appendable buffer, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, AdListScrollCallback transform, int mask, Object marker) {
        return ArraysCore.joinTo(array, buffer, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    /**
     * The byte[] and Object[] joinToString overloads share one parameter list after the array, so
     * the array's static type alone selects between them.
     */
    public static String joinToString(byte[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, AdListScrollCallback transform, int mask, Object marker) {
        return ArraysCore.joinToString(array, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static String joinToString(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, AdListScrollCallback transform, int mask, Object marker) {
        return ArraysCore.joinToString(array, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static long last(long[] array) {
        return ArraysCore.last(array);
    }

    public static Object last(Object[] array) {
        return ArraysCore.last(array);
    }

    public static Object lastOrNull(Object[] array) {
        return ArraysCore.lastOrNull(array);
    }

    public static List map(Object[] array, AdListScrollCallback transform) {
        return ArraysCore.map(array, transform);
    }

    public static char single(char[] array) {
        return ArraysCore.single(array);
    }

    public static Object single(Object[] array) {
        return ArraysCore.single(array);
    }

    /**
     * copyInto exists for byte[] and Object[], each with and without the trailing mask and marker;
     * the five-argument forms call the five-argument ArrayOps copyInto.
     */
    public static Object[] copyInto(Object[] destination, Object[] source, int destinationOffset, int startIndex, int endIndex) {
        return ArrayOps.copyInto(destination, source, destinationOffset, startIndex, endIndex);
    }

    public static Object singleOrNull(Object[] array) {
        return ArraysCore.singleOrNull(array);
    }

    public static byte[] copyInto(byte[] destination, byte[] source, int destinationOffset, int startIndex, int endIndex,
            int mask, Object marker) {
        return ArrayOps.copyInto(destination, source, destinationOffset, startIndex, endIndex, mask, marker);
    }

    public static Object[] copyInto(Object[] destination, Object[] source, int destinationOffset, int startIndex, int endIndex,
            int mask, Object marker) {
        return ArrayOps.copyInto(destination, source, destinationOffset, startIndex, endIndex, mask, marker);
    }

    public static List sortedWith(Object[] array, Comparator comparator) {
        return ArraysCore.sortedWith(array, comparator);
    }

    public static List take(Object[] array, int count) {
        return ArraysCore.take(array, count);
    }

    public static Object[] copyOfRange(Object[] array, int fromIndex, int toIndex) {
        return ArrayOps.copyOfRange(array, fromIndex, toIndex);
    }

    /**
     * toList has overloads for byte, char, double, float, int, long, short and boolean arrays and
     * for Object[]; each passes its array to ArraysCore.toList.
     */
    public static List toList(byte[] array) {
        return ArraysCore.toList(array);
    }

    public static List toList(char[] array) {
        return ArraysCore.toList(array);
    }

    public static void fill(Object[] array, Object value, int fromIndex, int toIndex, int mask, Object marker) {
        ArrayOps.fill(array, value, fromIndex, toIndex, mask, marker);
    }

    public static List toList(double[] array) {
        return ArraysCore.toList(array);
    }

    public static byte[] plus(byte[] array, byte[] elements) {
        return ArrayOps.plus(array, elements);
    }

    public static List toList(float[] array) {
        return ArraysCore.toList(array);
    }

    public static List toList(int[] array) {
        return ArraysCore.toList(array);
    }

    public static List toList(long[] array) {
        return ArraysCore.toList(array);
    }

    public static Iterable asIterable(Object[] array) {
        return ArraysCore.asIterable(array);
    }

    public static List toList(Object[] array) {
        return ArraysCore.toList(array);
    }

    public static IntRange asSequence(int[] array) {
        return ArraysCore.asSequence(array);
    }

    public static List toList(short[] array) {
        return ArraysCore.toList(array);
    }

    public static IntRange asSequence(Object[] array) {
        return ArraysCore.asSequence(array);
    }

    public static List toList(boolean[] array) {
        return ArraysCore.toList(array);
    }

    /**
     * contains has overloads for byte, char, int, long, short and Object arrays; a char element
     * with an int[] array widens and binds to contains(int[], int).
     */
    public static boolean contains(byte[] array, byte element) {
        return ArraysCore.contains(array, element);
    }

    public static boolean contains(char[] array, char element) {
        return ArraysCore.contains(array, element);
    }

    public static boolean contains(int[] array, int element) {
        return ArraysCore.contains(array, element);
    }

    public static boolean contains(long[] array, long element) {
        return ArraysCore.contains(array, element);
    }

    /**
     * With an Object[] array the element parameter is Object, so a primitive value is boxed before
     * the call.
     */
    public static boolean contains(Object[] array, Object element) {
        return ArraysCore.contains(array, element);
    }

    public static boolean contains(short[] array, short element) {
        return ArraysCore.contains(array, element);
    }
}
