/*
 * Public enum of nine activity tags; its constants carry no values or behaviour.
 */
package com.zenvitec.booster.external

public enum class BuzzBoosterActivityTag {
    HOME,
    CAMPAIGN,
    IN_APP_MESSAGE,
    POINT_REDEMPTION_HISTORY,
    EXTERNAL_POINT_EXCHANGE,
    GIFTICON_LIST,
    GIFTICON,
    ERROR,
    REFERRAL,
}
