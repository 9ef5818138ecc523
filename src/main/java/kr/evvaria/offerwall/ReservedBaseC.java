/*
 * Empty abstract class with no members or behaviour.
 */
package kr.evvaria.offerwall;

public abstract class ReservedBaseC
{
}
