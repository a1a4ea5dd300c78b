/*
 * Callbacks the report binders use to pass category clicks, image slot clicks (index -1 for the
 * add button) and text edits back.
 */
package report.listener;

import com.lorvodex.entities.ReportContent;

import app.core.model.ReportItem;

public interface ReportListener {
    /**
     * 点击类别
     */
    void onTypeClick(int position, ReportItem data);
    /**
     * 点击图片
     */
    void onImageClick(int index, int position, ReportContent data);
    /**
     * 文字填写
     */
    void onTextChanged(String text, int position, ReportContent data);
}
