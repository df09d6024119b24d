/*
 * Holds the function that turns an array of the sources' latest values into one combined value.
 */
package app.stream;

import app.func.FunctionCallback;

/** Combines the latest values of several sources, handed over as one array, into one value. */
public final class ArrayCombiner {
    public final FunctionCallback combiner;

    public ArrayCombiner(FunctionCallback combiner) {
        this.combiner = combiner;
    }
}
