package sqlite

/** An SQL query with its arguments. */
class RawQuery(@JvmField val sql: String, @JvmField val args: Array<String>? = null)
