package com.ralnezo.sdk.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** The ad list and the name of its point unit. */
@Getter
@Setter
public class AdvertisementsResponse extends GadResponse {
    List<Advertisement> items;
    String unit;
}
