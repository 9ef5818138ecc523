package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** An earlier participation that a join or completion names (filter1: the ad key it filters out). */
@Getter
@Setter
public class Participation {
    String filter1;
}
