package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** The keys of the ads the device already took part in. */
@Getter
@Setter
public class HistoryResponse extends GadResponse {
    String[] participation;
}
