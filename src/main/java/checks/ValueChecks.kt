/*
 * JvmStatic lets Java call the check as a plain static method.
 */
package checks

object ValueChecks {
    /** Throws NullPointerException for a null value. */
    @JvmStatic
    fun checkValue(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
