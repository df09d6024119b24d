package app.tasks

/** The advertising-id service cannot be reached on this device. */
class ServiceUnavailableException(message: String, cause: Throwable? = null) : Exception(message, cause)
