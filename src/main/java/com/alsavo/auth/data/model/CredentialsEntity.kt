package com.alsavo.auth.data.model

/** A recovery: the login, the code the server sent and the new password. */
class CredentialsEntity(val login: String, val code: String, val password: String)
