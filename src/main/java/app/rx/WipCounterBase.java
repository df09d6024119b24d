/*
 * Supplies the AtomicInteger work-in-progress counter used by SerializedSubscriber.drain; both
 * constructor branches create it at 0, whatever the argument.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class WipCounterBase {
    public final AtomicInteger wip;

    public WipCounterBase(int i) {
        if (i != 1) {
            wip = new AtomicInteger();
            return;
        } else {
            wip = new AtomicInteger();
            return;
        }
    }
}
