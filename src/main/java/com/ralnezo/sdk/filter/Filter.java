package com.ralnezo.sdk.filter;

import com.ralnezo.sdk.model.Advertisement;

import java.util.List;

/** Picks the ads of a list that a screen shows. */
public interface Filter {
    List<Advertisement> filter(List<Advertisement> advertisements);
}
