package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** A reward the user got for an ad. */
@Getter
@Setter
public class Reward {
    Advertisement advertisement;
    int reward_point;
    String updated_at;
}
