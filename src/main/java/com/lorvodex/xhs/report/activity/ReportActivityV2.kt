/*
 * Shows a list of report options as a full-window activity whose background view fades in on open
 * and fades out before closing. The activity is the presenter's view and a list listener: onCreate
 * hands the launch intent to the presenter as a ReturnIntentEvent, and item taps and activity
 * results go back through bindPayload. showItems, dismiss and showToast update the screen. Every
 * dismissal runs the hide fade, and its end listener is what calls finish, so the page never
 * closes before the fade completes.
 */
package com.lorvodex.xhs.report.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvodex.entities.ReportContent
import com.lorvodex.matrix.base.widgets.recyclerview.divider.RVLinearDivider
import com.lorvodex.widgets.recyclerviewwidget.LoadMoreRecycleView
import com.lorvodex.xhs.R
import com.lorvodex.xhs.activity.base.BaseActivity
import com.lorvodex.xhs.report.adapter.ReportAdapter
import android.animation.AnimatorListenerAdapter
import app.report.ReportListView
import report.listener.ReportListener
import app.report.presenter.ActivityResultEvent
import app.report.presenter.ReportOptionEvent
import app.report.presenter.ReportPresenter
import app.report.presenter.ReturnIntentEvent
import l.f0.w1.skin.ThemeUtils
import app.core.model.ReportItem

class ReportActivityV2 : BaseActivity(), ReportListView, ReportListener {

    /**
     * Built with this activity as its view; every event reaches it through bindPayload.
     */
    private val presenter = ReportPresenter(this)
    /**
     * Starts empty; showItems fills it.
     */
    private val adapter = ReportAdapter(ArrayList(), this)
    /**
     * Both animators drive the alpha of reportBg: show goes 0 to 1 and hide goes 1 to 0.
     */
    private val showAnimator = ValueAnimator.ofFloat(0f, 1f)
    private val hideAnimator = ValueAnimator.ofFloat(1f, 0f)

    /**
     * Set on reportContent so taps inside the content area are used up there and do not reach the
     * root or background listeners that dismiss the page.
     */
    private class EmptyClickListener : View.OnClickListener {

        override fun onClick(v: View?) {
        }
    }

    private fun startHideAnimation() {

        // isStarted is also true while a start delay is pending, so repeated dismiss calls cannot
        // restart a fade that is already under way.
        if (hideAnimator.isStarted || hideAnimator.isRunning) {
            return
        }
        hideAnimator.interpolator = LinearInterpolator()
        hideAnimator.addUpdateListener {
            findViewById<View>(R.id.reportBg)!!.alpha = it.animatedValue as Float
        }
        // Finishing only at the end of the fade lets the background reach alpha 0 before the exit
        // transition runs.
        hideAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                super.onAnimationEnd(animator)
                finish()
            }
        })
        hideAnimator.duration = 200
        hideAnimator.start()
    }

    private fun startShowAnimation() {

        if (showAnimator.isStarted || showAnimator.isRunning) {
            return
        }
        showAnimator.interpolator = LinearInterpolator()
        showAnimator.addUpdateListener {
            findViewById<View>(R.id.reportBg)!!.alpha = it.animatedValue as Float
        }
        showAnimator.duration = 200
        // The fade starts 300 ms after start() and lasts 200 ms, so the background is fully opaque
        // about 500 ms after onCreate.
        showAnimator.startDelay = 300
        showAnimator.start()
    }

    /**
     * Text changes and image clicks cause no action on this screen.
     */
    override fun onTextChanged(text: String, position: Int, data: ReportContent) {
    }

    /**
     * Wraps the chosen item in a ReportOptionEvent for the presenter.
     */
    override fun onTypeClick(position: Int, data: ReportItem) {
        presenter.bindPayload(ReportOptionEvent(data))
    }

    override fun onImageClick(position: Int, imageIndex: Int, data: ReportContent) {
    }

    /**
     * Replaces the whole list and rebinds every row; an empty list clears the screen.
     */
    override fun showItems(data: ArrayList<ReportItem>) {
        adapter.data.clear()
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * Does not close at once; the page finishes when the hide fade ends.
     */
    override fun dismiss() {
        startHideAnimation()
    }

    /**
     * Every close path, including the one after the hide fade, slides the page down with no enter
     * animation for the page beneath.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.page_pop_exit_slide_down)
    }

    override fun getActivity(): ReportActivityV2 {
        return this
    }

    private fun initView() {
        // The !! on each findViewById throws if activity_report_v2 lacks the id.
        findViewById<LoadMoreRecycleView>(R.id.reportRecycleView)!!.layoutManager = LinearLayoutManager(this)
        findViewById<LoadMoreRecycleView>(R.id.reportRecycleView)!!.adapter = adapter

        // Adds a divider of type 1 in the theme's gray level 5 color between rows.
        RVLinearDivider.Builder().apply {
            setDividerType(1)
            setColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5))
            attachTo(findViewById(R.id.reportRecycleView))
        }

        // The close button, the root and the background all lead to the same fading dismissal.
        findViewById<ImageView>(R.id.reportClose)!!.setOnClickListener {
            dismiss()
        }

        findViewById<RelativeLayout>(R.id.reportRoot)!!.setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.reportBg)!!.setOnClickListener {
            dismiss()
        }

        findViewById<RelativeLayout>(R.id.reportContent)!!.setOnClickListener(EmptyClickListener())

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.bindPayload(ActivityResultEvent(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the window fill the screen so the background can cover it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(R.layout.activity_report_v2)

        // On Lollipop and later only the status bar color is set; on KitKat the translucent-status
        // flag is added to the window flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ResourcesCompat.getColor(resources, R.color.xhsTheme_colorGrayLevel1, null)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val attributes = window.attributes
            val flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            attributes.flags = attributes.flags or flagTranslucentStatus
        }
        disableSwipeBack()
        overridePendingTransition(R.anim.page_push_enter_slide_up, 0)
        // The list, adapter and click handlers are set up before the presenter receives the
        // intent, and the fade-in starts last.
        initView()
        presenter.bindPayload(ReturnIntentEvent(intent))
        startShowAnimation()

    }

    /**
     * Puts the given text into the title view.
     */
    override fun showToast(title: String) {
        findViewById<TextView>(R.id.reportTitle)!!.text = title
    }
}
