package com.alsavo.auction.utils.helper

/**
 * This object has no members.
 */
object TextViewHelper
