/*
 * A server reply carrying a single ad on top of what GadResponse holds.
 */
package com.ralnezo.sdk.model;

import lombok.Getter;
import lombok.Setter;

/** One ad. */
@Getter
@Setter
public class AdvertisementResponse extends GadResponse {
    Advertisement advertisement;
}
