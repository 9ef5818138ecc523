package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** Who offers an ad ("GAD" for the SDK's own) and whether it was already shown. */
@Getter
@Setter
public class Pub {
    String offer;
    boolean shown;
}
