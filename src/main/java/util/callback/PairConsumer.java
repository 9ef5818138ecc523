/*
 * Callback taking two arguments and returning nothing.
 */
package util.callback;

public interface PairConsumer {
    void accept(Object first, Object second);
}
