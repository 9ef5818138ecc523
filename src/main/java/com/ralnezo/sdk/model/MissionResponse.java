package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** The answer to a mission sent for review. */
@Getter
@Setter
public class MissionResponse extends GadResponse {
    Mission mission;
}
