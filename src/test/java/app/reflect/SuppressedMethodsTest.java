/*
 * Checks that the reflected addSuppressedMethod, invoked on one throwable with another, attaches
 * the second as the only suppressed exception of the first.
 */
package app.reflect;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class SuppressedMethodsTest {

    @Test
    public void theFoundMethodAddsASuppressedThrowable() throws Exception {
        Throwable main = new IllegalStateException("main");
        Throwable other = new RuntimeException("while closing");

        SuppressedMethods.addSuppressedMethod.invoke(main, other);

        assertArrayEquals(new Throwable[]{other}, main.getSuppressed());
    }
}
