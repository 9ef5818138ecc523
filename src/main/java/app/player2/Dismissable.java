/*
 * Declares one callback, dismiss, for objects that can be closed.
 */
package app.player2;

public interface Dismissable {

    void dismiss();
}
