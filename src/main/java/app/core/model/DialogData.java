/*
 * Gson fills the fields by their SerializedName keys. The default constructor runs first, so a
 * missing key keeps its empty string, or 0 for type, while an explicit JSON null sets a string to
 * null.
 */
package app.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A server-pushed in-app dialog as it arrives over the long link: type 0 shows the dialog of the
 * named business with its JSON data, type 1 opens the (URL-encoded) url in a web page.
 */
public class DialogData {
    @SerializedName("type")
    public int type;
    @SerializedName("biz_name")
    public String bizName = "";
    @SerializedName("url")
    public String url = "";
    @SerializedName("biz_json_data")
    public String bizJsonData = "";

    public int getType() {
        return type;
    }

    public String getBizName() {
        return bizName;
    }

    public String getUrl() {
        return url;
    }

    public String getBizJsonData() {
        return bizJsonData;
    }
}
