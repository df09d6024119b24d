// Stand-in for the AndroidScratchCard library's ScratchCard view (served only from a registry
// not reached here). It covers what lies under it with a solid layer; a touch that moves over it
// scratches that layer away, and the listener hears the share of the card scratched so far.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {

    /** Told after each scratch how much of the card is uncovered, from 0 to 1. */
    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap layer;
    private Canvas layerCanvas;
    private OnScratchListener listener;
    private float lastX, lastY;

    /**
     * The attrs reach only the View superclass, so this stub always covers the card in plain gray
     * and scratches a fixed 40 dp stroke. The library instead reads its cover drawable and stroke
     * width from the scratchDrawable and scratchWidth layout attributes.
     */
    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeWidth(40 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layer.eraseColor(Color.GRAY);
        layerCanvas = new Canvas(layer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layer != null) canvas.drawBitmap(layer, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layerCanvas == null) return false;
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        layerCanvas.drawLine(lastX, lastY, x, y, eraser);
        lastX = x;
        lastY = y;
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onScratch(this, visiblePercent());
        }
        return true;
    }

    /** The share of cleared points on a 20 x 20 grid over the card. */
    public float visiblePercent() {
        if (layer == null) return 0f;
        int clear = 0;
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 20; j++) {
                int px = (int) ((i + 0.5f) * layer.getWidth() / 20);
                int py = (int) ((j + 0.5f) * layer.getHeight() / 20);
                if (Color.alpha(layer.getPixel(px, py)) == 0) clear++;
            }
        }
        return clear / 400f;
    }
}
