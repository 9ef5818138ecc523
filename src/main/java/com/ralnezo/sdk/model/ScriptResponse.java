package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** A script the SDK runs (the perform page's handlers). */
@Getter
@Setter
public class ScriptResponse extends GadResponse {
    String script;
}
