/*
 * Holds the settings a caller fills in with setters before starting the skin system; nothing here
 * validates or combines them. The booleans start false, the application and the guide start null,
 * and the entry list starts as an empty ArrayList.
 */
package core.app.theme.options;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import app.skin.attr.SkinEntry;
import app.skin.attr.SkinGuide;

/**
 * Start-up options handed to SkinManager.init.
 */
public class SkinOptions {
    private Application application;
    private boolean skinEnabled;
    private boolean nightModeEnabled;
    private boolean debugEnabled;
    private boolean followSystem;
    private SkinGuide skinGuide;
    /**
     * getSkinEntries returns this very list, so a caller can add entries to it directly instead of
     * setting a new one.
     */
    private List<SkinEntry> skinEntries = new ArrayList<>();

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public boolean isSkinEnabled() {
        return skinEnabled;
    }

    public void setSkinEnabled(boolean skinEnabled) {
        this.skinEnabled = skinEnabled;
    }

    public boolean isNightModeEnabled() {
        return nightModeEnabled;
    }

    public void setNightModeEnabled(boolean nightModeEnabled) {
        this.nightModeEnabled = nightModeEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public boolean isFollowSystem() {
        return followSystem;
    }

    public void setFollowSystem(boolean followSystem) {
        this.followSystem = followSystem;
    }

    public SkinGuide getSkinGuide() {
        return skinGuide;
    }

    public void setSkinGuide(SkinGuide skinGuide) {
        this.skinGuide = skinGuide;
    }

    public List<SkinEntry> getSkinEntries() {
        return skinEntries;
    }

    /**
     * A null list keeps the current (empty) one.
     */
    public void setSkinEntries(List<SkinEntry> skinEntries) {
        if (skinEntries != null) {
            // The caller's list itself is kept, not a copy, so later changes to it show through
            // the getter.
            this.skinEntries = skinEntries;
        }
    }
}
