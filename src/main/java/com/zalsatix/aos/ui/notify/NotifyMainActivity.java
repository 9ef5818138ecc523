/*
 * Shows the signed-in user's stored notifications in a list and, half a second after a non-empty
 * list is shown, asks the store to mark all of them confirmed. onCreate inflates the layout and
 * calls loadNotifications once, which shows either the list or the empty container. When there are
 * rows, it schedules message 1 on the handler built with this activity, and handleMessage does the
 * confirming. The inner adapter binds each row as a section header, a placeholder or a message,
 * colours it by confirmed state and picks an icon by type. Tapping a message opens LandingActivity
 * with the message id and date.
 */
package com.zalsatix.aos.ui.notify;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.data.database.model.NotifyMessageDataModel;
import com.zalsatix.aos.ui.landing.LandingActivity;

import java.util.List;

import paging.MessageHandler;
import paging.WeakHandler;

import org.joda.time.DateTime;

import app.ui.binding.NotifyItemBinding;
import app.ui.binding.NotifyMainBinding;

import app.database.NotifyStore;

public class NotifyMainActivity extends AppBaseActivity implements MessageHandler {
    public static final String TAG = "NotifyMainActivity";
    private NotifyMainBinding binding;
    final int pageType = 1;

    /**
     * Created in the constructor with this activity as its MessageHandler; code 1 is the only
     * message handleMessage acts on.
     */
    WeakHandler handler;

    public NotifyMainActivity() {
        handler = new WeakHandler(this);
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    /**
     * Reads the store on the calling thread between showing and dismissing the progress dialog; it
     * returns before touching any view if the activity is already finishing.
     */
    private void loadNotifications() {
        if (isFinishing() == true) {
            return;
        }
        dialogHelper.show();
        List<NotifyMessageDataModel> notifies = NotifyStore.listNotifications(settings.getUserId());
        // An empty result shows the empty container and schedules nothing, so nothing is marked
        // confirmed on that visit.
        if (notifies.size() > 0) {
            NotifyMessageAdapter adapter = new NotifyMessageAdapter(notifies);
            binding.messageList.setAdapter(adapter);
            binding.messageList.setVisibility(View.VISIBLE);
            binding.emptyContainerLayout.setVisibility(View.GONE);
            // The 500 ms delay lets the rows draw in their unconfirmed state first; nothing
            // reloads the list afterwards, so rows already bound keep the unconfirmed look until
            // they are bound again.
            handler.sendEmptyMessageDelayed(1, 500);
        } else {
            binding.messageList.setVisibility(View.GONE);
            binding.emptyContainerLayout.setVisibility(View.VISIBLE);
        }
        dialogHelper.dismiss();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        if (isFinishing() == true) {
            return;
        }
        try {
            NotifyStore.confirmAllForUser(settings.getUserId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NotifyMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headerView.setBack(v -> finish());
        loadNotifications();
    }

    /**
     * itemCount is taken once in the constructor, so later changes to the list's size are not
     * reflected in getItemCount.
     */
    class NotifyMessageAdapter extends RecyclerView.Adapter<NotifyMessageAdapter.NotifyMessageViewHolder> {
        final List<NotifyMessageDataModel> items;
        final int itemCount;

        public NotifyMessageAdapter(List<NotifyMessageDataModel> data) {
            items = data;
            itemCount = items.size();
        }

        /**
         * The optional date extra uses the pattern "yyyy.MM.dd.E": year, month, day and a
         * locale-dependent short weekday name, joined by dots. CLEAR_TOP removes the activities
         * above an existing LandingActivity in the task, which can include this screen.
         */
        private void openPushLink(NotifyMessageDataModel data, View view) {
            Intent intent = new Intent(NotifyMainActivity.this, LandingActivity.class);
            intent.setAction("zzal.action.push.link");
            intent.putExtra("zzal.push.message.id", data.getNotifyMessageID());
            if (TextUtils.isEmpty(data.getDateTime()) == false) {
                String strAccumulateDate = new DateTime(data.getDateTime()).toString("yyyy.MM.dd.E");
                intent.putExtra("zzal.push.accumulate.date", strAccumulateDate);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
        }

        public class NotifyMessageViewHolder extends RecyclerView.ViewHolder {
            private final NotifyItemBinding binding;

            public NotifyMessageViewHolder(NotifyItemBinding _binding) {
                super(_binding.getRoot());
                binding = _binding;
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(NotifyMessageAdapter.NotifyMessageViewHolder holder, int position) {
            NotifyMessageDataModel data = items.get(position);
            // Only rows flagged isSection show the heading; the row's confirmed state picks the
            // "old" or "new" heading text.
            holder.binding.tvSectionTitle.setVisibility(data.isSection == true ? View.VISIBLE : View.GONE);
            holder.binding.tvSectionTitle.setText(data.isConfirmed() == true ? R.string.notify_message_list_section_old
                    : R.string.notify_message_list_section_new);
            holder.binding.lyContentContainer.setVisibility(View.VISIBLE);
            // An id above zero marks a real message; zero or negative ids are placeholder rows
            // that show the matching empty text instead of content.
            if (data.getNotifyMessageID() > 0) {
                holder.binding.lyContent.setVisibility(View.VISIBLE);
                holder.binding.tvEmpty.setVisibility(View.GONE);
                // 내용 자세히 보기
                holder.binding.lyContentContainer.setOnClickListener(v -> {
                    openPushLink(data, v);
                });
                holder.binding.tvTitle.setText(data.getTitle());
                holder.binding.tvBody.setText(data.getBody());
                // Confirmed rows get a white background and unconfirmed ones a light tint; both
                // branches set a colour because holders are recycled.
                if (data.isConfirmed() == true) {
                    holder.binding.lyContentContainer.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    holder.binding.lyContentContainer.setBackgroundColor(Color.parseColor("#eaeaff"));
                }
                // The date string is parsed by Joda's DateTime constructor and shown in 24-hour
                // "yyyy.MM.dd HH:mm". An empty date hides the text but keeps its space.
                if (TextUtils.isEmpty(data.getDateTime()) == false) {
                    DateTime time = new DateTime(data.getDateTime());
                    holder.binding.tvDatetime.setText(time.toString("yyyy.MM.dd HH:mm"));
                    holder.binding.tvDatetime.setVisibility(View.VISIBLE);

                    // Several types share an icon: 1 and 99 use the notice icon, 9 and 12 use the
                    // bubble icon, and 13 to 16 use the sponsor icon. Any other type clears the
                    // drawable so a recycled row does not keep an old icon.
                    switch (data.getType()) {
                        case 1:
                        case 99:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alr_notice, 0, 0, 0);
                        break;
                        case 6:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alr_cash, 0, 0, 0);
                        break;
                        case 2:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alr_event, 0, 0, 0);
                        break;
                        case 3:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alr_save, 0, 0, 0);
                        break;
                        case 9:
                            // 말풍선 같이쓰임.
                        case 12:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alr_bubble, 0, 0, 0);
                        break;
                        case 8:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alr_shop, 0, 0, 0);
                        break;
                        case 10:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alr_mission, 0, 0, 0);
                        break;
                        case 11:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alr_item, 0, 0, 0);
                        break;
                        case 4:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alr_adup, 0, 0, 0);
                        break;
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alr_sponsor, 0, 0, 0);
                        break;
                        case 17:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_alr_game, 0, 0, 0);
                        break;
                        default:
                            holder.binding.tvDatetime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                    }
                } else {
                    holder.binding.tvDatetime.setVisibility(View.INVISIBLE);
                }
            } else {
                // The listener is cleared so a recycled holder cannot open the message it showed
                // before.
                holder.binding.lyContentContainer.setOnClickListener(null);
                holder.binding.lyContent.setVisibility(View.GONE);
                holder.binding.tvEmpty.setVisibility(View.VISIBLE);
                holder.binding.tvEmpty.setText(data.isConfirmed() == true ? R.string.notify_message_list_item_old_empty
                        : R.string.notify_message_list_item_new_empty);

            }
        }

        @Override
        public NotifyMessageAdapter.NotifyMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            NotifyItemBinding binding = NotifyItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NotifyMessageViewHolder(binding);
        }
    }
}
