/*
 * Stand-in for com.willy.ratingbar.BaseRatingBar (SimpleRatingBar library). A row of five stars
 * drawn as shapes, filled stars in amber and empty ones in grey. A touch sets the rating to the
 * star under the finger (whole stars, 1 to 5). Without android:clickable in the layout the bar
 * takes touches; android:clickable="false" makes it show-only.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Only android:clickable is read from the layout. The library's own attributes, such as star
 * count, starting rating, step size, star size and drawables, are ignored, so every bar has five
 * stars, starts at 0 and is measured from 32dp stars.
 */
public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private static final int NUM_STARS = 5;

    private static final int COLOR_FILLED = Color.parseColor("#FFB300");

    private static final int COLOR_EMPTY = Color.parseColor("#BDBDBD");

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path starPath = new Path();

    private final int defaultStarSize;

    private float rating;

    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        filledPaint.setColor(COLOR_FILLED);
        emptyPaint.setColor(COLOR_EMPTY);
        defaultStarSize = Math.round(32 * getResources().getDisplayMetrics().density);
        if (attrs == null
                || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "clickable") == null) {
            setClickable(true);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, this.rating);
        }
    }

    private float starSize() {
        final float width = getWidth() - getPaddingLeft() - getPaddingRight();
        final float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(width / NUM_STARS, height));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = getPaddingLeft() + getPaddingRight() + defaultStarSize * NUM_STARS;
        final int height = getPaddingTop() + getPaddingBottom() + defaultStarSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            return false;
        }
        final float size = starSize();
        if (size > 0 && (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP)) {
            final int star = (int) Math.ceil((event.getX() - getPaddingLeft()) / size);
            final float newRating = Math.max(1, Math.min(NUM_STARS, star));
            if (newRating != rating) {
                setRating(newRating);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float size = starSize();
        if (size <= 0) {
            return;
        }
        final float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < NUM_STARS; i++) {
            final float left = getPaddingLeft() + i * size;
            buildStar(left + size / 2, top + size / 2, size * 0.46f);
            // Filling rounds the rating half up, so 2.5 shows three full stars and 2.4 shows two,
            // where the library draws a partly filled star.
            canvas.drawPath(starPath, i < Math.round(rating) ? filledPaint : emptyPaint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        final float inner = outer * 0.42f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            final double angle = -Math.PI / 2 + Math.PI * i / 5;
            final float r = i % 2 == 0 ? outer : inner;
            final float x = (float) (cx + r * Math.cos(angle));
            final float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
