/*
 * Adapts a list of DirObject entries for a list widget in Sap_SettingDownActivity, showing each
 * entry's directory name in one row. getView reuses recycled row views through a holder stored in
 * the view tag. updateDirAdapter swaps the backing list and asks the widget to redraw.
 */
package com.welrilio.sap.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrilio.sap.R;
import com.welrilio.sap.browser.Sap_SettingDownActivity;
import com.welrilio.sap.vo.DirObject;

import java.util.ArrayList;

public class DirListAdapter extends BaseAdapter {

    private Sap_SettingDownActivity mContext;
    /**
     * Held by reference: updateDirAdapter replaces it, and getCount and getView read it on every
     * call.
     */
    private ArrayList<DirObject> mDirList;

    public DirListAdapter(Sap_SettingDownActivity context, ArrayList<DirObject> dirList) {
        this.mContext = context;
        this.mDirList = dirList;
    }

    @Override
    public int getCount() {
        return mDirList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDirList.get(position);
    }

    /**
     * Ids are just positions, so an id does not follow an entry when the list is replaced.
     */
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DirViewHolder holder;

        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder is cached in the tag for later reuse.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.lay_sap_dir_list_item, null);
            holder = new DirViewHolder();

            holder.dirName = convertView.findViewById(R.id.dir_name);

            convertView.setTag(holder);
        } else {
            holder = (DirViewHolder) convertView.getTag();
        }

        String dirName = mDirList.get(position).getDirName();

        // Recycled rows keep their previous text, so a null or empty name must clear it
        // explicitly, otherwise another directory's name would show.
        if(dirName != null && !dirName.isEmpty()) {
            holder.dirName.setText(dirName);
        }else {
            holder.dirName.setText("");
        }

        return convertView;
    }

    private class DirViewHolder {
        private TextView dirName;
    }

    public void updateDirAdapter(ArrayList<DirObject> dir_list) {

        this.mDirList = dir_list;
        // Without this call the widget keeps showing the old count and rows.
        notifyDataSetChanged();

    }
}
