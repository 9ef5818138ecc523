/*
 * Parses a JSON array of ranking entries into RankingEntry objects, each holding a nickname, a
 * reward grade and its text, an item name and two optional Joda timestamps. RankingEntry also maps
 * its grade to a crown drawable for display.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import android.text.TextUtils;

import com.zalsatix.aos.R;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 게임 랭킹 정보입니다.
 */
public class RankingResponse extends ConveyResponseEntity {

    /**
     * Stays null until a non-empty array is parsed; an empty array leaves it null, so callers must
     * check for null before using it, and toString then prints rankings=null.
     */
    public List<RankingEntry> rankings;

    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONArray jsonArray = new JSONArray(response);

        if (jsonArray.length() > 0) {
            final int length = jsonArray.length();

            // Allocated only inside the length check, which is why the list is null rather than
            // empty for an empty array.
            rankings = new ArrayList<>(length);

            for (int i = 0; i < length; i++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);

                final RankingEntry entry = new RankingEntry();

                entry.nickname = JSONUtils.getString(jsonObject, "nickname");
                entry.rewardGrade = JSONUtils.getInt(jsonObject, "rewardGrade", 0);
                entry.rewardText = JSONUtils.getString(jsonObject, "rewardText");
                entry.itemName = JSONUtils.getString(jsonObject, "itemName");

                final String createDateString = JSONUtils.getString(jsonObject, "createDateTime");
                // Each timestamp is set only for a non-empty string and otherwise stays null; a
                // value Joda cannot parse as ISO 8601 throws IllegalArgumentException and aborts
                // the parse.
                if (!TextUtils.isEmpty(createDateString)) {
                    entry.createDateTime = new DateTime(createDateString);
                }

                final String rewardDateString = JSONUtils.getString(jsonObject, "rewardDateTime");
                if (!TextUtils.isEmpty(rewardDateString)) {
                    entry.rewardDateTime = new DateTime(rewardDateString);
                }

                this.rankings.add(entry);
            }
        }
    }

    @Override
    public String toString() {
        return "ResGameRanking{" +
                "rankings=" + rankings +
                '}';
    }

    public static final class RankingEntry {
        /**
         * 닉네임
         */
        public String nickname;
        /**
         * 보상 등급  1:골드, 2:실버, 3:브론즈
         */
        public int rewardGrade;
        /**
         * 보상 등급 명
         */
        public String rewardText;
        /**
         * 상품명
         */
        public String itemName;
        /**
         * 생성 시각
         */
        public DateTime createDateTime;
        /**
         * 보상 시각
         */
        public DateTime rewardDateTime;

        /**
         * 보상 등급 그림
         *
         * @return 보상 등급 그림 아이디
         */
        public int getRewardGradeResource() {
            // Grades 1, 2 and 3 pick the gold, silver and bronze crowns; any other value, such as
            // the 0 fallback from parsing, picks icon_crown_noraking.
            final int resId;

            if (rewardGrade == 1) {
                resId = R.drawable.icon_crown_gold;
            } else if (rewardGrade == 2) {
                resId = R.drawable.icon_crown_silver;
            } else if (rewardGrade == 3) {
                resId = R.drawable.icon_crown_bronze;
            } else {
                resId = R.drawable.icon_crown_noraking;
            }

            return resId;
        }
    }
}
