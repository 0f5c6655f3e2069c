/*
 * Wraps one AuthorizationApi instance, exposed read-only through the api property.
 */
package com.alsavo.auth.data.remote

import com.alsavo.auth.data.model.AuthorizationApi

class RestApi(val api: AuthorizationApi)
