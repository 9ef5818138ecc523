package reward;

import android.content.Context;

import com.zalsatix.aos.R;

/**
 * The text of a mission reward: the item's name and its count in the item type's unit (type 0
 * ZZAL, 1 GGUL, 2 to 4 tickets, 5 to 7 items), e.g. "ZZAL 상자 1개".
 */
public final class RewardFormatter {

    private static final int[] UNITS = {R.string.mission_item_unit_0, R.string.mission_item_unit_1, R.string.mission_item_unit_2,
            R.string.mission_item_unit_3, R.string.mission_item_unit_4, R.string.mission_item_unit_5, R.string.mission_item_unit_6,
            R.string.mission_item_unit_7};

    private RewardFormatter() {
    }

    public static String format(Context context, int itemType, String itemName, int itemCount) {
        int unit = itemType >= 0 && itemType < UNITS.length ? UNITS[itemType] : UNITS[0];
        return itemName + " " + String.format(context.getString(unit), itemCount);
    }
}
