/*
 * Holds the list of the user's rewards that the server returns, along with the common response
 * fields.
 */
package com.ralnezo.sdk.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** The user's rewards. */
@Getter
@Setter
public class RewardListResponse extends GadResponse {
    /**
     * A null list is read as no rows by RewardAdapter.getItemCount.
     */
    List<Reward> items;
}
