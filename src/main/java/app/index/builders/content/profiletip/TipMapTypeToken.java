/*
 * Gives Gson the full map type, so parsed values become ProfileNoteGuidePopupInfo objects.
 */
package app.index.builders.content.profiletip;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import app.entities.ProfileNoteGuidePopupInfo;

public final class TipMapTypeToken extends TypeToken<HashMap<String, ProfileNoteGuidePopupInfo>> {
}
