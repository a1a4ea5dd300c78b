package com.lorvodex.xhs.v2.album.ui.preview

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.lorvodex.android.xhscomm.event.Event
import com.lorvodex.redplayer.v2.RedVideoView
import com.lorvodex.xhs.album.R
import com.lorvodex.xhs.v2.album.config.PreviewConfig
import com.lorvodex.xhs.v2.album.config.SelectWithPreviewConfig
import com.lorvodex.xhs.v2.album.config.SimplePreViewConfig
import com.lorvodex.xhs.v2.album.entities.ImageBean
import com.lorvodex.xhs.v2.album.ui.preview.adapter.ImageViewPagerAdapter
import com.lorvodex.xhs.v2.album.ui.preview.adapter.ThumbnailImageAdapter
import com.lorvodex.xhs.v2.album.ui.preview.adapter.ThumbnailLayoutManager
import com.lorvodex.xhs.v2.album.ui.preview.adapter.ToucheCallBack
import com.lorvodex.xhs.v2.album.ui.preview.previewimage.PreviewImageView
import com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.ScaleViewAbs
import com.lorvodex.xhstheme.arch.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.facebook.common.util.UriUtil
import album.collect.AlbumNavigator
import album.preview.PreviewPresenter
import album.preview.PreviewView
import album.preview.ViewFadeListener
import album.preview.listener.PreviewListener
import app.album.view.AlbumPresenter
import app.album.view.AlbumThemes
import app.main.home.page.album.selection.MediaSelectCache
import album.util.ToastHelper
import lib.core.comm.bus.ServiceLocator
import lib.core.player.ext.isVideoPlaying
import lib.core.player.ext.model.VideoSource
import lib.core.player.ext.pauseVideo
import lib.core.player.ext.resumeVideo
import lib.core.player.ext.startVideo
import app.push.dispatch.ThreadManager
import app.util.ScreenUtils
import app.ui.setGone
import app.ui.setVisible

/**
 * Preview screen driven by the PreviewConfig in the intent. SimplePreViewConfig shows a plain
 * image list with saving. SelectWithPreviewConfig previews the cached selection, either as images
 * or as a single video.
 */
class ImagePreviewActivity : BaseActivity(), PreviewView {
    private val presenter: PreviewPresenter = PreviewPresenter(this, this)

    private var imageSwitcher: ViewPager? = null
    private var config: PreviewConfig? = null//预览配置

    private val imageChangeLister = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(index: Int) {
            val imageInfo = pagerAdapter.getItem(index)
            imageInfo ?: return
            updateBottomBar(imageInfo)
        }

    }

    private val closeClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            toggleBars()
        }
    }

    private val scaleListener = object : PreviewImageView.ImageViewAddedListener {
        override fun onImageViewAdded(scaleViewAbs: ScaleViewAbs) {
            setupDragDownListener(scaleViewAbs)
        }

    }
    private val pagerAdapter = ImageViewPagerAdapter(closeClickListener, scaleListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restoring after the process was killed is not supported. super.onCreate must still run
        // before finish(), because an Activity that skips it throws.
        if (savedInstanceState != null) {
            //被系统杀掉非正常恢复，直接退出
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // navigationBarColor exists only from API 21. It is set before super.onCreate so the
        // window starts black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //图片预览页面 底部导航栏黑色
            window.navigationBarColor = Color.BLACK
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.album_right_in, R.anim.album_static)
        AlbumNavigator.INSTANCE.makeStatusBarTransparent(window)
        setContentView(R.layout.album_v2_image_preview_layout)

        // Order matters. The config must be read before the views branch on it, and the views must
        // exist before the presenter calls back into showImage/showImages.
        readConfigFromIntent()
        initView()
        loadPreviewData()
    }

    override fun onBackPressed() {
        // Every exit that goes through here posts the refresh event, including the back button and
        // finishWithResult.
        ServiceLocator.post(Event("event_name_refresh"))
        super.onBackPressed()
    }

    private fun initView() {
        setupTopArea()
        setupBottomArea()
        // In video mode the pager gets no page-change listener, so updateBottomBar never runs.
        if (isVideoPreview()) {
            setupVideo()
        } else {
            imageSwitcher = findViewById(R.id.imageViewPager)
            (imageSwitcher as ViewPager).addOnPageChangeListener(imageChangeLister)
        }


    }

    private fun setupTopArea() {
        val topAreaLayout = LayoutInflater.from(this).inflate(R.layout.album_v2_image_preview_multi_select_top_layout, findViewById(R.id.topArea), true)
        topAreaLayout.findViewById<ImageView>(R.id.backBtn)!!.setOnClickListener {
            onBackPressed()
        }
        val stateView = topAreaLayout.findViewById<TextView>(R.id.selectState)!!
        stateView.visibility = View.GONE
        // The select badge stays hidden for single select and for the simple preview.
        if (!isSingleSelect() && config !is SimplePreViewConfig) {
            stateView.visibility = View.VISIBLE
            val color = AlbumThemes.getTheme(getThemeName()).selectTextColor()
            stateView.setTextColor(resources.getColor(color))
            stateView.setOnClickListener { v ->
                val image = pagerAdapter.getItem(imageSwitcher!!.currentItem)
                image?.let {
                    presenter.selectImage(it)
                }
            }
        }

    }

    /**
     * Simple preview gets a save button. Select preview gets a confirm button whose layout depends
     * on single or multi select. Any other config leaves the bottom area empty.
     */
    private fun setupBottomArea() {
        config?.let {
            if (it is SimplePreViewConfig) {
                //图片保存
                val bottomAreaLayout = LayoutInflater.from(this).inflate(R.layout.album_v2_image_preview_simple_bottom_layout, findViewById(R.id.bottomArea), true)
                bottomAreaLayout.findViewById<ImageView>(R.id.downloadImage)!!.setOnClickListener {
                    val image = pagerAdapter.getItem(imageSwitcher!!.currentItem)
                    image?.let {
                        presenter.bindPayload(PreviewPresenter.SaveAction(Uri.parse(it.uri)))
                    }
                }
                return
            }

            if (it is SelectWithPreviewConfig) {
                //针对单选 底部样式展示一个完成按钮
                var confirmSend: TextView
                if (isSingleSelect()) {
                    val singleSelectSubmitLayout = LayoutInflater.from(this).inflate(R.layout.album_v2_image_preview_single_select_bottom_layout, findViewById(R.id.bottomArea), true)
                    confirmSend = singleSelectSubmitLayout.findViewById<TextView>(R.id.confirmSend)!!
                    confirmSend.text = getSubmitText()
                } else {
                    val multiSelectSubmitLayout = LayoutInflater.from(this).inflate(R.layout.album_v2_image_preview_multi_select_bottom_layout, findViewById(R.id.bottomArea), true)
                    confirmSend = multiSelectSubmitLayout.findViewById<TextView>(R.id.confirmSend)!!
                }
                confirmSend.setOnClickListener { v ->
                    finishWithResult()
                }
                confirmSend.setBackgroundResource(AlbumThemes.getTheme(getThemeName()).submitBackground())
                confirmSend.setTextColor(resources.getColor(AlbumThemes.getTheme(getThemeName()).submitTextColor()))
                return
            }

        }
    }


    /**
     * Video mode is decided only by the first cached selection item, not by the item at
     * config.index.
     */
    private fun isVideoPreview(): Boolean {
        return config?.let {
            if (it is SelectWithPreviewConfig) {
                val selections = MediaSelectCache.INSTANCE.getSelection(it.selectedDataKey)
                if (selections != null && !selections.second.isEmpty() && selections.second[0].isVideo()) {
                    return true
                }
            }
            return false
        } ?: false
    }

    private fun setupVideo() {
        //替换视频预览
        imageSwitcher = findViewById(R.id.imageViewPager)
        imageSwitcher?.visibility = View.GONE
        val stateView = findViewById<FrameLayout>(R.id.topArea)!!.findViewById<View>(R.id.selectState)!!
        stateView.visibility = View.GONE
        val imageBean = config?.let {
            if (it is SelectWithPreviewConfig) {
                // An index outside the cached list yields null, and the video view is never set
                // up.
                MediaSelectCache.INSTANCE.getSelection(it.selectedDataKey)?.second?.getOrNull(it.index)
            } else {
                null
            }
        } ?: return

        // The size is read on the IO scheduler because MediaMetadataRetriever reads the file. Any
        // mapper error falls back to the bean's stored size, and the subscription is disposed with
        // the activity's lifecycle.
        Observable.just(imageBean)
                .observeOn(
                        ThreadManager.ioWorkerScheduler()
                )
                .map<Size>(VideoSizeMapper(imageBean))
                .onErrorReturn(FallbackSizeMapper(imageBean))
                .observeOn(AndroidSchedulers.mainThread())
                .`as`<ObservableSubscribeProxy<Size>>(AutoDispose.autoDisposable(this))
                .subscribe({
                    run {
                        val albumVideoView = findViewById<RedVideoView>(R.id.albumVideoView)!!
                        val params = albumVideoView.layoutParams
                        // Only one side is fitted. Example: a 1920x1080 video (1.78) on a
                        // 1080x2340 screen (0.46) is wider, so the height becomes 1080*1080/1920 =
                        // 607. A taller video keeps its width from the layout and gets width =
                        // screenHeight * w/h.
                        val videoScale = 1f * it.width / it.height
                        val screenScale = 1f * ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight()
                        if (videoScale > screenScale) {// 视频高度  不占满
                            params.height = (ScreenUtils.getScreenWidth() * (1f * it.height / it.width)).toInt()
                        } else {// 占满高度
                            params.width = (ScreenUtils.getScreenHeight() * (1f * it.width / it.height)).toInt()
                        }
                        findViewById<RedVideoView>(R.id.albumVideoView)!!.layoutParams = params
                        findViewById<RedVideoView>(R.id.albumVideoView)!!.visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.albumVideoPreviewPlay)!!.visibility = View.GONE
                        albumVideoView.setOnClickListener {
                            // A tap toggles play and pause, and the play icon is shown only while
                            // paused.
                            if (isVideoPlaying(findViewById<RedVideoView>(R.id.albumVideoView)!!)) {
                                pauseVideo(findViewById<RedVideoView>(R.id.albumVideoView)!!)
                                findViewById<ImageView>(R.id.albumVideoPreviewPlay)!!.visibility = View.VISIBLE
                            } else {
                                resumeVideo(findViewById<RedVideoView>(R.id.albumVideoView)!!)
                                findViewById<ImageView>(R.id.albumVideoPreviewPlay)!!.visibility = View.GONE
                            }
                        }
                        val vp = VideoSource(imageBean.uri)
                        findViewById<RedVideoView>(R.id.albumVideoView)!!.setVideoData(vp)
                        startVideo(findViewById<RedVideoView>(R.id.albumVideoView)!!, true)
                    }
                }, IgnoreErrorConsumer)
    }

    /**
     * Drag-down dismissal applies only to the simple preview. The pager fades as the drag grows,
     * and past 40% the screen closes. The transition call made after finish() replaces the one
     * that finish() sets, so the screen closes with no animation.
     */
    private fun setupDragDownListener(scaleViewAbs: ScaleViewAbs) {
        config?.let {
            if (it is SimplePreViewConfig) {
                scaleViewAbs.setDragDownOutListener { percent, isLeft ->
                    imageSwitcher?.alpha = 1 - percent
                    if (percent > 0.4) {
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }
            }


        }
    }


    /**
     * Returns false when the config is not a select config, has no selectConfig, has no cached
     * selection, or the selection is empty. Mixed selection uses the overall limit; otherwise the
     * limit comes from the first item's mime type.
     */
    private fun isSingleSelect(): Boolean {
        return config?.let {
            if (it !is SelectWithPreviewConfig) {
                return false
            }
            val params = it.selectConfig ?: return false
            val selection = MediaSelectCache.INSTANCE.getSelection(it.selectedDataKey) ?: return false

            val imageList = selection.second
            if (imageList.isEmpty()) {
                return false
            }
            if (params.mixedSelect) {
                return params.maxCount() == 1
            }
            if (imageList[0].mimeType.contains("image")) {
                return params.image.maxCount == 1
            } else {
                return params.video.maxCount == 1
            }
        } ?: false
    }

    /**
     * Returns an empty name when there is no theme.
     */
    private fun getThemeName(): String {
        return config?.let {
            if (it is SelectWithPreviewConfig) {
                return it.selectConfig?.theme?.name ?: ""

            } else {
                return ""
            }
        } ?: ""
    }

    private fun readConfigFromIntent() {
        // An extra that is not a PreviewConfig leaves config null, and most setup steps then do
        // nothing.
        intent.getParcelableExtra<Parcelable>("album_preview_config")?.let {
            if (it is PreviewConfig) {
                config = it
            }
        }

    }

    private fun loadPreviewData() {
        config?.let {
            val index = it.index
            if (it is SelectWithPreviewConfig) {
                val payload = PreviewPresenter.AlbumAction(it.selectedDataKey, index, it.multiSelect, getMaxCount2())


                presenter.bindPayload(payload)
                return
            }
            if (it is SimplePreViewConfig) {
                presenter.bindPayload(PreviewPresenter.ImagesAction(it.imageList, index))
            }
        }
    }

    /**
     * Simple preview counts as 1. A select config without selectConfig gives 0.
     */
    fun getMaxCount2(): Int {
        return config?.let {
            if (it is SimplePreViewConfig) {
                1
            } else if (it is SelectWithPreviewConfig) {
                it.selectConfig?.maxCount() ?: 0
            } else {
                0
            }
        } ?: 0
    }

    override fun showEmpty() {
        ToastHelper.instance.showDebugToast(getString(R.string.album_select_max_count_tips, getMaxCount2()))
    }


    /**
     * Refreshes the top badge, the thumbnail strip and the confirm button count for the image now
     * shown.
     */
    override fun showImage(imageBean: ImageBean) {
        //1. 上下两边执行更新。
        updateSelectState(imageBean)
        val recyclerView = findViewById<FrameLayout>(R.id.bottomArea)!!.findViewById<RecyclerView>(R.id.thumbnailList)
        recyclerView?.let {
            //更新选择视频列表
            if (presenter.getImageCount() == 0) {
                //没有选择的图片/视频时，不展示
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }

            val adapter = it.adapter
            if (adapter is ThumbnailImageAdapter) {
                adapter.setData(presenter.getImages())

                adapter.selectItem(imageBean)
                val selectIndex = adapter.selectItem(imageBean)
                if (selectIndex >= 0) {
                    val layoutManager = it.layoutManager
                    if (layoutManager is ThumbnailLayoutManager) {
                        // Scrolls the strip so the current image's thumbnail is visible.
                        layoutManager.smoothScrollToPosition(it, RecyclerView.State(), selectIndex)
                    }

                }


            }
        }


        val confirmSend = findViewById<FrameLayout>(R.id.bottomArea)!!.findViewById<TextView>(R.id.confirmSend)
        confirmSend?.let {
            val count = presenter.getImageCount()
            // Example: with 3 selected the button reads "<submit text> 3". With none selected it
            // shows the bare text.
            if (count > 0) {
                confirmSend.text = getSubmitText() + " " + count
            } else {
                confirmSend.text = getSubmitText()
            }

        }
    }

    /**
     * Only used by the simple preview. next must be a valid index into imageList. Paging is done
     * without animation.
     */
    override fun showImages(imageList: java.util.ArrayList<ImageBean>, next: Int) {
        if (imageList.isEmpty()) {
            return
        }
        config?.let {
            if (it !is SimplePreViewConfig) {
                return
            }
            imageSwitcher = findViewById(R.id.imageViewPager)
            imageSwitcher?.adapter = pagerAdapter
            pagerAdapter.setData(imageList)
            imageSwitcher?.setCurrentItem(next, false)

            // The bottom area is shown only when e.i accepts the current uri.
            if (UriUtil.isNetworkUri(Uri.parse(imageList[next].uri))) {
                findViewById<FrameLayout>(R.id.bottomArea).setVisible()
            } else {
                findViewById<FrameLayout>(R.id.bottomArea).setGone()
            }

        }
    }

    /**
     * In single select the pager holds just allImages[next], so the current page is 0. next must
     * be within allImages.
     */
    override fun showImagesAt(allImages: java.util.ArrayList<ImageBean>, next: Int, imageCount: Int) {

        if (allImages.isEmpty()) {
            return
        }
        config?.let {
            if (it !is SelectWithPreviewConfig) {
                return
            }
            imageSwitcher = findViewById(R.id.imageViewPager)
            imageSwitcher?.adapter = pagerAdapter

            if (isSingleSelect()) {
                //返回选中image
                val imageInfo = allImages.subList(next, next + 1)
                // subList is a view of allImages, so its items are copied into a new list.
                pagerAdapter.setData(ArrayList<ImageBean>().apply { addAll(imageInfo) })
                imageSwitcher!!.setCurrentItem(0, false)
            } else {
                pagerAdapter.setData(allImages)
                imageSwitcher?.setCurrentItem(next, false)

                val thumbnailImageAdapter = ThumbnailImageAdapter(getThemeName())
                val recyclerView = findViewById<FrameLayout>(R.id.bottomArea)!!.findViewById<RecyclerView>(R.id.thumbnailList)
                recyclerView?.let {
                    val callback = object : PreviewListener {
                        override fun onItemClick(v: View, image: ImageBean, i: Int) {
                            // Thumbnails whose image is not in the pager are ignored.
                            val position = pagerAdapter.indexOfImage(image)
                            if (position < 0) {
                                return
                            }
                            imageSwitcher?.setCurrentItem(position, false)
                        }

                        override fun onPageChanged(fromPos: Int, toPos: Int) {
                            // This is the drag-reorder path. The presenter is addressed with
                            // indices one lower than the thumbnail positions.
                            thumbnailImageAdapter.moveItem(fromPos, toPos)
                            presenter.getImageAt(fromPos - 1, toPos - 1)?.let {
                                updateSelectState(it)
                            }

                        }

                    }
                    thumbnailImageAdapter.setCallback(callback)
                    val thumbnailLayoutManager = ThumbnailLayoutManager(this).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    it.layoutManager = thumbnailLayoutManager
                    it.adapter = thumbnailImageAdapter

                    // Runs after the adapter and layout manager are set, so showImage fills and
                    // scrolls this new strip.
                    showImage(allImages[next])

                    //拖动排序
                    ItemTouchHelper(ToucheCallBack(callback)).attachToRecyclerView(it)
                }
            }
        }
    }

    /**
     * Simple preview only toggles the bottom area. Multi select refreshes badge and strip, and
     * single select does nothing.
     */
    private fun updateBottomBar(imageBean: ImageBean) {
        config?.let {
            if (it is SimplePreViewConfig) {
                if (UriUtil.isNetworkUri(Uri.parse(imageBean.uri))) {
                    findViewById<FrameLayout>(R.id.bottomArea).setVisible()
                } else {
                    findViewById<FrameLayout>(R.id.bottomArea).setGone()
                }
                return
            }
            if (!isSingleSelect()) {
                showImage(imageBean)
            }
        }

    }

    /**
     * With nothing selected, the image on the current page becomes the result. With a selection,
     * the close event carries no bundle.
     */
    private fun finishWithResult() {
        config?.let { c ->
            val count = presenter.getImageCount()

            when (c) {
                is SelectWithPreviewConfig -> {
                    if (count < 1) {
                        val imageInfo = pagerAdapter.getItem(imageSwitcher!!.currentItem)
                                ?: return
                        c.selectConfig?.let {
                            //判定是否符合剪辑范围
                            if (it.video.valid() && imageInfo.mimeType.contains("video")) {
                                // Durations are compared in whole seconds. Example: with a 3000 ms
                                // minimum, 2999 ms gives 2 < 3, which is too short, while 3500 ms
                                // gives 3 and passes. With a 60000 ms maximum, 60999 ms still
                                // passes.
                                if (imageInfo.duration / 1000 < it.video.minDuration / 1000) {
                                    AlbumThemes.instance.showIllegalVideoTip(this, getString(R.string.album_select_video_too_short, AlbumPresenter.companion.formatDuration(it.video.minDuration, this)))
                                    return
                                } else if (imageInfo.duration / 1000 > it.video.maxDuration / 1000) {
                                    AlbumThemes.instance.showIllegalVideoTip(this, getString(R.string.album_select_video_too_long, AlbumPresenter.companion.formatDuration(it.video.maxDuration, this)))
                                    return
                                }

                            }
                        }

                        //1. 返回选中的结果
                        val bundle = Bundle()
                        bundle.putParcelable("key_image", imageInfo)
                        ServiceLocator.post(Event("event_name_close_album", bundle))
                    } else {
                        //多选 结束事件
                        ServiceLocator.post(Event("event_name_close_album"))
                    }

                }

            }
            //选中并关闭预览页面
            onBackPressed()
            // Called after onBackPressed finishes, so this bottom-out animation replaces the
            // right-out one set in finish().
            overridePendingTransition(R.anim.album_static, R.anim.album_bottom_out)
        }
    }

    /**
     * Callers may override the transition after this call.
     */
    override fun finish() {
        super.finish()
        showStatusBar()
        overridePendingTransition(R.anim.album_static, R.anim.album_right_out)
    }


    override fun onDestroy() {
        super.onDestroy()
        // This also runs after the saved-state early finish, since onDestroy follows it.
        ThreadManager.executeIo(CleanCacheJob("clean_c"))
    }

    private fun showStatusBar() {
        val attrParams = window.attributes
        // Clears only the fullscreen bit and keeps the other flags.
        attrParams.flags = attrParams.flags and android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attrParams
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    private fun updateSelectState(imageInfo: ImageBean) {
        findViewById<FrameLayout>(R.id.topArea)?.let {
            val stateView = it.findViewById<TextView>(R.id.selectState)
            stateView?.let {
                var stateRes = R.drawable.album_v2_image_unselect_bg
                val index = presenter.getImageIndex(imageInfo)
                // A positive index marks the image as selected and is shown as its number, e.g.
                // "2". Zero or below shows it as unselected.
                if (index > 0) {
                    stateRes = AlbumThemes.getTheme(getThemeName()).selectedBackground()
                    stateView.setText(index.toString())
                } else {
                    stateView.setText("")
                }
                it.setBackgroundResource(stateRes)
            }

        }
    }

    private fun getSubmitText(): String {
        return (config as? SelectWithPreviewConfig)?.let {
            return it.selectConfig?.theme?.submitBtnText ?: ""
        } ?: ""
    }

    private fun toggleBars() {
        config?.let {
            // Tapping an image hides or shows the bars only in multi select.
            if (it is SelectWithPreviewConfig && !isSingleSelect()) {
                ViewFadeListener.companion.toggleFade(findViewById(R.id.topArea))
                ViewFadeListener.companion.toggleFade(findViewById(R.id.bottomArea))
            }
        }


    }

    override fun getActivity() : AppCompatActivity {
        return this
    }

}
