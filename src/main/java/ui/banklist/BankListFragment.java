/*
 * Shows banks in one of two modes chosen by listType. Type 0 fetches the bank list through
 * BankingApi and shows it as a three-column grid of bank tiles. Type 1 reads the user's saved
 * accounts from BankAccountStore and shows them as rows with a short bank name, the holder name, a
 * masked account number and a remove button. Tapping a tile or row passes its BankItemModel to the
 * host BankListActivity through setBankResult. The view binding lives from onCreateView to
 * onDestroyView, and the network callback checks it before touching the views.
 */
package ui.banklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.data.database.model.BankItemModel;
import com.zalsatix.aos.biz.entity.network.response.banking.BankListResponse;
import com.zalsatix.aos.ui.payment.BankListActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.BankingApi;
import app.database.BankAccountStore;
import app.error.ErrorHelper;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.ui.binding.BankItemBinding;
import app.ui.binding.BankListFragmentBinding;
import bank.model.BankInfo;
import app.base.BaseFragment;

public class BankListFragment extends BaseFragment {

    String[] bankNames = {
            "산업은행",
            "기업은행",
            "국민은행",
            "수협은행",
            "농협은행",
            "우리은행",
            "SC은행",
            "시티은행",
            "대구은행",
            "부산은행",
            "광주은행",
            "제주은행",
            "전북은행",
            "경남은행",
            "새마을금고",
            "신협",
            "우체국",
            "KEB하나\n(외환)은행",
            "신한은행"
    };

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private BankListFragmentBinding binding;
    /**
     * Cast from hostActivity in onViewCreated. Item taps hand the chosen BankItemModel to it, and
     * its getBankUserId supplies the user for both lists.
     */
    BankListActivity activity;
    private BankAdapter adapter;

    /**
     * 0 selects the fetched bank grid and 1 the saved-account list; any other value gets no layout
     * manager and no data load.
     */
    private int listType;


    /**
     * Stores the list type straight on the new instance, so it is already set when onViewCreated
     * reads it.
     */
    public static BankListFragment newInstance(int listType) {
        BankListFragment bf = new BankListFragment();
        bf.setListType(listType);
        return bf;
    }


    /**
     * Items are held raw and cast to BankItemModel on bind and on every tap, so only BankItemModel
     * entries may be put in.
     */
    class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList items = new ArrayList();

        /**
         * Replaces the list wholesale and redraws every row. The list view is shown first and is
         * swapped for the empty text only when the new list has no entries.
         */
        private void setItems(ArrayList items) {
            this.items = items;

            binding.bankList.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);

            if (this.items.size() == 0) {
                binding.bankList.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((BankViewHolder) holder).bind(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BankViewHolder(BankItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class BankViewHolder extends RecyclerView.ViewHolder {

            private final BankItemBinding binding;

            public BankViewHolder(final BankItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            /**
             * Fills one row. It shows the plain bank tile by default; for list type 1 it shows the
             * saved-account row instead.
             */
            public void bind(final int position) {
                BankItemModel dataModel = (BankItemModel) items.get(position);

                String bankName = dataModel.getBankName();
                binding.lyBank.setVisibility(View.VISIBLE);
                binding.lyHistoryBank.setVisibility(View.GONE);

                // Names longer than five characters are wrapped by turning each space into a line
                // break. For example, a six-character name with one space becomes two lines.
                if (bankName.length() > 5) {
                    bankName = bankName.replace(" ", "\n");
                }

                binding.tvBank.setText(bankName);

                if (listType == 1) {
                    binding.lyBank.setVisibility(View.GONE);
                    binding.lyHistoryBank.setVisibility(View.VISIBLE);

                    String bankOneName = bankName.replace("은행", "");
                    String bankUserName = dataModel.getBankUserName();

                    // Holder names are cut to their first three characters; shorter names are
                    // shown whole.
                    if (bankUserName.length() > 3) {
                        bankUserName = bankUserName.substring(0, 3);
                    }

                    // With "은행" removed, this keeps the first three characters, or all of them
                    // when two or fewer remain. It works on the name after any wrap above.
                    String bankTwoName = bankOneName.substring(0,
                            bankOneName.length() <= 2
                                    ? bankOneName.length()
                                    : 3);
                    binding.tvHistoryBank.setText(bankTwoName);
                    binding.tvHistoryName.setText(bankUserName);

                    String bankAccountNumData = dataModel.getBankAccount();
                    // An account of four or fewer characters leaves the account text untouched. A
                    // longer one passes its first four and last four characters to the format
                    // string, so 1234567890 gives 1234 and 7890.
                    if (bankAccountNumData.length() > 4) {
                        String ruleBankAccount = getString(R.string.common_history_bank_account, bankAccountNumData.substring(0, 4),
                                bankAccountNumData.substring(bankAccountNumData.length() - 4, bankAccountNumData.length()));
                        binding.tvHistoryBankAccount.setText(ruleBankAccount);
                    }


                }

                // Both row layouts report the same item. The position is captured at bind time and
                // looked up in items when the row is tapped.
                binding.lyBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.setBankResult((BankItemModel) items.get(position));
                    }
                });

                binding.lyHistoryBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.setBankResult((BankItemModel) items.get(position));
                    }
                });

                // The button fades first, then a confirmation dialog is shown before anything is
                // deleted.
                binding.btnHistoryRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnimationHelper.startFade(v, 0.5f, 0.1f, 300L);
                        confirmDelete((BankItemModel) items.get(position));
                    }
                });
            }
        }

        /**
         * The deletion and the reload of saved accounts run from the dialog's onNegative callback;
         * onPositive leaves everything as it is.
         */
        private void confirmDelete(BankItemModel dataModel) {
            DialogHelper.createTwoButtonTextDialog(activity, getString(R.string.alert_bank_transfer_list_del), new DialogHelper.ChoiceCallback() {
                @Override
                public void onPositive() {

                }

                @Override
                public void onNegative() {
                    BankAccountStore.deleteAccount(dataModel);
                    // Reloads from the store instead of dropping one entry, so the rows and the
                    // empty state match what is saved.
                    adapter.setItems(loadSavedBanks());
                }
            }).show();

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a BankListActivity; any other host makes this cast throw a
        // ClassCastException.
        activity = (BankListActivity) hostActivity;

        if (listType == 0) {
            binding.bankList.setLayoutManager(new GridLayoutManager(activity, 3));
        } else if (listType == 1) {
            binding.bankList.setLayoutManager(new LinearLayoutManager(activity));
        }

        // The adapter is created after the layout manager is chosen and before any data arrives.
        // Both load paths then fill it through setItems.
        adapter = new BankAdapter();
        binding.bankList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.bankList.setAdapter(adapter);

        if (listType == 0) {
            loadBanks();
        } else if (listType == 1) {
            adapter.setItems(loadSavedBanks());
        }
    }

    private void loadBanks() {
        // The loading dialog stays up until one of the callbacks below dismisses it.
        loadingDialog.show();

        BankingApi.fetchBanks(new ConveyResponse() {

            public void handleResponse(BankListResponse bean) {
                loadingDialog.dismiss();
                // The view may have been destroyed while the request ran. The binding is null
                // then, and the result is dropped after the dialog closes.
                if (binding == null) {
                    return;
                }

                ArrayList<BankItemModel> list = new ArrayList<>();
                String userId = activity.getBankUserId();

                List<BankInfo> bankInfos = bean.bankList;
                // Each BankInfo becomes a BankItemModel carrying the bank name, the bank code and
                // the current user id, keeping the response order.
                for (BankInfo bankInfo: bankInfos) {
                    BankItemModel dataModel = new BankItemModel(
                            bankInfo.bankName,
                            bankInfo.bankCode,
                            userId);
                    list.add(dataModel);
                }

                adapter.setItems(list);
            }

            @Override
            public void onFailure(@NonNull ConveyFailureEntity entity) {
                loadingDialog.dismiss();
                // Failures with responseInspect set go to the general failure handler. Others show
                // a message dialog through showMessageDialogWithFinish with false as its last
                // argument.
                if (entity.responseInspect) {
                    ErrorHelper.handleFailure(activity, entity);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, entity, false);
                }
            }

            @Override
            public void onSuccess(@NonNull ConveyResponseEntity entity) {
                // The cast expects this request's response entity to be a BankListResponse.
                handleResponse((BankListResponse) entity);
            }
        });
    }

    /**
     * Returns a fresh list of the user's saved accounts. For any list type other than 1 it returns
     * an empty list, which makes the adapter show its empty text.
     */
    public ArrayList loadSavedBanks() {
        String userId = activity.getBankUserId();
        ArrayList dataModels = new ArrayList();
        if (listType == 1) {
            dataModels.addAll(BankAccountStore.findAccountsByUser(userId));
        }
        return dataModels;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BankListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be released and tells the pending bank-list
        // callback that the view is gone.
        binding = null;
    }
}
