package com.alsavo.auth.data.model

import com.google.gson.annotations.SerializedName

/** A 400 body. Named for plain Gson(), which the view models parse it with. */
class ErrorContentEntity(
        @SerializedName("error") val error: List<String>?,
        @SerializedName("password_error") val passwordError: List<String>?
)
