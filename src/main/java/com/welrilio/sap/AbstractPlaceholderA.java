/*
 * Empty abstract class with no members, state or behavior.
 */
package com.welrilio.sap;

public abstract class AbstractPlaceholderA {
}
