/*
 * Empty package-private class that only inherits from MapsCore.
 */
package util.collect;

abstract class MapsBase extends MapsCore {
}
