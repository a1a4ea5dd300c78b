/*
 * A plain model with empty defaults. The no-argument constructor serves Gson and the other serves
 * code that builds items itself. getContents replaces a null list in place, so callers can iterate
 * without a check.
 */
package app.core.model;

import java.util.ArrayList;

import com.lorvodex.entities.ReportContent;

/**
 * One report reason, read with Gson from the ReportConfig.json asset or the danmaku report API. A
 * reason with a next level opens the detail page, which shows its contents (text, text area and
 * image rows).
 */
public class ReportItem {
    public String name = "";
    public String type = "";
    public boolean hasNext;
    public ArrayList<ReportContent> contents = new ArrayList<>();

    public ReportItem() {
    }

    public ReportItem(String name, String type, boolean hasNext, ArrayList<ReportContent> contents) {
        this.name = name;
        this.type = type;
        this.hasNext = hasNext;
        // The given list is stored as is, not copied, and may be null.
        this.contents = contents;
    }

    public final String getName() {
        return name;
    }

    public final String getType() {
        return type;
    }

    public final boolean getHasNext() {
        return hasNext;
    }

    /**
     * Never null, also when the JSON has no contents.
     */
    public final ArrayList<ReportContent> getContents() {
        // A null from the four-argument constructor or from a JSON null becomes a new empty list
        // stored in the field, so later calls return that same list.
        if (contents == null) {
            contents = new ArrayList<>();
        }
        return contents;
    }

    @Override
    public String toString() {
        // Prints the contents field directly, without going through getContents.
        return "ReportItem(name=" + name + ", type=" + type + ", hasNext=" + hasNext + ", contents=" + contents + ")";
    }
}
