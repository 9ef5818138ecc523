/*
 * Static map helpers that forward each call unchanged to one of three classes. toList goes to
 * MapsExtensions. toMutableMap, both createMapBuilder forms, mapCapacity, the single-pair mapOf
 * and toSortedMap go to MapsJvm, and the rest go to MapsCore. No checks or conversions are added
 * before forwarding.
 */
package util.collect;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import util.pair.Pair2;
import util.range.IntRange;

public abstract class MapsKt extends MapsExtensions {

    public static Map copyToMutableMap(Map map) {
        return MapsCore.copyToMutableMap(map);
    }

    public static List toList(Map map) {
        return MapsExtensions.toList(map);
    }

    public static Map toMutableMap(Map map) {
        return MapsJvm.toMutableMap(map);
    }

    public static Map createMapBuilder() {
        return MapsJvm.createMapBuilder();
    }

    public static Map createMapBuilder(int capacity) {
        return MapsJvm.createMapBuilder(capacity);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsJvm.mapCapacity(expectedSize);
    }

    /**
     * A call with exactly one Pair2 binds to this fixed-arity overload, since Java tries
     * non-varargs methods first; none or two or more pairs use mapOf(Pair2...) and so reach
     * MapsCore.
     */
    public static Map mapOf(Pair2 pair) {
        return MapsJvm.mapOf(pair);
    }

    public static SortedMap toSortedMap(Map map, Comparator comparator) {
        return MapsJvm.toSortedMap(map, comparator);
    }

    public static Map emptyMap() {
        return MapsCore.emptyMap();
    }

    public static Object getValue(Map map, Object key) {
        return MapsCore.getValue(map, key);
    }

    public static HashMap hashMapOf(Pair2... pairs) {
        return MapsCore.hashMapOf(pairs);
    }

    public static Map mapOf(Pair2... pairs) {
        return MapsCore.mapOf(pairs);
    }

    public static Map minus(Map map, Object key) {
        return MapsCore.minus(map, key);
    }

    public static Map mutableMapOf(Pair2... pairs) {
        return MapsCore.mutableMapOf(pairs);
    }

    /**
     * plus is chosen by the second argument's static type: a Map goes to one MapsCore plus, and a
     * Pair2 to the other.
     */
    public static Map plus(Map map, Map other) {
        return MapsCore.plus(map, other);
    }

    public static Map plus(Map map, Pair2 pair) {
        return MapsCore.plus(map, pair);
    }

    public static void putAll(Map map, Iterable pairs) {
        MapsCore.putAll(map, pairs);
    }

    public static Map toMap(Iterable pairs) {
        return MapsCore.toMap(pairs);
    }

    public static Map toMap(Map map) {
        return MapsCore.toMap(map);
    }

    public static Map toMap(IntRange pairs) {
        return MapsCore.toMap(pairs);
    }
}
