/*
 * Immutable value that pairs the bubble text with a type code. Equality and hashing cover both
 * fields, so two bubbles with the same text and type are interchangeable as map keys or in
 * distinct checks.
 */
package com.lorvodex.matrix.v2.store.entities;

/**
 * A hint bubble for the store menu. type 1 is shown in a popup anchored to the menu, type 2 shows
 * itself; other types are not shown.
 */
public final class StoreBubble {
    public final String content;
    public final int type;

    public StoreBubble(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public final String getContent() {
        return content;
    }

    public final int getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreBubble)) {
            return false;
        }
        StoreBubble that = (StoreBubble) other;
        // content may be null, and two null contents count as equal.
        return type == that.type && (content == null ? that.content == null : content.equals(that.content));
    }

    @Override
    public int hashCode() {
        // Example: null content with type 2 hashes to 0 * 31 + 2 = 2.
        return (content != null ? content.hashCode() : 0) * 31 + type;
    }

    @Override
    public String toString() {
        return "StoreBubble(content=" + content + ", type=" + type + ")";
    }
}
