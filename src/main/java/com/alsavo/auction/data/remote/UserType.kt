/*
 * Pairs the customer and contractor roles with their lowercase string forms.
 */
package com.alsavo.auction.data.remote

enum class UserType (val type:String){
CUSTOMER("customer"), CONTRACTOR("contractor")
}
