// Stands in for the Google, Facebook and VK sign-in SDKs. Their sign-in services are hosts these
// machines lack, so every sign-in answers "not available here" and hands out no token.
package com.alsavo.standin.signin

import rx.Observable

object SignInServices {
    fun signIn(provider: String): Observable<String> =
            Observable.error(IllegalStateException("$provider sign-in is not available here"))
}
