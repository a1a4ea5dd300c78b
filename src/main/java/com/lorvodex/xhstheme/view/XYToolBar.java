/*
 * Extends Toolbar with a horizontally centred title area, a left button that is either the
 * navigation icon or a text view, a right menu item, and a one-pixel line along the bottom edge.
 * Left and right settings are first recorded in ItemConfig objects. The right ones reach the menu
 * only after bindRightMenuItem finds the item with id right_btn; before that, the right setters
 * only update rightConfig. onFinishInflate inflates the default title and makes it customView.
 * onMeasure and onLayout then size that view with 100dp reserved and centre it over the full
 * height. While attached, the toolbar listens for skin changes, which recolour the bottom line.
 */
package com.lorvodex.xhstheme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorvodex.xhstheme.R;

import skin.settings.SkinManager;
import l.f0.w1.skin.SpanBuilder;
import l.f0.w1.skin.ThemeUtils;
import l.f0.w1.skin.TitleStyler;

public class XYToolBar extends Toolbar implements SkinManager.SkinChangeListener {
    /**
     * 右侧按钮
     */
    public ItemConfig rightConfig = new ItemConfig();
    /**
     * 左侧按钮
     */
    public ItemConfig leftConfig = new ItemConfig();
    /**
     * 标题栏自定义view
     */
    public View customView;
    /**
     * 默认标题样式
     */
    public TextView titleView;
    /**
     * Null until bindRightMenuItem runs. Each right setter checks it, and while it is null only
     * rightConfig changes, to be applied when the item is bound.
     */
    public MenuItem rightMenuItem;

    /**
     * Created in every constructor through initPaint, so dispatchDraw can use it without a null
     * check.
     */
    public Paint bottomLinePaint;

    public boolean showBottomLines = true;

    public XYToolBar(Context context) {
        super(context);
        initPaint();
    }

    public XYToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public XYToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Builds a text view inside a FrameLayout and stores the frame as rightConfig.customView. The
     * text view itself, not the frame, is returned and set as the action view of an already bound
     * item. If the item is not bound yet, the frame is applied later through applyMenuItemConfig.
     * The title is coloured by a span whose colour ThemeUtils resolves from rightBtnColor.
     */
    public View createRightTextButton(boolean visible, CharSequence title, int rightBtnColor, Runnable action) {
        FrameLayout frameLayout = new FrameLayout(getContext());

        TextView textView = new TextView(this.getContext());
        textView.setText(new SpanBuilder(title, new ForegroundColorSpan(ThemeUtils.getColor(rightBtnColor))));
        textView.setGravity(Gravity.CENTER);
        // The dimension resource is read in pixels, so COMPLEX_UNIT_PX keeps it from being scaled
        // again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.xhs_theme_text_15));
        int paddingTB = ThemeUtils.dpToPx(8.0F);
        int paddingLR = ThemeUtils.dpToPx(10.0F);
        textView.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
        FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tvParams.rightMargin = ThemeUtils.dpToPx(8.0F);
        frameLayout.addView(textView, tvParams);

        rightConfig.visible = visible;
        rightConfig.customView = frameLayout;
        textView.setBackgroundResource(R.drawable.bg_transparent);
        if (rightMenuItem != null) {
            updateRightItemState(visible);
            rightMenuItem.setActionView(textView);
        }
        // action is captured and run on each click; a null action fails only when clicked.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
        return textView;
    }

    /**
     * 禁用long click
     */
    public void disableMenuItemLongClick() {
        // Deferred with post so the lookup runs on a later UI-thread pass. Items for which no view
        // is found by item id are skipped.
        post(new Runnable() {
            @Override
            public void run() {
                Menu menu = getMenu();
                int count = menu.size();
                for (int i = 0; i < count; i++) {
                    MenuItem item = menu.getItem(i);
                    View v = findViewById(item.getItemId());
                    if (v != null)
                        v.setLongClickable(false);
                }
            }
        });
    }

    /**
     * Applies one form in priority order: a custom view, then a non-zero icon resource, then the
     * title. Visibility is routed through updateRightItemState, which acts on rightMenuItem
     * whatever item is passed. An empty title also disables rightMenuItem.
     */
    public void applyMenuItemConfig(MenuItem item, ItemConfig config) {
        if (config == null || item == null) {
            return;
        }
        // Posted, so the enabled and visible state lands after the view, icon or title below has
        // been set.
        updateRightItemState(config.visible);
        View view = config.customView;
        if (view != null) {
            item.setActionView(view);
        } else if (config.iconRes != 0) {
            Drawable drawable = getResources().getDrawable(config.iconRes);
            item.setIcon(drawable);
        } else {
            if (TextUtils.isEmpty(config.title)) {
                rightMenuItem.setEnabled(false);
            }
            item.setTitle(config.title);
        }
    }

    /**
     * Needs titleView, which is set only in onFinishInflate. customView is reused when it is
     * already a FrameLayout; otherwise a new frame with 50dp side margins is added and becomes
     * customView. The frame is cleared first, so each call leaves just the given view, centred
     * with 10dp margins.
     */
    public void attachCenterView(View view) {
        titleView.setVisibility(GONE);
        FrameLayout frameLayout;
        if (customView != null && customView instanceof FrameLayout) {
            frameLayout = (FrameLayout) customView;
        } else {
            frameLayout = new FrameLayout(getContext());
            // Toolbar's LayoutParams extend MarginLayoutParams, which onMeasure relies on when it
            // casts customView's params.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.leftMargin = ThemeUtils.dpToPx(50.0F);
            lp.rightMargin = ThemeUtils.dpToPx(50.0F);
            addView(frameLayout, lp);
        }
        frameLayout.removeAllViews();
        customView = frameLayout;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        lp.leftMargin = ThemeUtils.dpToPx(10.0F);
        lp.rightMargin = ThemeUtils.dpToPx(10.0F);
        frameLayout.addView(view, lp);
    }

    public static MenuItem getRightMenuItem(XYToolBar toolbar) {
        return toolbar.rightMenuItem;
    }

    /**
     * Enabled and visible always change together, on a later UI-thread pass. If the item is not
     * bound when the runnable runs, the value survives only in rightConfig, for bindRightMenuItem
     * to apply.
     */
    public void updateRightItemState(final boolean visible) {
        this.post(new Runnable() {
            @Override
            public void run() {
                try {
                    getRightMenuItem(XYToolBar.this).setEnabled(visible);
                    getRightMenuItem(XYToolBar.this).setVisible(visible);
                } catch (Throwable e) {
                    // 右侧菜单项可能尚未绑定
                }
            }
        });
    }

    /**
     * @param visible 是否可见
     * @param iconRes 图标资源id
     */
    public void setLeftIcon(boolean visible, int iconRes) {
        // The id is stored even when hidden, so setLeftBtn(true) can show it later.
        leftConfig.iconRes = iconRes;
        if (visible) {
            setNavigationIcon(ThemeUtils.getDrawable(leftConfig.iconRes));
        } else {
            setNavigationIcon(null);
        }
    }

    /**
     * rightConfig.title is used by applyMenuItemConfig only when rightConfig has neither a custom
     * view nor an icon.
     */
    public void setRightTitle(boolean visible, CharSequence title) {
        rightConfig.visible = visible;
        rightConfig.title = title;
        if (rightMenuItem != null) {
            rightMenuItem.setTitle(title);
            updateRightItemState(visible);
        }
    }

    /**
     * Holds one side's intended state until it can be applied. In applyMenuItemConfig, customView
     * outranks iconRes, which outranks title. visible starts false, and an iconRes of 0 means no
     * icon.
     */
    public class ItemConfig {

        public boolean visible;   // 是否可见
        public CharSequence title = "";
        public int iconRes;
        public View customView;

    }

    /**
     * 将左侧按钮替换为文字按钮
     *
     * @param visible 是否可见
     * @param text    文本
     */
    public void setLeftText(boolean visible, CharSequence text, Runnable onClickListener) {
        // Swaps the navigation icon for a text view with id xhs_theme_tv_left. An existing view
        // with that id is reused if it is a TextView; otherwise it is removed and a new one is
        // made. Repeated calls update one view rather than stacking new ones, and each call
        // replaces the click listener.
        setNavigationIcon(null);
        //设置文字

        TextView textView;
        View view = findViewById(R.id.xhs_theme_tv_left);
        if (view == null) {
            textView = new TextView(getContext());
        } else if (view instanceof TextView) {
            textView = (TextView) view;
        } else {
            removeView(view);
            textView = new TextView(getContext());
        }

        textView.setText(text);
        textView.setBackgroundResource(R.drawable.bg_transparent);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.run();
            }
        });
        textView.setId(R.id.xhs_theme_tv_left);
        textView.setGravity(Gravity.CENTER);
        //padding从左上右下顺时针开始
        int padding = ThemeUtils.dpToPx(12.0F);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.xhs_theme_text_15));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // A reused view already has a parent, and adding it again would throw, so only a new view
        // is inserted at index 0.
        if (textView.getParent() == null) {
            addView(textView, 0, lp);
        }
        // Recorded so setLeftBtn toggles this view instead of the navigation icon while it stays
        // attached.
        leftConfig.customView = textView;
        textView.setVisibility(visible ? VISIBLE : GONE);

    }

    /**
     * The colour is resolved once here and is changed afterwards only by onSkinChange.
     */
    public final void initPaint() {
        bottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomLinePaint.setColor(ThemeUtils.getColor(R.color.xhsTheme_colorGrayLevel5));
        bottomLinePaint.setStrokeWidth(1);
        bottomLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * The view is set before visibility is posted. If the item is not bound yet, the view waits in
     * rightConfig.
     */
    public void setRightActionView(boolean visible, View v) {
        rightConfig.visible = visible;
        rightConfig.customView = v;
        if (rightMenuItem != null) {
            rightMenuItem.setActionView(v);
            updateRightItemState(visible);
        }
    }

    /**
     * @param visible 是否可见
     * @param iconRes 图标资源id
     */
    public void setRightIcon(boolean visible, int iconRes) {

        // A bound item gets the id at once and its long-click suppression is posted again;
        // otherwise the id waits in rightConfig.
        rightConfig.visible = visible;
        rightConfig.iconRes = iconRes;
        if (rightMenuItem != null) {
            updateRightItemState(visible);
            rightMenuItem.setIcon(iconRes);
            disableMenuItemLongClick();
        }

    }

    /**
     * @param visible   是否可见
     * @param iconResId 目标显示图标
     * @description 将左边原始文字按钮替换为图标按钮
     */
    public void replaceLeftWithIcon(boolean visible, int iconResId) {
        // Only a text button found by id is removed. leftConfig.customView still refers to it, but
        // setLeftBtn checks its parent and so falls back to the stored icon.
        View viewById = findViewById(R.id.xhs_theme_tv_left);
        if (viewById != null) {
            removeView(viewById);
        }
        leftConfig.iconRes = iconResId;
        if (visible) {
            setNavigationIcon(ThemeUtils.getDrawable(iconResId));
        } else {
            setNavigationIcon(null);
        }
    }

    /**
     * Must run after a menu holding right_btn is inflated; otherwise findItem gives null and
     * applyMenuItemConfig returns without effect. Applying rightConfig replays settings made
     * before binding. Because visible starts false, binding before any right setter leaves the
     * item disabled and hidden.
     */
    public void bindRightMenuItem() {
        rightMenuItem = getMenu().findItem(R.id.right_btn);
        post(new Runnable() {
            @Override
            public void run() {
                // Long click is disabled only once a view with the item's id exists in the
                // hierarchy.
                if (findViewById(R.id.right_btn) != null) {
                    disableMenuItemLongClick();
                }
            }
        });
        applyMenuItemConfig(rightMenuItem, rightConfig);

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //默认标题栏
        LayoutInflater.from(getContext()).inflate(R.layout.xhs_theme_toolbar_title, this, true);
        // The default title becomes customView, which gives a toolbar inflated from XML a non-null
        // customView for onMeasure and onLayout. onFinishInflate does not run for a toolbar built
        // in code.
        titleView = (TextView) findViewById(R.id.tv_title);
        TitleStyler.applyStyle(titleView);
        customView = titleView;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showBottomLines) {
            // Drawn after the children, so the line sits over them. The line runs at the last
            // pixel row: for a 168px-tall toolbar, y is 167, from x 0 to the measured width.
            float stopX = this.getMeasuredWidth();
            float stopY = this.getMeasuredHeight() - 1;
            canvas.drawLine(0, stopY, stopX, stopY, bottomLinePaint);
        }
    }

    public int getDefaultMenu() {
        return R.menu.xhs_theme_main;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so the skin manager holds this toolbar only
        // while it is in a window.
        SkinManager.getInstance(getContext()).addSkinChangeListener(this);
    }


    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SkinManager.getInstance(getContext()).removeSkinChangeListener(this);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after Toolbar's own layout and replaces customView's position. The view is centred
        // over the full width, ignoring the navigation and menu areas and its margins, and given
        // the full height. Example: toolbar 1080 wide, customView 400 wide gives left 340 and
        // right 740.
        if (customView.getVisibility() != GONE) {
            int left = (getMeasuredWidth() - customView.getMeasuredWidth()) / 2;

            customView.layout(left, 0, left + customView.getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Remeasures customView after Toolbar has measured it, and the cast needs margin-capable
        // params. With 100dp passed as padding, a MATCH_PARENT or WRAP_CONTENT width is capped at
        // the parent width minus 100dp; if 100dp is 275px, a 1080px spec leaves 805px. Height gets
        // no padding.
        MarginLayoutParams lp = (MarginLayoutParams) customView.getLayoutParams();
        int width = getChildMeasureSpec(widthMeasureSpec, ThemeUtils.dpToPx(100.0F), lp.width);
        int height = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
        customView.measure(width, height);
    }

    @Override
    public void onSkinChange(SkinManager skinManager, int oldSkin, int newSkin) {
        // Only the line colour changes here; dispatchDraw uses it from its next run.
        if (bottomLinePaint != null)
            bottomLinePaint.setColor(ThemeUtils.getColor(R.color.xhsTheme_colorGrayLevel4));
    }

    /**
     * 隐藏默认标题栏并使用自定义布局
     */
    public void setCustomView(int layoutId) {
        // Hides the current customView but does not replace it. onMeasure still measures the
        // hidden view and onLayout skips it, while Toolbar's own rules lay out the inflated
        // layout.
        customView.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    /**
     * Same as the layout-id form, but adds the given view with default layout params.
     */
    public void setCustomView(View view) {
        customView.setVisibility(GONE);
        addView(view);

    }

    /**
     * 设置默认标题
     */

    public void setTitle(CharSequence title) {
        // Overrides Toolbar's setTitle, so text goes only to the inflated title view. The null
        // check covers a toolbar that was never inflated.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitle(int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    public void setTitleMargin(int margin) {
        // margin is in dp and is applied as left and right padding, so 16 gives 16dp on each side.
        // requestLayout lets the new padding change the measured width.
        titleView.setPadding(ThemeUtils.dpToPx(margin), 0, ThemeUtils.dpToPx(margin), 0);
        titleView.requestLayout();
        titleView.postInvalidate();
    }

    /**
     * 设置左侧按钮可见性
     */
    public void setLeftBtn(boolean show) {
        // A text button counts only while it is still attached. Once it is detached, for example
        // by replaceLeftWithIcon, visibility falls back to the stored icon id.
        if (leftConfig.customView != null && leftConfig.customView.getParent() != null) {
            leftConfig.customView.setVisibility(show ? VISIBLE : GONE);
        } else {
            if (show) {
                setNavigationIcon(ThemeUtils.getDrawable(leftConfig.iconRes));
            } else {
                setNavigationIcon(null);
            }
        }

    }

    /**
     * Removes the text button from whatever parent holds it, then always shows the icon; this form
     * takes no visibility argument.
     */
    public void setLeftBtn(int drawableId) {

        View view = this.findViewById(R.id.xhs_theme_tv_left);

        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
        leftConfig.iconRes = drawableId;
        setNavigationIcon(ThemeUtils.getDrawable(leftConfig.iconRes));
    }

    /**
     * 设置右侧按钮可见性
     */
    public void setRightVisible(boolean show) {
        // When the item is not bound, only rightConfig.visible changes, for bindRightMenuItem to
        // apply. When it is bound, the action view, if any, is also toggled directly.
        rightConfig.visible = show;
        if (rightMenuItem != null) {
            updateRightItemState(show);
            View v = rightMenuItem.getActionView();
            if (v != null) {
                v.setVisibility(show ? VISIBLE : GONE);
                return;
            }
        }
    }

    /**
     * postInvalidate may be called off the UI thread; dispatchDraw reads the flag on the next
     * draw.
     */
    public void setShowBottomLines(boolean showBottomLines) {
        this.showBottomLines = showBottomLines;
        postInvalidate();
    }
}
