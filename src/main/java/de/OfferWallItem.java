package de;

/**
 * One offerwall ad as a list row shows it: actionStatus 1 means its reward was already taken.
 */
public class OfferWallItem {
    public int actionStatus;
}
