package com.lorvodex.welcome.background;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.widgets.ImageParams;
import login.core.model.ImageItem;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.lorvodex.login.R;
import com.lorvodex.widgets.XYImageView;

import java.util.List;

import com.facebook.common.executors.UiThreadImmediateExecutorService;

public final class WelcomeBackgroundAdapter extends RecyclerView.Adapter<WelcomeBackgroundAdapter.ViewHolder> {
    public List<ImageItem> items;

    public void onBindViewHolder(ViewHolder holder, int position) {
        final int index = position % this.items.size();
        final ImageItem item = this.items.get(index);
        if (item.getResId() > 0) {
            DataSource dataSource = Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(Uri.parse("res:///" + item.getResId())), null);
            dataSource.subscribe(new ImageLoadCallback(holder, item), UiThreadImmediateExecutorService.getInstance());
        } else {
            boolean notEmpty;
            int useLocalFile;
            String url;
            if (item.getImgPath().length() > 0) {
                notEmpty = true;
            } else {
                notEmpty = false;
            }

            useLocalFile = notEmpty ? '\u0001' : 0;
            if (useLocalFile != 0) {
                url = "file://" + item.getImgPath();
            } else {
                url = item.getImgUrl();
            }

            XYImageView imageView = (XYImageView)holder.itemView.findViewById(R.id.bgImage);
            ImageParams params = new ImageParams(url, 0, 0, null, 0, 0, null, 0, 0.0F, 510, null);
            imageView.applyImageInfo(params, null);
        }

        if (position == 0) {
            XYImageView firstImageView = (XYImageView)holder.itemView.findViewById(R.id.bgImage);
            firstImageView.setAspectRatio((float)item.getWidth() / (float)item.getHeight() * 2);
        } else {
            XYImageView otherImageView = (XYImageView)holder.itemView.findViewById(R.id.bgImage);
            otherImageView.setAspectRatio((float)item.getWidth() / (float)item.getHeight());
        }

        XYImageView bgImage = (XYImageView)holder.itemView.findViewById(R.id.bgImage);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView textView = (TextView)holder.itemView.findViewById(R.id.bgText);
        String positionText = String.valueOf(position);
        textView.setText(positionText + ' ' + index);
    }

    // 返回极大值以实现循环展示
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.login_welcome_background_item, parent, false);
        return new ViewHolder(view);
    }

    public final List<ImageItem> getItems() {
        return this.items;
    }

    public final void setItems(List<ImageItem> items) {
        this.items = items;
    }

    public WelcomeBackgroundAdapter(List<ImageItem> list) {
        super();
        this.items = list;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder( View itemView) {
            super(itemView);
        }
    }
}
