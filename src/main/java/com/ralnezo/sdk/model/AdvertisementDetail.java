package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** An ad's detail page: its image, its description (text, HTML or a page's address) and what a mission asks for. */
@Getter
@Setter
public class AdvertisementDetail {
    String image1;
    String description;
    String require;
}
