/*
 * Produces a new square ARGB_8888 bitmap holding the input clipped to a circle, emitted as a
 * one-item Observable so it can be chained with flatMap before AvatarSpanMapper.
 */
package app.nearby.tab;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class CircleBitmapMapper implements Function<Bitmap, Observable<Bitmap>> {
	public static final CircleBitmapMapper INSTANCE;

	// Crops the bitmap to a circle as wide as the bitmap
	@Override
	public final Observable<Bitmap> apply(Bitmap it) {
		int width = it.getWidth();
		Paint paint = (new Paint());
		paint.setAntiAlias(true);
		// The side is the source width, so a taller source loses its lower part; e.g. 100x150
		// gives a 100x100 result with radius 50 centred at (50, 50).
		Bitmap dstBmp = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
		Canvas canvas = (new Canvas(dstBmp));
		float center = (float) width / (float) 2;
		canvas.drawCircle(center, center, center, paint);
		// SRC_IN keeps source pixels only where the circle already painted the destination, so the
		// circle must be drawn before the bitmap.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(it, 0.0F, 0.0F, paint);
		return Observable.just(dstBmp);
	}

	static {
		CircleBitmapMapper instance = new CircleBitmapMapper();
		INSTANCE = instance;
	}
}
