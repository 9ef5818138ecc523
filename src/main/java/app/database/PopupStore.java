/*
 * Caches popups per page in the default Realm. Each page also has a PAGE_DATA row that holds its
 * page status, and the popup listings skip that row. Popup status 3, set through
 * updatePopupStatus, records today's date as closeTime. savePopups keeps that status only for the
 * same day. Reads return detached copies.
 */
package app.database;

import com.zalsatix.aos.biz.data.database.model.PagePopupDataModel;
import com.zalsatix.library.support.util.DatetimeUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public abstract class PopupStore {
	/**
	 * Runs asynchronously and calls success only after the transaction completes. The carry-over
	 * loop must run before the delete, because it reads status and closeTime from the rows about
	 * to be removed.
	 */
	public static void savePopups(final String pageCode, final RealmList popups, final Realm.Transaction.OnSuccess success) {
		Realm realm = Realm.getDefaultInstance();
		realm.executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm bgRealm) {

				for (Object o : popups) {
					PagePopupDataModel popup = (PagePopupDataModel) o;
					PagePopupDataModel existing = bgRealm.where(PagePopupDataModel.class).equalTo("pageCode", pageCode).equalTo("popupID", popup.getPopupID()).findFirst();
					if (existing != null) {
						// The stored status and close time overwrite whatever the incoming popup
						// carried, so user actions survive a refresh.
						popup.setPopupStatus(existing.getPopupStatus());
						popup.setCloseTime(existing.getCloseTime());
						// 상태 3은 닫힌 날짜가 오늘일 때만 유지한다.
						if (existing.getPopupStatus() == 3 ) {
							// A popup closed on an earlier day returns to status 0 with an empty
							// closeTime, so it can show again.
							if (!existing.getCloseTime().equals(DatetimeUtils.getCurrentDay())) {
								popup.setPopupStatus(0);
								popup.setCloseTime("");
							}
						}
					}
				}
				// Removes every popup of the page but leaves its PAGE_DATA row, then stores the
				// new list.
				RealmResults<PagePopupDataModel> deletes = bgRealm.where(PagePopupDataModel.class).equalTo("pageCode", pageCode).notEqualTo("popupID", "PAGE_DATA").findAll();
				deletes.deleteAllFromRealm();
				bgRealm.copyToRealm(popups);
			}
		},
				new Realm.Transaction.OnSuccess() {
					@Override
					public void onSuccess() {
						success.onSuccess();
					}
				});
		realm.close();
	}

	public static PagePopupDataModel getPagePopupData(String pageCode) {
		Realm realm = Realm.getDefaultInstance();
		PagePopupDataModel pageCodeItem = realm.where(PagePopupDataModel.class).equalTo("popupID", "PAGE_DATA").equalTo("pageCode", pageCode).findFirst();
		// Creates the page's PAGE_DATA row with status 0 the first time it is asked for, so
		// callers never get null.
		if (pageCodeItem == null) {
			realm.beginTransaction();
			pageCodeItem = new PagePopupDataModel();
			pageCodeItem.setPageCode(pageCode);
			pageCodeItem.setPageStatus(0);
			pageCodeItem.setPopupID("PAGE_DATA");
			realm.copyToRealm(pageCodeItem);
			realm.commitTransaction();
		}
		PagePopupDataModel copy = new PagePopupDataModel(pageCodeItem);
		realm.close();
		return copy;
	}

	public static PagePopupDataModel getPopup(String pageCode, String popupID) {
		Realm realm = Realm.getDefaultInstance();
		PagePopupDataModel popupItem = realm.where(PagePopupDataModel.class).equalTo("pageCode", pageCode).equalTo("popupID", popupID).findFirst();
		PagePopupDataModel copy = null;
		if (popupItem != null) {
			copy = new PagePopupDataModel(popupItem);
		}
		realm.close();
		return copy;
	}

	/**
	 * Returns popups of the page ordered by ascending priority. Returns null, not an empty list,
	 * when the page has none.
	 */
	public static List listPopups(String pageCode) {
		List ls = null;
		Realm realm = Realm.getDefaultInstance();
		RealmResults<PagePopupDataModel> popups = realm.where(PagePopupDataModel.class).notEqualTo("popupID", "PAGE_DATA").equalTo("pageCode", pageCode).findAll().sort("priority");
		if (popups != null && popups.size() > 0) {
			ls = new ArrayList(popups.size());
			for (PagePopupDataModel nu : popups) {
				ls.add(new PagePopupDataModel(nu));
			}
		}
		realm.close();
		return ls;
	}


	/**
	 * Sets pageStatus back to 0 on every row. Any exception is printed and not passed to the
	 * caller.
	 */
	public static void resetPopupStatus() {
		try {
			Realm realm = Realm.getDefaultInstance();
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm bgRealm) {
					RealmResults<PagePopupDataModel> r = bgRealm.where(PagePopupDataModel.class).findAll();
					for (PagePopupDataModel n : r) {
						if (n.getPageStatus() != 0) {
							n.setPageStatus(0);
						}
					}
				}
			});
			realm.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setPageStatus(String pageCode, int status) {
		Realm realm = Realm.getDefaultInstance();
		realm.beginTransaction();
		PagePopupDataModel pageCodeItem = realm.where(PagePopupDataModel.class).equalTo("popupID", "PAGE_DATA").equalTo("pageCode", pageCode).findFirst();
		if (pageCodeItem == null) {
			pageCodeItem = new PagePopupDataModel();
			pageCodeItem.setPageCode(pageCode);
			pageCodeItem.setPageStatus(0);
			pageCodeItem.setPopupID("PAGE_DATA");
			// The managed object returned by copyToRealm is kept, so the status set below is
			// written to the stored row.
			pageCodeItem = realm.copyToRealm(pageCodeItem);
		}
		pageCodeItem.setPageStatus(status);
		realm.commitTransaction();
		realm.close();
	}

	public static void updatePopupStatus(final PagePopupDataModel popup, final int status) {
		Realm realm = Realm.getDefaultInstance();
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm rr) {
				PagePopupDataModel target = rr.where(PagePopupDataModel.class).equalTo("pageCode", popup.getPageCode()).equalTo("popupID", popup.getPopupID()).findFirst();
				if (target == null) {
					return;
				}
				// Status 3 also stamps today's date, which savePopups later compares against.
				if (status == 3) {
					target.setCloseTime(DatetimeUtils.getCurrentDay());
				}
				target.setPopupStatus(status);
			}
		});
		realm.close();
	}
}
