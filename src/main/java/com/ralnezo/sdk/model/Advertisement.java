package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** An ad of the list: its kind (1, 2 app install, 3 mission, 5 shopping), texts, reward, link and parts. */
@Getter
@Setter
public class Advertisement {
    String key;
    int type;
    String title;
    String subtitle;
    String icon;
    int point;
    String url;
    App app;
    Pub pub;
    AdvertisementDetail detail;
}
