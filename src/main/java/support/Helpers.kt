/*
 * checkArgument throws IllegalArgumentException carrying message when condition is false;
 * newChannel builds a MessageChannel from capacity.
 */
package support

import channel.MessageChannel

object Helpers {
    /** A new message channel; a capacity of Int.MAX_VALUE has no limit. */
    @JvmStatic
    fun newChannel(capacity: Int, onBufferOverflow: Any?, mask: Int): Any = MessageChannel(capacity)

    @JvmStatic
    fun checkArgument(condition: Boolean, message: String) {
        require(condition) { message }
    }
}
