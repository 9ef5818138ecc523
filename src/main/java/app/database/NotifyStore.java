/*
 * Stores notification messages in the default Realm and lists them per user, split into
 * unconfirmed and confirmed groups. notifyMessageID is compared with epoch-millisecond cutoffs, so
 * it is treated as a creation time. Every save prunes messages older than notifyMaxDuration days
 * and then trims the table by the MAX_STORAGE rank.
 */
package app.database;

import com.zalsatix.aos.biz.data.database.model.NotifyMessageDataModel;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public abstract class NotifyStore {

	/**
	 * Age limit in days, used both by the pruning and by the listing window.
	 */
	private static final int notifyMaxDuration = 14;

	private static final int MAX_STORAGE = 200;

	public static void saveNotify(NotifyMessageDataModel msg) {
		// The incoming message is copied first, and the copy is what gets written.
		final NotifyMessageDataModel item = new NotifyMessageDataModel(msg);
		final Realm realm = Realm.getDefaultInstance();
		if (!realm.isInTransaction()) {
			realm.executeTransaction(r ->
					notifyMessageDataModelCopy(item, r));
			realm.close();
		}
		// Pruning runs on every save, after the new row is written.
		deleteExistMoreThan14Days();
	}

	public static NotifyMessageDataModel getNotifyById(long msgId) {
		// When no row has the ID, an empty default object is returned instead of null.
		NotifyMessageDataModel item = new NotifyMessageDataModel();
		Realm realm = Realm.getDefaultInstance();
		NotifyMessageDataModel msg = realm.where(NotifyMessageDataModel.class)
				.equalTo("notifyMessageID", msgId)
				.findFirst();
		if (msg != null) {
			item = new NotifyMessageDataModel(msg);
		}
		realm.close();
		return item;
	}

	public static List listNotifications(String userId) {
		// Despite its name, now holds the cutoff 14 days before the current UTC time; only rows
		// with an ID at or after it are listed.
		DateTime start = new DateTime(DateTimeZone.UTC).minusDays(notifyMaxDuration);
		long now = start.getMillis();
		List ls = new ArrayList();
		Realm realm = Realm.getDefaultInstance();
		RealmResults<NotifyMessageDataModel> unconfirm = realm.where(NotifyMessageDataModel.class)
				.equalTo("userID", userId)
				.equalTo("isConfirmed", false)
				.greaterThanOrEqualTo("notifyMessageID", now)
				.findAll().sort("notifyMessageID", Sort.DESCENDING);
		RealmResults<NotifyMessageDataModel> confirm = realm.where(NotifyMessageDataModel.class)
				.equalTo("userID", userId)
				.equalTo("isConfirmed", true)
				.greaterThanOrEqualTo("notifyMessageID", now)
				.findAll().sort("notifyMessageID", Sort.DESCENDING);
		// Returns an empty list only when both groups are empty. Otherwise each group starts with
		// an isSection entry, newest first. A group with no rows gets a blank placeholder marked
		// with that group's confirmed flag, so both headers always appear.
		if (unconfirm.size() == 0 && confirm.size() == 0) {
			realm.close();
			return ls;
		}
		if (unconfirm.size() == 0) {
			NotifyMessageDataModel temp = new NotifyMessageDataModel();
			temp.isSection = true;
			temp.setConfirmed(false);
			ls.add(temp);
		} else {
			for (int i = 0; i < unconfirm.size(); i++) {
				NotifyMessageDataModel temp = new NotifyMessageDataModel(unconfirm.get(i));
				temp.isSection = i == 0;
				ls.add(temp);
			}
		}
		if (confirm.size() == 0) {
			NotifyMessageDataModel temp = new NotifyMessageDataModel();
			temp.isSection = true;
			temp.setConfirmed(true);
			ls.add(temp);
		} else {
			for (int i = 0; i < confirm.size(); i++) {
				NotifyMessageDataModel temp = new NotifyMessageDataModel(confirm.get(i));
				temp.isSection = i == 0;
				ls.add(temp);
			}
		}
		realm.close();
		return ls;
	}

	/**
	 * Marks every unconfirmed message of the user as confirmed in a single transaction.
	 */
	public static void confirmAllForUser(String userId) {
		Realm realm = Realm.getDefaultInstance();
		realm.executeTransaction(r -> {
			for (NotifyMessageDataModel dbItem : r.where(NotifyMessageDataModel.class).equalTo("userID", userId).equalTo("isConfirmed", false).findAll()) {
				dbItem.setConfirmed(true);
			}
		});
		realm.close();
	}

	/**
	 * Realm 처리 구문 안에서만 해야 함.
	 **/
	private static void notifyMessageDataModelCopy(NotifyMessageDataModel item, Realm r) {
		r.copyToRealm(item);
	}

	/**
	 * Realm 처리 구문 안에서만 해야 함.
	 **/
	private static void removeNotifyMessage(Long maxMessageId, Realm r) {
		RealmResults<NotifyMessageDataModel> rs = r.where(NotifyMessageDataModel.class).lessThan("notifyMessageID", maxMessageId).findAll();
		if (rs.size() > 0) {
			rs.deleteAllFromRealm();
		}
	}

	/**
	 * Realm 처리 구문 안에서만 해야 함.
	 **/
	private static void removeNotifyMoreMessage(long after, Realm r) {
		RealmResults<NotifyMessageDataModel> rs = r.where(NotifyMessageDataModel.class).lessThan("notifyMessageID", after).findAll();
		if (rs.size() > 0) {
			rs.deleteAllFromRealm();
		}
	}

	/**
	 * Returns the ID at index MAX_STORAGE of the newest-first list, or 0 when at most 200 rows
	 * exist. With 205 rows, the ID at index 200 is returned, and rows with lower IDs (indices 201
	 * to 204) are then deleted.
	 */
	private static Long messageIdLimit() {
		Long messageId = 0L;
		Realm realm = Realm.getDefaultInstance();
		RealmResults<NotifyMessageDataModel> rs = realm.where(NotifyMessageDataModel.class).findAll().sort("notifyMessageID", Sort.DESCENDING);
		if (rs.size() > MAX_STORAGE) {
			messageId = rs.get(MAX_STORAGE).getNotifyMessageID();
		}
		realm.close();
		return messageId;
	}

	private static void deleteExistMoreThan14Days() {
		DateTime start = new DateTime(DateTimeZone.UTC).minusDays(notifyMaxDuration);
		long after = start.getMillis();
		// The age prune has to finish before messageIdLimit counts rows, so the size trim ranks
		// only messages that survived it.
		Realm bgRealm = Realm.getDefaultInstance();
		bgRealm.executeTransaction(r ->
				removeNotifyMoreMessage(after, r));
		bgRealm.close();
		Long message = messageIdLimit();
		if (message > 0) {
			bgRealm = Realm.getDefaultInstance();
			bgRealm.executeTransaction(r ->
					removeNotifyMessage(message, r));
			bgRealm.close();
		}
	}
}
