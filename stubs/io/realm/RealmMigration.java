// Stand-in for Realm (its native core loads on Android alone): moves a stored database to a newer schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
