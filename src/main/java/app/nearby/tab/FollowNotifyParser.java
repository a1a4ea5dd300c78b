/*
 * Deserializes a live push payload into a FollowFeedNotify, building a new Gson for each message;
 * malformed JSON throws into the stream's error handler.
 */
package app.nearby.tab;

import com.google.gson.Gson;

import app.recommend.user.FollowFeedNotify;

import io.reactivex.functions.Function;

public final class FollowNotifyParser implements Function<String, FollowFeedNotify> {
	public static final FollowNotifyParser INSTANCE;

	@Override
	public final FollowFeedNotify apply(String it) {
		Gson gson = (new Gson());
		return (FollowFeedNotify) gson.fromJson(it, FollowFeedNotify.class);
	}

	static {
		FollowNotifyParser instance = new FollowNotifyParser();
		INSTANCE = instance;
	}
}
