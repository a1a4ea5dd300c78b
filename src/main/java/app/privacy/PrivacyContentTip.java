/*
 * Immutable value for a privacy-policy update tip: a version number, a title and a paragraph. Gson
 * maps these from the JSON keys privacy_version, privacy_tip_title and privacy_tip_paragraph. The
 * dialog fragment reads the version to record which policy the user accepted. Equality, hashing
 * and toString all cover the three fields.
 */
package app.privacy;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 隐私政策更新的内容
 */
public final class PrivacyContentTip {

    @SerializedName("privacy_version")
    public final int privacyVersion;

    @NotNull
    @SerializedName("privacy_tip_title")
    public final String privacyTipTitle;

    /**
     * 更新隐私政策的详细文案
     */
    @NotNull
    @SerializedName("privacy_tip_paragraph")
    public final String privacyParagraph;

    /**
     * Throws if either the title or the paragraph is null.
     */
    public PrivacyContentTip(int privacyVersion, @NotNull String privacyTipTitle, @NotNull String privacyParagraph) {
        Intrinsics.checkParameterIsNotNull(privacyTipTitle, "privacyTipTitle");
        Intrinsics.checkParameterIsNotNull(privacyParagraph, "privacyParagraph");
        this.privacyVersion = privacyVersion;
        this.privacyTipTitle = privacyTipTitle;
        this.privacyParagraph = privacyParagraph;
    }

    /**
     * Default-argument bridge in which each set bit of mask replaces one argument with its
     * default. Bit 1 sets the version to 0, and bits 2 and 4 set the title and paragraph to empty
     * strings. Example: mask 6 keeps the given version but empties both strings.
     */
    public PrivacyContentTip(int privacyVersion, String privacyTipTitle, String privacyParagraph, int mask, DefaultConstructorMarker marker) {
        this(((mask & 1) != 0) ? 0 : privacyVersion, ((mask & 2) != 0) ? "" : privacyTipTitle, ((mask & 4) != 0) ? "" : privacyParagraph);
    }

    /**
     * Mask 7 applies all three defaults, giving version 0 with an empty title and paragraph. Gson
     * can use this no-argument constructor when deserializing.
     */
    public PrivacyContentTip() {
        this(0, "", "", 7, null);
    }

    public final int getPrivacyVersion() {
        return this.privacyVersion;
    }

    @NotNull
    public final String getPrivacyTipTitle() {
        return this.privacyTipTitle;
    }

    @NotNull
    public final String getPrivacyParagraph() {
        return this.privacyParagraph;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PrivacyContentTip) {
                PrivacyContentTip other = (PrivacyContentTip) o;
                // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal.
                if (this.privacyVersion == other.privacyVersion && Intrinsics.areEqual(this.privacyTipTitle, other.privacyTipTitle) && Intrinsics.areEqual(this.privacyParagraph, other.privacyParagraph)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int version = this.privacyVersion;
        String text = this.privacyTipTitle;
        int paragraphHash = 0;
        // Combines the fields as (titleHash + version*31)*31 + paragraphHash, with null strings
        // counting as 0. Example: version 1, title hash 10 and paragraph hash 5 give (10+31)*31+5
        // = 1276.
        int result = (text != null ? text.hashCode() : 0) + version * 31;

        text = this.privacyParagraph;
        if (text != null) {
            paragraphHash = text.hashCode();
        }

        return result * 31 + paragraphHash;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("PrivacyContentTip(privacyVersion=").append(this.privacyVersion).append(", privacyTipTitle=").append(this.privacyTipTitle).append(", privacyParagraph=").append(this.privacyParagraph).append(")");
        return builder.toString();
    }
}
