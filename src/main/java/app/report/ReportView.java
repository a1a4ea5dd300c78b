/*
 * Defines what a report screen offers its caller: the host activity, refresh and submit-button
 * state, image and reason lists with a selected position, upload progress, and toast messages.
 */
package app.report;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvodex.entities.ReportContent;

import java.util.ArrayList;

public interface ReportView {
    AppCompatActivity getActivity();

    void setRefreshing(boolean refreshing);

    void setSubmitEnabled(boolean enabled);

    void showImages(ArrayList<ReportContent> images);

    void showProgress(int progress);

    void showReasons(ArrayList<ReportContent> reasons, int position);

    void showToast(String message);
}
