package executor

import kotlinx.coroutines.CoroutineDispatcher

/** Where scheduled work runs its coroutines. */
class TaskExecutorImpl(@JvmField val taskCoroutineDispatcher: CoroutineDispatcher)
