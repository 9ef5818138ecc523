/*
 * Reward amount for a fromTime to toTime window, with a landing code and value, all defaulting to
 * zero or empty.
 */
package com.zalsatix.aos.biz.entity.domain;

public class TimedReward {
    public int fromTime = 0;
    public int toTime = 0;
    public int amount = 0;
    public String landingCode = "";
    public String landingValue = "";
}
