/*
 * Checks the two modes of ClassFilter: mode 0 keeps only top-level classes found by a Guava
 * ClassPath scan, and mode 1 accepts interfaces and rejects ordinary classes.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.reflect.ClassPath;

import org.junit.Test;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.TreeMap;

public class ClassFilterTest {

    interface Nested {
    }

    @Test
    public void kindZeroKeepsTopLevelClassesAndTheOtherKindInterfaces() throws Exception {
        URL testClasses = ClassFilterTest.class.getProtectionDomain().getCodeSource().getLocation();
        ClassFilter topLevel = new ClassFilter(0);
        Map<String, Boolean> found = new TreeMap<>();
        // The loader has a null parent and sees only the test-classes location, so the scan holds
        // just that directory's classes. The package check then narrows it to this test and its
        // nested interface.
        for (ClassPath.ClassInfo info : ClassPath.from(new URLClassLoader(new URL[]{testClasses}, null)).getAllClasses()) {
            if (info.getPackageName().equals("app.scan")) {
                found.put(info.getName(), topLevel.apply(info));
            }
        }
        assertEquals(Map.of("app.scan.ClassFilterTest", true, "app.scan.ClassFilterTest$Nested", false), found);

        ClassFilter interfaces = new ClassFilter(1);
        assertTrue(interfaces.apply(Nested.class));
        assertFalse(interfaces.apply(ClassFilterTest.class));
    }
}
