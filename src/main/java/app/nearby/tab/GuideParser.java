/*
 * Parses a bubble push payload. When ret is 0 it maps the data.guide object to a PushGuide with
 * Gson and wraps it in a Guava Optional; any other ret gives absent. The presenter turns the
 * Optional stream into a plain PushGuide stream, so absent results yield no guide.
 */
package app.nearby.tab;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.app.matrix.model.bean.PushGuide;

import io.reactivex.functions.Function;

public final class GuideParser implements Function<String, Optional<PushGuide>> {
	public static final GuideParser INSTANCE;

	@Override
	public final Optional<PushGuide> apply(String it) {
		JsonParser jsonParser = new JsonParser();
		JsonElement jsonElement = jsonParser.parse(it);
		JsonObject jsonObject = jsonElement.getAsJsonObject();
		int ret = jsonObject.get("ret").getAsInt();
		if (ret == 0) {
			JsonElement data = jsonObject.get("data");
			JsonObject dataObj = data.getAsJsonObject();
			JsonElement guide = dataObj.get("guide");
			Gson gson = new GsonBuilder().create();
			PushGuide guideObject = (PushGuide) gson.fromJson(guide, PushGuide.class);
			// Optional.of rejects null, so a guide that Gson maps to null throws here rather than
			// producing an absent value.
			return Optional.of(guideObject);
		} else {
			return Optional.absent();
		}
	}

	static {
		GuideParser instance = new GuideParser();
		INSTANCE = instance;
	}
}
