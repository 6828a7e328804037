/*
 * The success outcome of an API call, holding possibly null data and optional headers. Equality
 * compares both fields, and a null field counts as 0 in the hash.
 */
package app.network

class SuccessResult<out T: Any>(val data: T?, val headers: Map<String, Any>? = null): ApiResult<T?>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult<*>) return false
        if (data != other.data) return false
        if (headers != other.headers) return false
        return true
    }

    override fun hashCode(): Int {
        val result = data?.hashCode() ?: 0
        return 31 * result + (headers?.hashCode() ?: 0)
    }

    override fun toString(): String = "Success(data=$data, headers=$headers)"
}
