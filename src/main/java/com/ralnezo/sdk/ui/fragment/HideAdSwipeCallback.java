/*
 * Swipe handling for the ad list in GadAdListFragment: a horizontal swipe in either direction asks
 * the user to confirm hiding the swiped advertisement. Confirming hides it through the fragment's
 * view model and reloads the list. Cancelling redraws the row so it slides back. While a swipe is
 * in progress, a delete icon is drawn behind the row before the default drawing runs.
 */
package com.ralnezo.sdk.ui.fragment;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.ui.adapter.AdvertisementAdapter;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

public final class HideAdSwipeCallback extends ItemTouchHelper.Callback {
    public final GadAdListFragment fragment;

    public HideAdSwipeCallback(GadAdListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull

    RecyclerView.ViewHolder viewHolder) {
        // Drag flags are 0, so rows cannot be reordered; only swipes toward the start or the end
        // move them.
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull

    RecyclerView.ViewHolder viewHolder, @NonNull

    RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        AdvertisementAdapter adapter = fragment.adapter;
        int position = viewHolder.getAdapterPosition();
        // Looks the ad up by adapter position; a position of -1 (holder no longer bound) or one
        // past the end of the list yields null, and nothing further happens.
        final Advertisement ad = position >= 0 && adapter.ads != null && adapter.ads.size() > position ? adapter.ads.get(position) : null;
        if (ad == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
        builder.setMessage(fragment.getString(R.string.gad_sdk_msg_hide_advertisement, ad.getTitle()));
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            fragment.viewModel.hideAdvertisement(ad.getKey());
            // The list is reloaded after hiding so that it reflects the change.
            fragment.reload(false);
        });
        // Restores the swiped item when hiding is cancelled
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> fragment.adapter.notifyItemChanged(viewHolder.getAdapterPosition()));
        builder.show();
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                  @NonNull RecyclerView.ViewHolder viewHolder,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    .addActionIcon(R.drawable.gad_sdk_ic_delete_sweep)
                    .create()
                    .decorate();
        }
        // The default drawing still runs after the decoration, so the row itself follows the
        // finger over the drawn background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press may start a drag, but because the drag flags are 0 no drag movement
        // results.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
}
