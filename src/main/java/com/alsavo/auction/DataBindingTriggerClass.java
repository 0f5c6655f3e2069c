package com.alsavo.auction;

/**
 * This exists to trigger Android Studio to create the DataBinding class.
 */
public class DataBindingTriggerClass {
}
