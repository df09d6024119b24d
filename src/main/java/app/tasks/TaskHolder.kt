package app.tasks

/** Waits for a Play services task on behalf of the offer wall, which hands the finished task to it. */
interface TaskHolder
