/*
 * Stand-in for AndRatingBar (per.wsj.library): a star rating bar. The platform RatingBar draws
 * the stars and keeps the rating; callers only set the rating.
 */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context) {
        super(context);
    }

    /**
     * Ignores AndRatingBar's own star attributes, which the library reads.
     */
    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
