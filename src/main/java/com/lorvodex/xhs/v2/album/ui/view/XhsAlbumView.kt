/*
 * Shows a media album picker as a FrameLayout holding a ListView of albums, a four-column grid of
 * media, top and bottom host areas, and an error frame for the empty or permission screens. An
 * AlbumPresenter created with this view drives it through the AlbumView2 callbacks, pushing
 * albums, media, loading state and selection changes. In turn, the view builds list rows and grid
 * holders that call back into the same presenter. Choosing a different album sets pendingReload,
 * and showImages applies media only while that flag is set, clearing it once a non-empty list is
 * shown. The host's setup calls for the listener, choice parameters and activity forward to the
 * presenter.
 */
package com.lorvodex.xhs.v2.album.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.view.AlbumListener
import app.album.view.AlbumPresenter
import app.album.view.AlbumView2
import app.ui.setGone
import app.ui.setVisible
import album.adapter.AlbumAdapter
import album.adapter.holder.AlbumViewHolder
import album.util.PermissionPageManager
import com.lorvodex.xhs.album.R
import com.lorvodex.xhs.v2.album.entities.AlbumBean
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams
import com.lorvodex.xhs.v2.album.entities.ImageBean
import com.lorvodex.xhs.v2.album.ui.view.adapter.AlbumMediaListAdapter
import com.lorvodex.xhs.v2.album.ui.view.adapter.DefaultItemDecoration
import com.lorvodex.xhs.v2.album.ui.view.adapter.holder.ImagesViewHolder
import com.lorvodex.xhstheme.R.dimen
import com.lorvodex.xhstheme.arch.BaseActivity

/**
 * Description: 相册展示
 */
class XhsAlbumView : FrameLayout, AlbumView2 {
    /**
     * Grid span of the media list; the item decoration gets the same count so its spacing matches
     * the columns.
     */
    private val columnCount = 4

    private var emptyView: View? = null
    /**
     * Shared by album rows and grid cells, which receive it in getAlbumView and
     * createImageViewHolder.
     */
    private val presenter = AlbumPresenter(this)
    private var albumTrack: AlbumListener? = null

    /**
     * Owned by this view and read directly by albumAdapter, so each change here is followed by
     * notifyDataSetChanged.
     */
    private val albumList = arrayListOf<AlbumBean>()
    private val albumAdapter = AlbumAdapter(this, albumList)

    private val imageList = arrayListOf<ImageBean>()
    private val mediaAdapter = AlbumMediaListAdapter(this, imageList)
    private var currentAlbum: AlbumBean? = null
    /**
     * True from an album switch in setCurrentAlbum until a non-empty media list is applied;
     * showImages drops lists that arrive while it is false.
     */
    private var pendingReload = false

    private var mediaRecyclerView: RecyclerView? = null
    private var albumListView: ListView? = null
    var topArea: FrameLayout? = null
    var bottomArea: FrameLayout? = null


    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    private var viewCache: HashMap<Int, View?>? = null


    /**
     * Looks a child view up once and remembers it; a lookup that finds nothing is stored as null,
     * which the null check treats as a miss, so it is retried next call.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    /**
     * Reuses convertView and the AlbumViewHolder kept in its tag so recycled rows skip inflation;
     * every call rebinds the holder to the given album.
     */
    override fun getAlbumView(album: AlbumBean, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: AlbumViewHolder
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.album_v2_selecte_album_list_item, parent, false)
            holder = AlbumViewHolder(view, presenter)
            view!!.tag = holder
        } else {
            holder = view.tag as AlbumViewHolder
        }
        holder.bind(album)
        return view!!
    }



    override fun createImageViewHolder(parent: ViewGroup, viewType: Int): ImagesViewHolder {
        val view =
            LayoutInflater.from(context).inflate(com.lorvodex.xhs.album.R.layout.album_v2_selecte_image_list_item, parent, false)
        return ImagesViewHolder(view, presenter)
    }

    override fun bindImage(holder: ImagesViewHolder, media: ImageBean) {
        // The second argument asks the presenter whether this item's mime type is in single mode.
        holder.bind(media, presenter.isSingleMode(media.mimeType))
    }

    /**
     * Rebinds every cell so selection marks update, then tells the listener if one is set.
     */
    override fun refreshSelection() {
        mediaAdapter.notifyDataSetChanged()
        albumTrack?.onSelectionChanged()
    }


    val albumView: View? get() = albumListView

    val selectedList: List<ImageBean> get() = presenter.getSelectedImages()

    /**
     * Called from each constructor after the property initializers have run, so the adapters and
     * presenter already exist.
     */
    fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.album_v2_selecte_view, this, true)

        mediaRecyclerView = findViewById(R.id.mediaRecycleView)
        // Must come before attaching the adapter, because RecyclerView throws if stable ids change
        // once the adapter has observers.
        mediaAdapter.setHasStableIds(true)
        mediaRecyclerView?.adapter = mediaAdapter

        albumListView = findViewById(R.id.albumListView)
        albumListView?.adapter = albumAdapter

        // Runs after mediaRecyclerView is assigned, since the decoration is added through that
        // field.
        setupRecyclerView(mediaRecyclerView, albumListView)

        topArea = findViewById(R.id.topArea)
        bottomArea = findViewById(R.id.bottomArea)
        // Stays hidden until setCurrentAlbum picks a new album.
        bottomArea?.setGone()
    }

    fun setupRecyclerView(recyclerView: RecyclerView?, albumListView: ListView?) {
        addItemDecoration(DefaultItemDecoration(columnCount, resources.getDimensionPixelSize(dimen.xhs_theme_dimension_1), false))
        val gridLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false);
        // apply returns the RecyclerView, so its itemAnimator is cleared, turning off item change
        // animations; nothing happens when the view is null.
        recyclerView?.apply{
            layoutManager = gridLayoutManager
        }?.itemAnimator = null
    }

    fun addItemDecoration(space: RecyclerView.ItemDecoration) {
        mediaRecyclerView?.addItemDecoration(space);
    }

    fun getCurrentAlbum() = currentAlbum


    /**
     * Keeps the listener for this view's own callbacks and hands the same one to the presenter.
     */
    fun setAlbumTrack(track: AlbumListener) {
        albumTrack = track
        presenter.setListener(track)
    }

    /**
     * Example: after an album switch, an empty list shows the empty screen and leaves
     * pendingReload set, so a later non-empty list is still applied; after that, further lists are
     * ignored until the album changes.
     */
    override fun showImages(list: ArrayList<ImageBean>) {
        if (!pendingReload) return

        if (list.isEmpty()) {
            showEmptyView()
        } else {
            // inflate with attachToRoot returns the root, so emptyView holds the errorLayout
            // frame; clearing the frame removes the empty screen and anything else in it.
            if (emptyView != null) {
                (findCachedView(R.id.errorLayout) as FrameLayout).removeAllViews()
                emptyView = null
            }
            mediaAdapter.getMediaList().apply {
                clear()
                addAll(list)
            }
            mediaAdapter.notifyDataSetChanged()
            pendingReload = false
        }
    }

    override fun showAlbums(albumList: List<AlbumBean>) {
        albumList.let {
            this.albumList.clear()
            this.albumList.addAll(albumList)
            albumAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Ignored unless the album equals the current one; otherwise it goes to index 1, after the
     * first entry, or first when the list is empty.
     */
    override fun onAlbumAdded(album: AlbumBean) {
        if (album != currentAlbum) return

        if (albumList.size > 0) {
            albumList.add(1, album)
        } else {
            albumList.add(album)
        }
        albumAdapter.notifyDataSetChanged()

    }

    override fun showImageSelected(data: ImageBean) {
        // The index is taken in the full media list, counting any camera entry at position 0, and
        // is -1 when the item is absent.
        albumTrack?.onImageSelected(data, mediaAdapter.getMediaList().indexOf(data))
    }

    override fun showLoading() {
        // Clearing permissionView lets onLoadingFinished inflate the permission screen again after
        // the frame is emptied.
        permissionView = null
        (findCachedView(R.id.errorLayout) as FrameLayout).removeAllViews()
    }

    private var permissionView: View? = null
    /**
     * Adds the permission-denied screen into errorLayout once; its button opens the permission
     * page through PermissionPageManager.
     */
    override fun onLoadingFinished() {
        if (permissionView != null) return

        permissionView = LayoutInflater.from(context)
            .inflate(R.layout.album_v2_permission_denied_layout, (findCachedView(R.id.errorLayout) as FrameLayout), true)
        (findCachedView(R.id.errorLayout)as FrameLayout).findViewById<TextView>(R.id.requestPermission)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    PermissionPageManager(context).jumpToPermissionPage()
                }
            })
    }


    override fun showEmptyView() {
        // Inflates the empty screen into errorLayout at most once, until showImages clears it.
        if (emptyView != null) return

        emptyView = LayoutInflater.from(context)
            .inflate(R.layout.album_v2_empty_layout, (findCachedView(R.id.errorLayout)as FrameLayout), true)
    }

    fun getSelectedCount(): Int {
        return presenter.getAlbumCount()
    }

    fun releaseActivity(activity: FragmentActivity) {
        presenter.checkStoragePermission(activity)
    }

    fun loadAlbums(activity: FragmentActivity) {
        presenter.initLoaders(activity)
    }

    fun bindActivity(activity: FragmentActivity) {
        presenter.release(activity)
    }

    fun setSingleSelect(isSingle: Boolean) {
        presenter.setVideoMode(isSingle)
    }

    fun setFileChoosingParams(fileChoosingParams: FileChoosingParams) {
        presenter.setChooseParams(fileChoosingParams)
    }

    /**
     * The listener hears every call, even for the album already current; only a different album
     * starts a reload and shows bottomArea.
     */
    override fun setCurrentAlbum(album: AlbumBean) {
        albumTrack?.onAlbumSelected(album)
        if (currentAlbum != album) {
            currentAlbum = album
            pendingReload = true
            bottomArea?.setVisible()
        }
    }


    /**
     * Returns presenter.logSelection of the candidate list and the chosen item's index in it.
     * Example: media [camera, image A, video B, image C], chosen C, mixedSelect false: dropping
     * the camera entry gives [A, B, C], keeping C's main type gives [A, C], index 1; with
     * mixedSelect true it is 2, and a null or absent choice gives -1.
     */
    override fun getAlbumDataKey(chosenImage: ImageBean?): Pair<String, Int> {
        val subPhotoList = when(mediaAdapter.getMediaList().isNotEmpty() && mediaAdapter.getMediaList()[0].isCameraEntry()){
            true -> mediaAdapter.getMediaList().subList(1, mediaAdapter.getMediaList().size)
            else -> mediaAdapter.getMediaList().toList()
        }

        val datas = when (presenter.getChooseParams().mixedSelect) {
            true -> subPhotoList
            // 非复合模式，则只判断相同的类型的数据
            false -> chosenImage?.let {
                subPhotoList.filter { it.mainType() == chosenImage.mainType() }
            } ?: subPhotoList
        }
        return Pair(presenter.logSelection(datas), datas.indexOf(chosenImage))
    }

    override fun getHostActivity(): BaseActivity {
        // The cast throws ClassCastException when the view's context is not a BaseActivity.
        return context as BaseActivity
    }
}
