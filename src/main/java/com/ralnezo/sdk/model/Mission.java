package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** A mission the user sent, with its review state. */
@Getter
@Setter
public class Mission {
    Advertisement advertisement;
    int status;
    String updated_at;
}
