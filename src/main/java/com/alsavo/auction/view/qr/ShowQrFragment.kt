/*
 * Defines a file-private key string for the fragment's QR-content argument.
 */
package com.alsavo.auction.view.qr

private const val ARG_QR_CONTENT = "ARG_QR_CONTENT"
