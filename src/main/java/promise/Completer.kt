/*
 * Callers complete the held future through set or setException and learn from the result whether
 * their call won.
 */
package promise

/**
 * Completes one future, once: the first set or setException wins. After a winning call the
 * references are dropped; attempted records that a completion was tried at all.
 */
class Completer {
    @JvmField
    var attempted = false

    @JvmField
    var future: DailyBoxHolder? = DailyBoxHolder()

    @JvmField
    var tag: Any? = null

    @JvmField
    var cancelTarget: Any? = null

    fun set(value: Any?): Boolean {
        attempted = true
        // If the future is already done, or an earlier win cleared it, this yields false and only
        // attempted changes.
        val won = future?.delegate?.set(value) == true
        if (won) clear()
        return won
    }

    fun setException(failure: Throwable): Boolean {
        attempted = true
        val won = future?.delegate?.setException(failure) == true
        if (won) clear()
        return won
    }

    private fun clear() {
        tag = null
        future = null
        cancelTarget = null
    }
}
