package app.network

/**
 * The in-flight case of [ApiResult]: view models post [Loading] before the repository call returns.
 */
sealed class LoadingState : ApiResult<Nothing>() {
    /**
     * This is a single shared instance, so `is` and `==` both recognise it.
     */
    object Loading : LoadingState()
}
