package app.actions

/** Marks a listener that answers a user action; the action callbacks come from the types it also implements. */
interface ActionListener
