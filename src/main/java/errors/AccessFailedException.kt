package errors

/**
 * Exception wrapping an [IllegalAccessException].
 */
class AccessFailedException(cause: IllegalAccessException) : Exception(cause)
