/*
 * Upgrades a Realm database schema step by step from its stored version. Each block handles one
 * version, and every block except the last increments oldVersion. A database at version 1
 * therefore falls through all later blocks in order, while one at version 9 starts at the block
 * for 9. The blocks add or remove classes and fields, and the version 1 step is the only one that
 * writes values into existing rows.
 */
package migration;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Objects;

/**
 * DB가 변경이 이루어 졌을 시 Migration을 담당하는 클래스
 */
public class DatabaseMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();

        //Version Realm 1
        if (oldVersion == 1) {
            // A missing NotifyMessageDataModel class is tolerated here, unlike later steps, which
            // throw through requireNonNull when their class is absent.
            final RealmObjectSchema notifySchema = schema.get("NotifyMessageDataModel");

            if (notifySchema != null) {
                notifySchema.addField("landingType", String.class)
                        .addField("landingValue", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.set("landingType", "");
                                obj.set("landingValue", "");
                            }
                        });
            }
            // Advancing the version lets the next block run in the same call, which chains the
            // upgrades.
            oldVersion++;
        }

        //Version Realm 2
        if(oldVersion == 2){
            // missionID is the primary key, so each stored mission needs a distinct id.
            schema.create("QuestMissionDataModel")
                    .addField("missionID",String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("userID",String.class)
                    .addField("isConfirmed",boolean.class)
                    .addField("createDateTime",String.class);

            oldVersion++;
        }

        //Version Realm 3
        if(oldVersion == 3){
            // Depends on the class created in the version 2 step; requireNonNull throws
            // NullPointerException if it is absent.
            Objects.requireNonNull(schema.get("QuestMissionDataModel")).addField("questID",String.class);
            oldVersion++;
        }

        //Version Realm 4
        if(oldVersion == 4){
            Objects.requireNonNull(schema.get("QuestMissionDataModel")).addField("status", int.class);
            oldVersion++;
        }

        //Version Realm 5
        if(oldVersion == 5){
            // Unlike QuestMissionDataModel, this class and the classes created in later steps
            // declare no primary key.
            schema.create("PagePopupDataModel")
                    .addField("pageCode",String.class)
                    .addField("pageStatus", int.class)
                    .addField("popupID",String.class)
                    .addField("popupType",String.class)
                    .addField("linkType",String.class)
                    .addField("popupStatus", int.class)
                    .addField("priority", int.class)
                    .addField("closeTime",String.class)
                    .addField("landingUrl",String.class)
                    .addField("imgUrl",String.class);

            oldVersion++;
        }

        //Version Realm 6
        if(oldVersion == 6){
            schema.create("BankItemModel")
                    .addField("userId",String.class)
                    .addField("bankName",String.class)
                    .addField("bankCode",String.class)
                    .addField("bankAccount",String.class)
                    .addField("bankUserName",String.class)
                    .addField("birth",String.class);

            oldVersion++;
        }

        //Version Realm 7
        if(oldVersion == 7){
            // Adds a non-null long field, which Realm fills with zero in existing rows.
            Objects.requireNonNull(schema.get("BankItemModel")).addField("writeTime", long.class);
            oldVersion++;
        }

        //Version Realm 8
        if(oldVersion == 8){
            schema.create("DevicePackageDataModel")
                    .addField("devicePackageName", String.class);

            oldVersion++;
        }

        //Version Realm 9
        if(oldVersion == 9){
            // No block here creates VerificationCPIDataModel, so this step relies on that class
            // already existing in a version 9 schema; otherwise requireNonNull throws.
            Objects.requireNonNull(schema.get("VerificationCPIDataModel")).addField("offerwallID",String.class);

            oldVersion++;
        }

        //Version Realm 10
        if(oldVersion == 10){
            schema.create("GGulPotDataModel")
                    .addField("ggulID",long.class)
                    .addField("ggulType",int.class);

            oldVersion++;
        }

        //Version Realm 11
        if(oldVersion == 11){
            schema.create("GameGGulPotDataModel")
                    .addField("gameGGulID", long.class)
                    .addField("gameGGulType", int.class);

            oldVersion++;
        }

        //Version Realm 12
        if(oldVersion == 12){
            schema.create("NewsGGulPotDataModel")
                    .addField("newsGGulID", long.class)
                    .addField("newsGGulType", int.class);

            schema.create("NewsReadDataModel")
                    .addField("newsID",String.class)
                    .addField("category",String.class)
                    .addField("readDay",String.class)
                    .addField("userID",String.class);

            oldVersion++;
        }

        //Version Realm 13
        if (oldVersion == 13) {
            final RealmObjectSchema bankInfoSchema = schema.get("BankItemModel");

            // In this last step oldVersion is not advanced, and removing birth drops that column's
            // data from every BankItemModel row.
            Objects.requireNonNull(bankInfoSchema).removeField("birth");
        }
    }
}
