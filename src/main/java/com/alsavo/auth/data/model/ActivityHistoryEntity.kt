/*
 * One activity-history entry: a title and its createdAt as a Long.
 */
package com.alsavo.auth.data.model

class ActivityHistoryEntity(val title: String, val createdAt: Long)
