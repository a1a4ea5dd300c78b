/*
 * Callback with the same arguments as AdapterView's item click, used for rows of list dialogs.
 */
package app.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Told which row of a list dialog was tapped.
 */
public interface ItemClickListener {

    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
