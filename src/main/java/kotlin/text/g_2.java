/*
 * Combines java.util.Collection with hk.a_2 and adds no members of its own.
 */
package kotlin.text;

import java.util.Collection;

public interface g_2 extends Collection, hk.a_2 {
}
