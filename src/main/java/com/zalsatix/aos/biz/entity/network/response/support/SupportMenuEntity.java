/*
 * Builds support menu items from a top-level JSON array. Some items are filtered out by landing
 * URL, depending on the global offerwall flag and shared-list state as they are when parsing runs.
 */
package com.zalsatix.aos.biz.entity.network.response.support;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.OfferwallLauncher;
import support.SupportMenuItem;
import com.zalsatix.aos.biz.base.AppConfig;

public class SupportMenuEntity extends ConveyResponseEntity {
    /**
     * Created once and appended to. Skipped entries leave no gap, so list indexes follow the
     * included items, not the array positions.
     */
    public List<SupportMenuItem> menuItems = new ArrayList<SupportMenuItem>();

    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONArray jsonDateArray = new JSONArray(response);
        if ((jsonDateArray != null) && (jsonDateArray.length() > 0)) {
            int count = jsonDateArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject jsonMenu = jsonDateArray.getJSONObject(i);
                String SubJect = JSONUtils.getString(jsonMenu, "subject");
                String Description = JSONUtils.getString(jsonMenu, "description");
                String ImageUrl = JSONUtils.getString(jsonMenu, "imageUrl");
                String LandingUrl = JSONUtils.getString(jsonMenu, "landingUrl");

                // 플래그가 꺼져 있고 공유 목록이 비어 있으면 100210/100220 링크 메뉴는 제외
                if (OfferwallLauncher.OfferwallProviders.enabled || (AppConfig.sharedListH != null && AppConfig.sharedListH.size() > 0) || (!LandingUrl.contains("100210") && !LandingUrl.contains("100220"))) {
                    // Reached when any of the three tests passes. For example, with enabled false
                    // and sharedListH null, a URL containing "100220" is dropped, but the same URL
                    // is kept once sharedListH holds one element.
                    SupportMenuItem menuItem = new SupportMenuItem();
                    menuItem.subject = SubJect;
                    menuItem.description = Description;
                    menuItem.imageUrl = ImageUrl;
                    menuItem.landingUrl = LandingUrl;

                    this.menuItems.add(menuItem);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "ResSubMenu { menuItems=" + menuItems + "}";
    }
}
