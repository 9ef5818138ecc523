package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** A join of an ad: its status (1: done) and the link to follow. */
@Getter
@Setter
public class Join {
    String key;
    int status;
    String url;
    Advertisement advertisement;
}
