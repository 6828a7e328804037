/*
 * The error outcome of an API call, carrying a message and optionally the raw error body and HTTP
 * code. It extends ApiResult<Nothing?>, so it holds no data, and two instances are equal when all
 * three fields match.
 */
package app.network

class ErrorResult(
    val responseMessage: String,
    val errorBody: String? = null,
    val responseCode: Int? = null
) : ApiResult<Nothing?>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false
        if (responseMessage != other.responseMessage) return false
        if (errorBody != other.errorBody) return false
        if (responseCode != other.responseCode) return false
        return true
    }

    /**
     * A null errorBody or responseCode contributes 0; with both null the hash is 961 times the
     * message's hash, since each step multiplies by 31.
     */
    override fun hashCode(): Int {
        var result = responseMessage.hashCode()
        result = 31 * result + (errorBody?.hashCode() ?: 0)
        result = 31 * result + (responseCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Error(responseMessage=$responseMessage, errorBody=$errorBody, responseCode=$responseCode)"
}
