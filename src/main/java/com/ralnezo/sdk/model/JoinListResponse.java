/*
 * A server reply carrying the user's joins on top of what GadResponse holds.
 */
package com.ralnezo.sdk.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** The user's joins. */
@Getter
@Setter
public class JoinListResponse extends GadResponse {
    List<Join> items;
}
