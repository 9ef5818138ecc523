// Stand-in for Realm (its native core loads on Android alone): sort order.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
