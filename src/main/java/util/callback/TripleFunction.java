/*
 * Function of three arguments that returns an Object result.
 */
package util.callback;

public interface TripleFunction {
    Object apply(Object first, Object second, Object third);
}
