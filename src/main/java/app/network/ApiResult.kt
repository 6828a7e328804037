package app.network

/**
 * Outcome of a repository call as the screens observe it: [SuccessResult] with the body,
 * [ErrorResult] with the server's message, or [LoadingState] while the call runs.
 */
sealed class ApiResult<out T>
