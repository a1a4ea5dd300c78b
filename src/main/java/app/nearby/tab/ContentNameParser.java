/*
 * Parses a location push payload as JSON and returns content.name when ret is 0, otherwise the
 * empty string, which the next blank filter in the stream drops.
 */
package app.nearby.tab;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.functions.Function;

public final class ContentNameParser implements Function<String, String> {
	public static final ContentNameParser INSTANCE;

	@Override
	public final String apply(String it) {
		JsonParser parser = new JsonParser();
		JsonElement jsonElement = parser.parse(it);
		JsonObject jsonObj = jsonElement.getAsJsonObject();
		// A missing ret or content field throws here, and inside the Rx map that error ends the
		// stream through its error handler.
		int ret = jsonObj.get("ret").getAsInt();
		if (ret == 0) {
			JsonElement content = jsonObj.get("content");
			String name = content.getAsJsonObject().get("name").getAsString();
			return name;
		} else {
			return "";
		}
	}

	static {
		ContentNameParser instance = new ContentNameParser();
		INSTANCE = instance;
	}
}
