/*
 * Holds one shared constant, a boxed Boolean set to false.
 */
package app.sdk;

public abstract class Defaults {

    public static final Boolean DEFAULT_FLAG = false;
}
