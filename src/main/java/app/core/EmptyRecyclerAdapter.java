/*
 * Adapter that always reports zero items, so a RecyclerView using it shows an empty list; its
 * create and bind methods do nothing.
 */
package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerAdapter extends RecyclerView.Adapter {

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		return null;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

	}

	@Override
	public int getItemCount() {
		return 0;
	}
}
