/*
 * Text view that draws a line diagonally across its text, from the top-left corner to the
 * bottom-right corner, inset 4dp vertically. The line is 1dp wide and uses the redDark color.
 */
package id.code.gimidriver.component.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import id.code.gimidriver.R;

public class LineTextView extends AppCompatTextView {

    private Paint paint;

    public LineTextView(Context context) {
        super(context);
        init(context);

    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, R.color.redDark));
        // System display density turns 1dp into pixels; on a density of 2 the stroke is 2px.
        paint.setStrokeWidth(1 * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first, so the line is painted over it.
        super.onDraw(canvas);
        int startX = 0;
        // With density 2 and a height of 40px, the line runs from (0, 8) to (width, 32).
        float pad = 4 * Resources.getSystem().getDisplayMetrics().density;
        float stopX = getWidth();
        float startY = pad;
        float stopY = getHeight() - pad;
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

}
