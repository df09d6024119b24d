package app.results

/** Marks a listener that receives a result; the result callbacks come from the types it also implements. */
interface ResultListener
