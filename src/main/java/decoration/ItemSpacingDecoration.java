package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;

/**
 * Spaces the item rows of a BaseRecyclerAdapter list apart (8dp below each item, none after the
 * header, description or footer rows). refresh() re-applies it after the rows were reordered.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private RecyclerView list;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        list = parent;
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        boolean item = position != RecyclerView.NO_POSITION && adapter != null
                && adapter.getItemViewType(position) == BaseRecyclerAdapter.TYPE_ITEM;
        int space = Math.round(8 * view.getResources().getDisplayMetrics().density);
        outRect.set(0, 0, 0, item ? space : 0);
    }

    public void refresh() {
        if (list != null) {
            list.invalidateItemDecorations();
        }
    }
}
