/*
 * Holds the code and message of a Gad server reply. Lombok generates the accessors, equals,
 * hashCode and toString.
 */
package com.ralnezo.sdk.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GadResponse {
    public static final int CODE_OK = 0;
    public static final int ALREADY_JOINED = 22;
    public static final int DUPLICATED_MISSION = 24;

    int code;
    String message;

    /**
     * Lombok's equals checks canEqual on the other object, so only GadResponse instances can be
     * equal.
     */
    public boolean canEqual(Object other) {
        return other instanceof GadResponse;
    }
}
