package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** The answer to a join: the join, or the participation that blocks it (code 22). */
@Getter
@Setter
public class JoinResponse extends GadResponse {
    Join join;
    Participation participation;
}
