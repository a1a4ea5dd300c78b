/*
 * Hosts a one-off dialog in an activity so that the dialog can be raised from any context.
 * onCreate reads the intent. In alert mode it takes a parcelled AlertResultBean or assembles one
 * from separate string extras, then shows a pop image, a rich message or a forbid dialog according
 * to the bean's flags. In report mode it routes to the report page. Each dialog's dismiss listener
 * is this activity, so closing the dialog finishes the activity.
 */
package com.lorvodex.xhs.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.base.BaseActivity;
import com.lorvodex.xhs.model.entities.AlertResultBean;

import app.validate.dialog.DismissDialogTask;
import app.validate.dialog.ShowDialogTask;
import app.image.util.ImageLoader;
import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;
import app.util.ScreenUtils;
import app.widget.dialog.DialogAction;
import app.widget.dialog.TipDialog;
import lib.base.widgets.dialog.animation.preset.DialogDismissAnimation;
import lib.base.widgets.dialog.animation.preset.DialogShowAnimation;
import com.facebook.drawee.drawable.ScalingUtils;

@SuppressWarnings("deprecation")
public class DialogProxyActivity extends BaseActivity implements DialogInterface.OnDismissListener {


    public String alertMsg;
    public String alertLink;
    public String reportId;
    public String alertTitle;
    public boolean alertMode = false;
    public AlertResultBean alertBean;

    /**
     * 弹窗
     */
    public static void start(Context context, AlertResultBean bean) {
        // NEW_TASK lets callers pass a non-activity context. The boolean extra forces alert mode,
        // so the parcelled bean is read in onCreate.
        Intent starter = new Intent(context, DialogProxyActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("alert_bean", bean);
        starter.putExtra("key_is_alert_dialog", true);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super so that neither this activity's entry nor its exit shows a window
        // transition, leaving only the dialog visible.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        alertMode = getIntent().getBooleanExtra("key_is_alert_dialog", false);
        boolean isReportDialog = getIntent().getBooleanExtra("report_dialog", false);
        disableSwipeBack();
        if (alertMode) {
            alertMsg = getIntent().getStringExtra("alert_msg");
            alertLink = getIntent().getStringExtra("alert_link");
            alertTitle = getIntent().getStringExtra("alert_title");
            alertBean = getIntent().getParcelableExtra("alert_bean");
            // Fallback for callers that sent separate strings. The type becomes "alert" only when
            // a message exists, and stays null otherwise.
            if (alertBean == null) {
                alertBean = new AlertResultBean();
                alertBean.type = TextUtils.isEmpty(alertMsg) ? null : "alert";
                alertBean.msg = alertMsg;
                alertBean.title = alertTitle;
                alertBean.link = alertLink;
            }
            // Unusable beans, and beans matching none of the three dialog kinds, end the activity
            // at once, so an empty activity is never left on screen.
            if (!alertBean.isAvailable()) {
                finish();
                return;
            }
            if (alertBean.isPop()) {
                showPopDialog();
            } else if (alertBean.isRichMessage()) {
                showRichMessageDialog();
            } else if (alertBean.isForbid()) {
                showForbidDialog();
            } else {
                finish();
            }
        } else if (isReportDialog) {
            reportId = getIntent().getStringExtra("report_discovery_id");
            openReport();
        }
    }

    /**展示账号被封停的弹框信息*/
    public final void showForbidDialog() {
        // A two-button tip dialog built from the bean's title and message. It carries two actions,
        // two button colors and two button texts (cancel and contact us), matching the button
        // count of 2. It is registered with the skin manager before being shown.
        final TipDialog dialog = new TipDialog(DialogProxyActivity.this);
        dialog.setActions(new DialogAction[]{new DismissDialogTask(dialog), new ShowDialogTask(this, dialog)});
        dialog.setButtonCount(2);
        dialog.setContent(alertBean.msg);
        dialog.setTitleText(alertBean.title);
        dialog.setShowAnimation(new DialogShowAnimation());
        dialog.setDismissAnimation(new DialogDismissAnimation());
        dialog.setAutoDismiss(false);
        dialog.setContentTextColor(ThemeUtils.getSkinColor(R.color.widgets_xhs_gray_dark));
        dialog.setButtonTextColors(new int[]{ThemeUtils.getSkinColor(R.color.xhsTheme_colorNaviText), ThemeUtils.getSkinColor(R.color.xhsTheme_colorRed)});
        dialog.setButtonTexts(new String[]{getString(R.string.xhsEditProfile_cancel), getString(R.string.contact_us)});

        SkinManager.getInstance().attachDialog(dialog);
        dialog.show();
        // Registered after show(), so the activity finishes when this dialog closes.
        dialog.setOnDismissListener(this);
    }

    /**
     * A 260 dp wide, centered card. The background and header images are hidden when their URLs
     * are empty. A tap anywhere on the card opens the bean's link and dismisses the dialog, which
     * in turn finishes the activity.
     */
    public final void showRichMessageDialog() {
        final Dialog dialog = new Dialog(this, R.style.Widgets_Dialog_Translucent_Notitle);
        View root_view = getLayoutInflater().inflate(R.layout.xhs_dialog_rich_content, null);
        TextView desc = root_view.findViewById(R.id.xhs_dialog_desc);
        XYImageView header_pic = root_view.findViewById(R.id.xhs_dialog_header_pic);
        XYImageView back_img = root_view.findViewById(R.id.xhs_dialog_back);
        TextView action = root_view.findViewById(R.id.xhs_dialog_action);
        dialog.setContentView(root_view, new ViewGroup.LayoutParams(ScreenUtils.dpToPx(260), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setLayout(ScreenUtils.dpToPx(260), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(true);
        // The value passed is the reciprocal of back_image_aspect. A value of 2, for example, is
        // passed as 0.5.
        back_img.setAspectRatio(1.0f / alertBean.back_image_aspect);

        if (TextUtils.isEmpty(alertBean.back_image)) {
            back_img.setVisibility(View.GONE);
        } else {
            back_img.setVisibility(View.VISIBLE);
            back_img.setImageUrl(alertBean.back_image);
        }

        if (TextUtils.isEmpty(alertBean.header_image)) {
            header_pic.setVisibility(View.GONE);
        } else {
            header_pic.setVisibility(View.VISIBLE);
            header_pic.setImageUrl(alertBean.header_image);
        }
        action.setText(alertBean.action_title);
        desc.setText(alertBean.desc);
        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Routers.build(alertBean.link).open(DialogProxyActivity.this);
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    /**
     * A fixed 280 by 432 dp image dialog. FIT_CENTER keeps the whole image visible inside that
     * box. Tapping the image routes to the bean's link and dismisses the dialog.
     */
    public final void showPopDialog() {
        final Dialog dialog = new Dialog(this, R.style.Widgets_Dialog_Translucent_Notitle);
        XYImageView imageView = new XYImageView(this);
        imageView.setHierarchy(
                new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources())
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .build()
        );
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ScreenUtils.dpToPx(280), ScreenUtils.dpToPx(432)));
        dialog.getWindow().setLayout(ScreenUtils.dpToPx(280), ScreenUtils.dpToPx(432));
        dialog.setCanceledOnTouchOutside(true);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Routers.build(alertBean.link).open(DialogProxyActivity.this);
                dialog.dismiss();
            }
        });
        ImageLoader.loadImage(this, alertBean.image, imageView, 5);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    /**
     * 弹窗link 跳转到 report
     */
    public final void openReport() {
        // Without an id there is nothing to report, so the activity just closes.
        if (TextUtils.isEmpty(reportId)) {
            finish();
            return;
        }
        // Opens the report route with type "note" and the given id, then finishes at once, because
        // this path shows no dialog whose dismissal would do it.
        Routers.build("xhsdiscover://report_page").withString("type", "note").withString("id", reportId).open(DialogProxyActivity.this);
        finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }


    /**
     * 打开社区规范页面并关闭弹窗
     */
    public void openCommunityRule(TipDialog dialog) {
        Routers.build("https://www.app.example/user/community-rule").open(this);
        dialog.dismiss();
    }


}
