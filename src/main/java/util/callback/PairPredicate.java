/*
 * Test over two arguments that returns a boolean.
 */
package util.callback;

public interface PairPredicate {
    boolean test(Object first, Object second);
}
