/*
 * Integer ids for data-binding variables, with viewModel as id 1.
 */
package com.alsavo.auction;

public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
