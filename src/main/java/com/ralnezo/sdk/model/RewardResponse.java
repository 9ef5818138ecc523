package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** The answer to a completion or action: the reward and the participation it records. */
@Getter
@Setter
public class RewardResponse extends GadResponse {
    int point;
    Participation participation;
}
