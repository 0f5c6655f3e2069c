package com.alsavo.auth.utils

/** The events posted on AuthRxBus. */
class AuthRxBusHelper {
    /**
     * Marker classes: subscribers match by type, so no fields are needed.
     */
    class UnauthorizedEvent
    class ChangePasswordSuccess
    class LogoutEvent
    class MessageConnectException
}
