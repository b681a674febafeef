package switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import tiles.TileBase;

/**
 * The round button of a control-center tile: a tap toggles the tile, a long press opens its settings.
 * Its word (Wi-Fi, Bluetooth, ...) is drawn over its image. The music card's buttons show their word the same way.
 */
public class SwitchViewImageView extends ImageView {
    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String word;

    public SwitchViewImageView(Context context) {
        super(context);
    }

    public SwitchViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWord(String word) {
        this.word = word;
        setContentDescription(word);
        wordPaint.setColor(0xFFFFFFFF);
        wordPaint.setShadowLayer(3, 0, 1, 0xFF000000);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (word != null) {
            wordPaint.setTextSize(getWidth() / 5.5f);
            canvas.drawText(word, getWidth() / 2f, (getHeight() - wordPaint.ascent() - wordPaint.descent()) / 2f, wordPaint);
        }
    }

    public void bindTile(TileBase tile) {
        setOnClickListener(v -> tile.onToggle());
        setOnLongClickListener(v -> {
            tile.openSettings();
            return true;
        });
    }
}
