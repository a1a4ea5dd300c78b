/*
 * A popup list dialog built on PopupDialog, made of an optional title, a divider, a ListView of
 * MenuItem rows and a separate cancel button. The constructor turns the string array into
 * icon-less MenuItems and prepares a slide-up layout animation. createContentView creates the bare
 * views, and initContent then dereferences them, so it depends on createContentView having run
 * first. initContent styles the views from the public fields, installs the adapter and forwards
 * row taps to itemClickListener. The setters only change fields and return this; their values are
 * read in initContent, so changes made afterwards do not reach views that are already styled.
 */
package app.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.base.PopupDialog;

import com.lorvodex.xhstheme.R;

import java.util.ArrayList;

import l.f0.w1.skin.ThemeUtils;

/**
 * 列表弹出框
 */
public class ListDialog extends PopupDialog<ListDialog> {
    // 标题相关变量
    public int titleBackgroundColor = R.color.xhsTheme_colorWhite;
    /**
     * Color fields hold resource ids that are resolved through ThemeUtils.getSkinColor when
     * applied. Heights and radii are in dp and converted with DimenUtils.dpToPx, while text sizes
     * are applied in sp.
     */
    public String titleText = "示例应用弹框样式";
    public float titleHeight = 48f;
    public int titleTextColor = R.color.xhsTheme_colorGrayLevel3;
    public float titleTextSize = 17.5f;
    public TextView titleView;
    public View divider;
    // 列表相关变量
    public ListView listView;
    public int listBackgroundColor = R.color.xhsTheme_colorWhite;
    public int dividerColor = R.color.xhsTheme_colorGrayLevel5;
    /**
     * Converted to pixels and used both for the divider under the title and for the list's row
     * divider.
     */
    public float dividerHeight = 0.8f;
    public int borderColor = R.color.xhsTheme_colorGrayLevel4;
    public int itemTextColor = R.color.xhsTheme_colorNaviBlue;
    public float itemTextSize = 17;
    public float itemHeight = 48;
    // 按钮变量
    public TextView cancelButton;
    /**
     * Used for the title's top corners, the list background, the cancel button and every row
     * background.
     */
    public float cornerRadius = 5f;
    // 列表adapter
    public BaseAdapter adapter;
    // 展示内容的list
    public ArrayList<MenuItem> items = new ArrayList<MenuItem>();
    // 点击监听
    public ItemClickListener itemClickListener;
    // 是否展示标题
    public boolean showTitle = true;
    // 列表弹出框动画控制
    public LayoutAnimationController layoutAnimation;
    //取消按钮文字
    public String cancelText ="取消";
    //取消按钮的颜色
    public int cancelTextColor=R.color.xhsTheme_colorNaviBlue;
    //取消按钮的文字大小
    public float cancelTextSize=17;

    /**
     * 构造方法，初始化的时候设置一些属性
     */
    public ListDialog(Context context, String[] list, View animateView) {
        // items is replaced here, and each label gets icon 0, so rows built from this constructor
        // show no icon.
        super(context, animateView);
        items = new ArrayList<MenuItem>();
        int size = list.length;
        for (int i = 0; i < size; i++) {
            MenuItem item = new MenuItem(list[i], 0);
            items.add(item);
        }
        // The controller is built once here and attached to the list in initContent.
        initAnimation();
    }

    /**
     * 设置标题
     */
    public ListDialog setTitleText(String text) {
        this.titleText = text;
        return this;
    }
    /**
     * Unlike the other setters it returns nothing, so it cannot be used in a setter chain.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener= itemClickListener;
    }
    public ListDialog setCancelTextSize(float cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
        return this;
    }

    public ListDialog setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    /**
     * 是否展示标题
     */
    public ListDialog setShowTitle(boolean show) {
        this.showTitle = show;
        return this;
    }

    @Override
    public void initContent() {
        // Computed once in pixels and reused for every rounded shape below.
        float radius = DimenUtils.dpToPx(context, cornerRadius);
        // 设置title
        titleView.setHeight(DimenUtils.dpToPx(context, titleHeight));
        // The first four values are the radius and the last four are zero, the reverse of the
        // list's array when a title is shown, so the title and list together form one rounded
        // block.
        titleView.setBackgroundDrawable(DimenUtils.createRoundedDrawable(ThemeUtils.getSkinColor(titleBackgroundColor),
                new float[]{radius, radius, radius, radius, 0, 0, 0, 0}));
        titleView.setText(titleText);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        titleView.setTextColor(ThemeUtils.getSkinColor(titleTextColor));
        // The title and divider are hidden together, and the list background further down switches
        // its corner pattern to match.
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);

        // 设置list和title中间的分割线
        divider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                DimenUtils.dpToPx(context, dividerHeight)));
        divider.setBackgroundColor(ThemeUtils.getSkinColor(dividerColor));
        divider.setVisibility(showTitle ? View.VISIBLE : View.GONE);

        cancelButton.setHeight(DimenUtils.dpToPx(context, itemHeight));
        cancelButton.setText(this.cancelText);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.cancelTextSize);
        cancelButton.setTextColor(ThemeUtils.getSkinColor(this.cancelTextColor));
        // The 1 and 0 fill the same slots the adapter uses for item count and position, styling
        // the cancel button like the only row of a one-row list.
        cancelButton.setBackgroundDrawable(DimenUtils.createBorderDrawable(radius,
                ThemeUtils.getSkinColor(listBackgroundColor), ThemeUtils.getSkinColor(
                        borderColor), 1, 0));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only dismisses; itemClickListener is not called for cancel.
                dismiss();
            }
        });

        listView.setDivider(new ColorDrawable(ThemeUtils.getSkinColor(dividerColor)));
        listView.setDividerHeight(DimenUtils.dpToPx(context, dividerHeight));
        // With a title, only the last four radius values are set, so the list is square where it
        // meets the title; without a title, a single radius rounds every corner.
        if (showTitle) {
            listView.setBackgroundDrawable(DimenUtils.createRoundedDrawable(ThemeUtils
                            .getSkinColor(listBackgroundColor),
                    new float[]{0, 0, 0, 0, radius, radius, radius, radius}));
        } else {
            listView.setBackgroundDrawable(DimenUtils.createRoundedDrawable(ThemeUtils
                    .getSkinColor(listBackgroundColor), radius));
        }
        // An adapter assigned before initContent runs is kept; otherwise the default ItemAdapter
        // over items is used.
        if (adapter == null) {
            adapter = new ItemAdapter(context);
        }
        // 设置list的adapter
        listView.setAdapter(adapter);
        // 设置list的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps do not dismiss the dialog, and position indexes items.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });

        // 设置列表动画
        listView.setLayoutAnimation(layoutAnimation);
    }

    @Override
    public View createContentView() {
        // Only creates and adds the views with their fixed layout; colors, text and heights are
        // left to initContent.
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.TRANSPARENT);


        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(DimenUtils.dpToPx(context, 10f), DimenUtils.dpToPx(context, 5f),
                DimenUtils.dpToPx(context, 10f), DimenUtils.dpToPx(context, 5f));
        // The title sits 20 dp below the top of the container.
        LayoutParams lp1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lp1.topMargin = DimenUtils.dpToPx(context, 20f);
        contentView.addView(titleView, lp1);

        divider = new View(context);
        contentView.addView(divider);


        listView = new ListView(context);
        // Weight 1 lets the list take the leftover height in the vertical container, while the
        // title and cancel button keep their natural size.
        listView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1));
        // A transparent cache hint and selector, no fading edge and no scrollbar stop the list
        // from drawing its own effects over the row backgrounds.
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setFadingEdgeLength(0);
        listView.setVerticalScrollBarEnabled(false);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        contentView.addView(listView);

        cancelButton = new TextView(context);
        cancelButton.setGravity(Gravity.CENTER);

        LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // 7 dp margins above and below set the cancel button apart from the list.
        lp2.topMargin=DimenUtils.dpToPx(context,7f);
        lp2.bottomMargin=DimenUtils.dpToPx(context,7f);
        cancelButton.setLayoutParams(lp2);
        contentView.addView(cancelButton);



        return contentView;
    }

    /**
     * 设置列表选项字体大小
     */
    public ListDialog setItemTextSize(float textSize) {
        this.itemTextSize = textSize;
        return this;
    }

    /**
     * 设置列表选项字体颜色
     */
    public ListDialog setItemTextColor(int textColor) {
        this.itemTextColor = textColor;
        return this;
    }

    /**
     * 设置标题字体大小
     */
    public ListDialog setTitleTextSize(float textSize) {
        this.titleTextSize = textSize;
        return this;
    }

    /**
     * 设置列表背景颜色
     */
    public ListDialog setListBackgroundColor(int color) {
        this.listBackgroundColor = color;
        return this;
    }

    /**
     * 设置标题背景颜色
     */
    public ListDialog setTitleBackgroundColor(int color) {
        this.titleBackgroundColor = color;
        return this;
    }

    /**
     * 设置标题字体颜色
     */
    public ListDialog setTitleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    // 初始化列表动画
    public final void initAnimation() {
        // The from-Y value of 6.0 RELATIVE_TO_SELF starts each row six of its own heights below
        // its final place, and it slides up to 0 with no horizontal move; for example, a 48 dp row
        // starts 288 dp lower.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 6.0f,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setDuration(350);
        // The controller's 0.12 delay is a fraction of the 350 ms duration, so each row starts
        // about 42 ms after the one before it, on top of this 150 ms offset.
        translateAnimation.setStartOffset(150);
        layoutAnimation = new LayoutAnimationController(translateAnimation, 0.12f);
        layoutAnimation.setInterpolator(new DecelerateInterpolator());
    }


    public class ItemAdapter extends BaseAdapter {
        public Context context;

        public ItemAdapter(Context context) {
            this.context = context;
        }

        /**
         * The row count follows items at the time the list asks for it.
         */
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            // No item object is exposed; getView reads items directly by position.
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a new row on every call and ignores convertView, so no row views are reused.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuItem menuItem = items.get(position);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);

            ImageView iv = new ImageView(context);
            // 15 dp of right padding separates the icon from the text.
            iv.setPadding(0, 0, DimenUtils.dpToPx(context, 15f), 0);
            layout.addView(iv);

            TextView tv = new TextView(context);
            tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ThemeUtils.getSkinColor(itemTextColor));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize);
            tv.setHeight(DimenUtils.dpToPx(context, itemHeight));
            layout.addView(tv);

            float radius = DimenUtils.dpToPx(context, cornerRadius);
            // With a title, createItemDrawable gets a flag that is true only for the last row.
            // Without a title, createBorderDrawable gets the count and the position, for example 3
            // and 2 for the last of three rows.
            if (showTitle) {
                layout.setBackgroundDrawable(DimenUtils.createItemDrawable(radius,
                        Color.TRANSPARENT, ThemeUtils.getSkinColor(borderColor),
                        position == items.size() - 1));
            } else {
                layout.setBackgroundDrawable(DimenUtils.createBorderDrawable(radius,
                        Color.TRANSPARENT, ThemeUtils.getSkinColor(borderColor), items.size(),
                        position));
            }
            iv.setImageResource(menuItem.iconRes);
            tv.setText(menuItem.text);
            // A zero icon resource hides the icon view, which holds for every row the constructor
            // creates.
            iv.setVisibility(menuItem.iconRes == 0 ? View.GONE : View.VISIBLE);
            return layout;
        }
    }

}
