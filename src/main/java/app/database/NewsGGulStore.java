/*
 * Keeps news pot items in the default Realm, capped at NewsLimits.getMaxCount(). Each count,
 * insert and delete opens and closes its own Realm instance and returns the resulting row count.
 * getFirstNews returns a detached copy of the item with the lowest ID.
 */
package app.database;

import android.util.Log;

import com.zalsatix.aos.biz.data.database.model.NewsGGulPotDataModel;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

import app.config.NewsLimits;

public abstract class NewsGGulStore {

	public static int countNews() {
		Realm realm = Realm.getDefaultInstance();
		long cnt = realm.where(NewsGGulPotDataModel.class).count();
		realm.close();
		return (int) cnt;
	}

	public static NewsGGulPotDataModel getFirstNews() {
		Realm realm = Realm.getDefaultInstance();
		NewsGGulPotDataModel item = null;
		if (realm.where(NewsGGulPotDataModel.class).count() > 0) {
			NewsGGulPotDataModel src = realm.where(NewsGGulPotDataModel.class).findAll().sort("newsGGulID", Sort.ASCENDING).first();
			// The copy carries only the ID and type, so it can be used after the Realm is closed.
			if (src != null) item = new NewsGGulPotDataModel(src.getNewsGGulID(), src.getNewsGGulType());
		}
		realm.close();
		return item;
	}

	/**
	 * Unlike the pot store, this fills as far as the cap allows. With a cap of 5, 3 stored and 4
	 * given, two are inserted, then the loop logs and stops. The return value is the total stored,
	 * not the number added.
	 */
	public static int insertNews(final List news) {
		if (news == null) {
			return 0;
		}
		long count = 0;
		Realm realm = Realm.getDefaultInstance();
		realm.executeTransaction(new Realm.Transaction()
		{
			public void execute(Realm bgRealm)
			{
				for (Object n : news) {
					// The count is re-read for every item, so rows copied earlier in this same
					// transaction count toward the cap.
					int newsCount = (int) bgRealm.where(NewsGGulPotDataModel.class).count();
					if (newsCount < NewsLimits.getMaxCount()) {
						bgRealm.copyToRealm((NewsGGulPotDataModel) n);
					} else {
						Log.e(NewsGGulStore.class.getSimpleName(), "insert Models : GGulPot is full.." + newsCount);
						break;
					}
				}
			}
		});
		count = realm.where(NewsGGulPotDataModel.class).count();
		realm.close();
		return (int) count;
	}

	/**
	 * Matches on newsGGulID alone, and returns the remaining count whether or not a row was
	 * deleted.
	 */
	public static int deleteNews(NewsGGulPotDataModel news) {
		Realm realm = Realm.getDefaultInstance();
		final NewsGGulPotDataModel existing = realm.where(NewsGGulPotDataModel.class).equalTo("newsGGulID", news.getNewsGGulID()).findFirst();
		if (existing != null) {
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm bgRealm) {
					existing.deleteFromRealm();
				}
			});
		}
		long count = realm.where(NewsGGulPotDataModel.class).count();
		realm.close();
		return (int) count;
	}

}
