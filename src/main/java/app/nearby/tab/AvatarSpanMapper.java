/*
 * Turns an already circle-cropped avatar bitmap into a one-character SpannableString whose single
 * space is drawn as a 24dp square image. It pairs that span with the recommended user's id and the
 * feed description in a RecUserWithFormatAvatar, emitted as a one-item Observable so it can serve
 * as a flatMap step.
 */
package app.nearby.tab;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import app.recommend.user.FeedRecommend;
import app.recommend.user.RecUser;
import app.recommend.user.RecUserWithFormatAvatar;
import app.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class AvatarSpanMapper implements Function<Bitmap, Observable<RecUserWithFormatAvatar>> {
	public final FeedRecommend feed;

	@Override
	public final Observable<RecUserWithFormatAvatar> apply(Bitmap it) {
		BitmapDrawable drawable = new BitmapDrawable(it);
		// Width and height are both dpToPx(24), so the image is squeezed or stretched to a square
		// of that size whatever the bitmap's own size.
		drawable.setBounds(0, 0, ScreenUtils.dpToPx(24.0F), ScreenUtils.dpToPx(24.0F));
		ImageSpan span = new ImageSpan(drawable);
		SpannableString spannableString = new SpannableString(" ");
		spannableString.setSpan(span, 0, 1, 33);

		// The id falls back to the empty string when the feed has no user or the user has no id.
		String id = "";
		RecUser user = feed.getRecUser();
		if (user != null) {
			String recUserId = user.getId();
			if (recUserId != null) {
				id = recUserId;
			}
		}

		return Observable.just(new RecUserWithFormatAvatar(id, spannableString, feed.getDesc()));
	}

	public AvatarSpanMapper(FeedRecommend feed) {
		super();
		this.feed = feed;
	}
}
