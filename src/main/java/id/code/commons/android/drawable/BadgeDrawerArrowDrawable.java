/*
 * Draws the standard drawer-toggle icon and, while the badge flag is on, a filled anti-aliased red
 * circle over its top-right corner. Toggling goes through setDrawBadge, which invalidates only on
 * a real change, and draw paints the icon first so the circle lands on top.
 */
package id.code.commons.android.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;

public class BadgeDrawerArrowDrawable extends DrawerArrowDrawable {

    private static final float SIZE_FACTOR = 0.2f;

    private static final float HALF_SIZE_FACTOR = 0.1f;

    private final Paint backgroundPaint = new Paint();

    private boolean drawBadge;

    public BadgeDrawerArrowDrawable(Toolbar toolbar) {
        super(toolbar.getContext());

        backgroundPaint.setColor(Color.RED);
        backgroundPaint.setAntiAlias(true);
    }

    public boolean isDrawBadge() {
        return drawBadge;
    }

    public void setDrawBadge(boolean shouldDrawBadge) {
        if (this.drawBadge != shouldDrawBadge) {
            this.drawBadge = shouldDrawBadge;
            super.invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (drawBadge) {
            final Rect bounds = getBounds();

            // For 100×100 bounds the centre is (90, 10) with radius 20, so the circle reaches past
            // the top and right edges of the bounds.
            canvas.drawCircle(
                    bounds.width() * (1f - HALF_SIZE_FACTOR), bounds.height() * HALF_SIZE_FACTOR,
                    bounds.width() * SIZE_FACTOR, backgroundPaint);
        }
    }
}
