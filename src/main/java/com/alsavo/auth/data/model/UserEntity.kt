/*
 * Mutable, Java-serializable profile record: every text field starts null and both flags start
 * false, so unset data reads as absent or unverified.
 */
package com.alsavo.auth.data.model

import java.io.Serializable

class UserEntity : Serializable {
    var id: String? = null
    var fullName: String? = null
    var email: String? = null
    var phone: String? = null
    var picture: String? = null
    var gender: String? = null
    var birthDate: String? = null
    var legalForm: String? = null
    var isVerified: Boolean = false
    var isPendingVerificationCurrentLegalForm: Boolean = false
}
