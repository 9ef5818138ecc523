package wheel;

import android.view.View;
import android.view.ViewGroup;

/**
 * The items of a slot reel (com.zalsatix.aos.biz.component.wheel.WheelView): how many there are
 * and the view that shows each; convertView is the reel's previous item view, to reuse.
 */
public abstract class SlotWheelAdapter {

    public abstract View getItemView(int index, View convertView, ViewGroup parent);

    public abstract int getItemsCount();
}
