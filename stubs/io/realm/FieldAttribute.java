// Stand-in for Realm (its native core loads on Android alone): attributes of a schema field.
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
