package collections

/** A set of table ids, in the order they were added. */
class ExtendedWebView : LinkedHashSet<Int>()
