/*
 * Draws an optional bitmap centred at the top and an optional label centred below it, and redraws
 * whenever either is set.
 */
package com.vellanex.mechanics101;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** One item of the inner half circle: its icon with its label under it. */
public class MyView extends View {
	String text;
	Bitmap bt;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.parseColor("#212121"));
		paint.setTextAlign(Paint.Align.CENTER);
		// 12 scaled pixels follow the user's font scale; at a scaledDensity of 2 the text is 24
		// px.
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setText(String text) {
		this.text = text;
		// invalidate schedules onDraw, so the new value shows on the next frame.
		invalidate();
	}

	public void setBt(Bitmap bt) {
		this.bt = bt;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float y = 0;
		if (bt != null) {
			canvas.drawBitmap(bt, (getWidth() - bt.getWidth()) / 2f, 0, null);
			// The baseline then sits one text size below the bitmap: a 48 px icon with 24 px text
			// puts it at 72.
			y = bt.getHeight();
		}
		if (text != null) {
			// With no bitmap, y stays 0 and the baseline is one text size from the top.
			canvas.drawText(text, getWidth() / 2f, y + paint.getTextSize(), paint);
		}
	}
}
