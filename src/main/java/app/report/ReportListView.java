/*
 * Defines what a report list screen exposes: its host activity, showing report items, dismissing
 * itself and toasting a message.
 */
package app.report;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.core.model.ReportItem;

public interface ReportListView {
    AppCompatActivity getActivity();

    void showItems(ArrayList<ReportItem> items);

    void dismiss();

    void showToast(String message);
}
