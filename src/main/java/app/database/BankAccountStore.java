package app.database;

import com.zalsatix.aos.biz.data.database.model.BankItemModel;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Stores bank accounts matched by userId and bankAccount. Each save stamps writeTime, which decides the
 * listing order.
 */
public abstract class BankAccountStore {

    /**
     * 계좌 저장.
     * 이미 저장된 계좌면 작성 시각만 갱신한다.
     *
     * @param account
     * @param success
     */
    public static void saveAccount(final BankItemModel account, final Realm.Transaction.OnSuccess success) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
                                          @Override
                                          public void execute(Realm bgRealm) {
                                              // The match is on userId and bankAccount, so saving a
                                              // number the same user already stored never adds a
                                              // second row. It only refreshes writeTime, which moves
                                              // that account to the top of findAccountsByUser.
                                              BankItemModel accountInBank = bgRealm.where(BankItemModel.class).equalTo("userId", account.getUserId()).equalTo("bankAccount", account.getBankAccount()).findFirst();
                                              long currentTime = System.currentTimeMillis();
                                              if (accountInBank == null) {
                                                  // The stamp is set on the unmanaged object before
                                                  // copying, so the stored row carries it.
                                                  account.setWriteTime(currentTime);
                                                  bgRealm.copyToRealm(account);
                                              } else {
                                                  accountInBank.setWriteTime(currentTime);
                                              }
                                          }
                                      },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // success is optional; null means no callback.
                        if (success != null)
                            success.onSuccess();
                    }
                });
        realm.close();
    }

    public static RealmResults findAccountsByUser(String userId) {
        Realm realm = Realm.getDefaultInstance();
        // Newest first, following the writeTime stamped by saveAccount.
        return realm.where(BankItemModel.class).equalTo("userId", userId).findAll().sort("writeTime", Sort.DESCENDING);
    }

    /**
     * 계좌 삭제.
     * @param account
     */
    public static void deleteAccount(BankItemModel account) {
        Realm realm = Realm.getDefaultInstance();
        // If a transaction is already open on this thread, nothing is deleted.
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
            try {
                BankItemModel accountInBank = realm.where(BankItemModel.class).equalTo("userId", account.getUserId()).equalTo("bankAccount", account.getBankAccount()).findFirst();
                if (accountInBank != null) {
                    accountInBank.deleteFromRealm();
                }
                // A missing account still commits an empty transaction. Any exception cancels it,
                // so the instance is not left inside an open transaction.
                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                realm.cancelTransaction();
            }
        }
        realm.close();
    }

}
