/*
 * Function of two arguments that returns an Object result.
 */
package util.callback;

public interface PairFunction {
    Object apply(Object first, Object second);
}
