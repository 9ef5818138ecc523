package com.tnkfactory.ad

import com.tnkfactory.ad.TnkAdLayoutConfig.TnkPlacementAdListLayout
import com.tnkfactory.ad.basic.PlacementFeedViewLayout
import com.tnkfactory.ad.basic.TnkAdListItemNormal
import java.util.HashMap

/**
 * 생성할때 레이아웃을 설정할수 있다.
 * @property placementLayout <placementKEy, TnkPlacementAdListLayout>
 *  placementKey : SDK 사용자가 지정하는 placementKey와 매칭 시키기 위한 String key 값
 *  TnkPlacementAdListLayout : TnkAdLayoutConfig.TnkPlacementAdListLayout
 *   ad Item and View 설정을 위한
 */
class TnkPlacementAdConfig {

    /**
     * Starts with one entry under key "test", using TnkAdListItemNormal items in a
     * PlacementFeedViewLayout view; any other placementKey needs its own entry here.
     */
    var placementLayout: HashMap<String, TnkPlacementAdListLayout> =
        hashMapOf(
            Pair("test",
                TnkPlacementAdListLayout(
                "test",
                TnkAdListItemNormal::class,
                PlacementFeedViewLayout::class)))
}
