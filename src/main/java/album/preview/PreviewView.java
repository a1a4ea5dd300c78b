/*
 * Display callbacks the preview presenter drives, plus the activity it needs for permission
 * requests.
 */
package album.preview;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvodex.xhs.v2.album.entities.ImageBean;

import java.util.ArrayList;

public interface PreviewView {
    void showImage(ImageBean data);

    void showImages(ArrayList<ImageBean> images, int position);

    void showEmpty();

    AppCompatActivity getActivity();

    void showImagesAt(ArrayList<ImageBean> images, int index, int total);
}
