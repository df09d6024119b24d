package exec

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher that a scheduler watches constraints on. */
class ExecutorConfig(@JvmField val dispatcher: CoroutineDispatcher)
