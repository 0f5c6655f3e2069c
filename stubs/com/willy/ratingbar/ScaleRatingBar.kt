// Stand-in for ScaleRatingBar (com.willy.ratingbar): the app reads and sets only `rating`, so it is an
// android RatingBar (android:numStars, android:stepSize, android:rating).
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

class ScaleRatingBar(context: Context, attrs: AttributeSet?) : RatingBar(context, attrs)
