/*
 * Holds the list of the user's missions that the server returns, along with the common response
 * fields.
 */
package com.ralnezo.sdk.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** The user's missions. */
@Getter
@Setter
public class MissionListResponse extends GadResponse {
    /**
     * A null list is read as no rows by MissionAdapter.getItemCount.
     */
    List<Mission> items;
}
