package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalsatix.aos.biz.entity.network.response.inventory.InventoryItemCountListEntity;
import com.zalsatix.aos.biz.entity.network.response.inventory.TicketEntity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import app.api.InventoryApi;
import app.item.ItemDescriptor;
import prefs.AppPreferences;
import state.EarnableTicketState;
import state.TicketCountState;

/**
 * The user's tickets for the inventory and game screens, from InventoryApi.getTicket: the normal
 * ticket count (stored, as getNormalTicketCount reads it) with the stored honey and jackpot counts, and today's earnable ad tickets. A
 * failure gives null, which the screens show as unknown. The jackpot count is fetched first, from the inventory's item
 * counts (InventoryApi.getItemCount): tickets are items of type 2, and the jackpot ticket is their subtype 2, as the
 * ticket detail screen numbers it.
 */
public class TicketViewModel extends AndroidViewModel {

    private final MutableLiveData<TicketCountState.TicketCounts> ticketCounts = new MutableLiveData<>();
    private final MutableLiveData<EarnableTicketState.TicketStatus> ticketStatus = new MutableLiveData<>();

    /** Starts loading at once, for the screens that only observe. */
    public TicketViewModel(@NonNull Application application) {
        super(application);
        refresh();
    }

    public LiveData<TicketCountState.TicketCounts> getTicketCounts() {
        return ticketCounts;
    }

    public LiveData<EarnableTicketState.TicketStatus> getTicketStatus() {
        return ticketStatus;
    }

    public void refresh() {
        final AppPreferences prefs = AppPreferences.getInstance(getApplication());
        InventoryApi.getItemCount(prefs.getUserId(), 2, new ConveyResponse<InventoryItemCountListEntity>() {
            @Override
            public void onSuccess(InventoryItemCountListEntity counts) {
                int jackpot = 0;
                if (counts.inventoryItemCounts != null) {
                    for (ItemDescriptor item : counts.inventoryItemCounts) {
                        if (item.itemType == 2 && item.itemSubType == 2) jackpot = item.itemCount;
                    }
                }
                prefs.setJackpotTicketCount(jackpot);
                loadTicket(prefs);
            }

            @Override
            public void onFailure(ConveyFailureEntity failure) {
                loadTicket(prefs);
            }
        });
    }

    private void loadTicket(final AppPreferences prefs) {
        InventoryApi.getTicket(prefs.getUserId(), new ConveyResponse<TicketEntity>() {
            @Override
            public void onSuccess(TicketEntity ticket) {
                // Kept for the game screens, which read the count when a game's status comes.
                prefs.setNormalTicketCount(ticket.ticketCount);
                ticketCounts.setValue(new TicketCountState.TicketCounts(ticket.ticketCount, prefs.getGoldenTicketCount(), prefs.getJackpotTicketCount()));
                ticketStatus.setValue(new EarnableTicketState.TicketStatus(ticket.ticketCount, ticket.ticketLimitCount, ticket.ticketLeftCount));
            }

            @Override
            public void onFailure(ConveyFailureEntity failure) {
                ticketCounts.setValue(null);
                ticketStatus.setValue(null);
            }
        });
    }
}
