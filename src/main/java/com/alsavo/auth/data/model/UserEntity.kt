package com.alsavo.auth.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserEntity : Serializable {
    @SerializedName("id") var id: String? = null
    @SerializedName("full_name") var fullName: String? = null
    @SerializedName("email") var email: String? = null
    @SerializedName("phone") var phone: String? = null
    @SerializedName("picture") var picture: String? = null
    @SerializedName("gender") var gender: String? = null
    @SerializedName("birth_date") var birthDate: String? = null
    @SerializedName("legal_form") var legalForm: String? = null
    @SerializedName("is_verified") var isVerified: Boolean = false
    @SerializedName("is_pending_verification_current_legal_form") var isPendingVerificationCurrentLegalForm: Boolean = false
}
