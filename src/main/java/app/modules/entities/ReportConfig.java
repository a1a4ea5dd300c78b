/*
 * Gson-mapped model of the report reasons: each JSON section fills one public field. Each getter
 * returns its field, or a fresh empty list when that field is null.
 */
package app.modules.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.core.model.ReportItem;

/**
 * The report reasons of the ReportConfig.json asset, one list per reported target. A section the
 * file lacks reads as an empty list.
 */
public class ReportConfig {
    /**
     * Gson fills these fields by the JSON keys; a key missing from the file leaves its field null.
     */
    @SerializedName("comment_report")
    public ArrayList<ReportItem> commentReport;
    @SerializedName("note_report")
    public ArrayList<ReportItem> noteReport;
    @SerializedName("user_report")
    public ArrayList<ReportItem> userReport;
    @SerializedName("board_report")
    public ArrayList<ReportItem> boardReport;
    @SerializedName("message_report")
    public ArrayList<ReportItem> messageReport;

    /**
     * Returns a new empty list on every call, so items added to it are not kept and the field
     * stays null.
     */
    private static ArrayList<ReportItem> orEmpty(ArrayList<ReportItem> items) {
        return items != null ? items : new ArrayList<>();
    }

    public final ArrayList<ReportItem> getCommentReport() {
        return orEmpty(commentReport);
    }

    public final ArrayList<ReportItem> getNoteReport() {
        return orEmpty(noteReport);
    }

    public final ArrayList<ReportItem> getUserReport() {
        return orEmpty(userReport);
    }

    public final ArrayList<ReportItem> getBoardReport() {
        return orEmpty(boardReport);
    }

    public final ArrayList<ReportItem> getMessageReport() {
        return orEmpty(messageReport);
    }
}
