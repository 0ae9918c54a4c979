package model

/** The error payload a view model posts to its screen (message and code of a failed request). */
data class ErrorInfo2(val errorCode: Int? = null, val errorMsg: String? = null) {
    val errCode: Int? get() = errorCode
    val errMsg: String? get() = errorMsg
    val code: Int? get() = errorCode
    val message: String? get() = errorMsg
}
