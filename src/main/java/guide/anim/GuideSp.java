/*
 * Holds the guide SharedPreferences in a static field. initSp must run once, for example from the
 * application, before getGuideSP or getEditor, which otherwise throw.
 */
package guide.anim;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Desc: 新手引导的存储
 */
public final class GuideSp {
    public static SharedPreferences prefs;

    private GuideSp() {
    }

    public static final SharedPreferences getGuideSP() {
        SharedPreferences sp = prefs;
        if (sp != null) {
            return sp;
        }
        throw new NullPointerException("调用前，务必请在application中初始化initSp");
    }

    public static final SharedPreferences.Editor getEditor() {
        // Each call returns a fresh editor, and its changes persist only after the caller applies
        // or commits it.
        SharedPreferences.Editor editor = getGuideSP().edit();
        return editor;
    }

    public static final void initSp(Context context) {
        // Mode 0 is MODE_PRIVATE; calling this again replaces the stored instance.
        GuideSp.prefs = context.getSharedPreferences("guide_config", 0);
    }
}
