/*
 * Keeps the queue of stored pot items in the default Realm and caps its size at
 * GgulTimeChecker.getPotFullCount(). The insert methods return the row count after writing, or 0
 * when they refuse because the cap would be passed. The read methods return detached copies, so
 * callers can use them after the Realm is closed. CacheListener.onPotChanged is called after
 * inserts and, optionally, after deletes.
 */
package app.database;

import com.zalsatix.aos.biz.data.database.model.GGulPotDataModel;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import app.cache.CacheListener;
import app.core.GgulTimeChecker;
import app.sync.GGulSyncManager;

public abstract class GGulStore {

	public static void clearAll() {
		Realm realm = Realm.getDefaultInstance();
		final RealmResults<GGulPotDataModel> all = realm.where(GGulPotDataModel.class).findAll();
		if (all != null) {
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm bgRealm) {
					all.deleteAllFromRealm();
				}
			});
		}
		realm.close();
		// Runs only after the delete has finished and the Realm is closed, so the refresh sees the
		// empty table.
		GGulSyncManager.getInstance().refresh();
	}

	public static int countItems() {
		Realm realm = Realm.getDefaultInstance();
		long cnt = realm.where(GGulPotDataModel.class).count();
		realm.close();
		return (int) cnt;
	}

	/**
	 * Returns the item with the lowest ggulID, or null when the table is empty. Only the ID and
	 * type are carried into the copy.
	 */
	public static GGulPotDataModel getFirstItem() {
		Realm realm = Realm.getDefaultInstance();
		GGulPotDataModel item = null;
		if (realm.where(GGulPotDataModel.class).count() > 0) {
			GGulPotDataModel src = realm.where(GGulPotDataModel.class).findAll().sort("ggulID", Sort.ASCENDING).first();
			if (src != null) item = new GGulPotDataModel(src.getGGulID(), src.getGGulType());
		}
		realm.close();
		return item;
	}

	/**
	 * A single pot is stored only while the table is below the cap; at or above it nothing is
	 * written and 0 is returned. The listener is notified in both cases.
	 */
	public static int insertIfRoom(CacheListener cacheListener, final GGulPotDataModel pot) {
		Realm realm = Realm.getDefaultInstance();
		final long potCount = realm.where(GGulPotDataModel.class).count();
		long count = 0;
		if (potCount < GgulTimeChecker.getPotFullCount()) {
			realm.executeTransaction(new Realm.Transaction()
			{
				public void execute(Realm bgRealm)
				{
					bgRealm.copyToRealm(pot);
				}
			});
			count = realm.where(GGulPotDataModel.class).count();
		}
		realm.close();
		cacheListener.onPotChanged();
		return (int) count;
	}

	/**
	 * All or nothing: with a cap of 10 and 8 stored, a list of 3 gives 11 > 10, so none are stored
	 * and 0 is returned, while a list of 2 is stored in full. A null list returns 0 without
	 * notifying the listener.
	 */
	public static int insertAllIfRoom(CacheListener cacheListener, final List pots) {
		if (pots == null) {
			return 0;
		}
		Realm realm = Realm.getDefaultInstance();
		final long potCount = realm.where(GGulPotDataModel.class).count();
		long count = 0;
		if (potCount + pots.size() <= GgulTimeChecker.getPotFullCount()) {
			realm.executeTransaction(new Realm.Transaction()
			{
				public void execute(Realm bgRealm)
				{
					for (Object m : pots) {
						bgRealm.copyToRealm((GGulPotDataModel) m);
					}
				}
			});
			count = realm.where(GGulPotDataModel.class).count();
		}
		realm.close();
		cacheListener.onPotChanged();
		return (int) count;
	}

	/**
	 * Returns the remaining count even when no row matched the ggulID. The listener is told only
	 * when updateCache is true.
	 */
	public static int deleteByGGulId(CacheListener cacheListener, boolean updateCache, final GGulPotDataModel pot) {
		Realm realm = Realm.getDefaultInstance();
		final GGulPotDataModel existing = realm.where(GGulPotDataModel.class).equalTo("ggulID", pot.getGGulID()).findFirst();
		if (existing != null) {
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm bgRealm) {
					existing.deleteFromRealm();
				}
			});
		}
		long count = realm.where(GGulPotDataModel.class).count();
		realm.close();
		if (updateCache) {
			cacheListener.onPotChanged();
		}
		return (int) count;
	}

}
