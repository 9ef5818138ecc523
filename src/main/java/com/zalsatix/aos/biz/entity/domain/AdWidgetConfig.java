/*
 * Ad widget IDs held as plain strings, plus a lock screen mission flag that defaults to false.
 */
package com.zalsatix.aos.biz.entity.domain;

public class AdWidgetConfig {
    public String clickADWidgetID = "YOUR_CLICK_AD_WIDGET_ID";
    public String naverShoppingADWidgetID = "YOUR_NAVER_SHOPPING_AD_WIDGET_ID";
    public boolean useLockScreenMission = false;
}
