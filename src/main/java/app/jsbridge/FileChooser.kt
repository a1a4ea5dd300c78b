/*
 * Answers a web page's file-input request with photos from the camera or the album, optionally
 * shrunk first. openFileChooser stores the WebView callbacks and reads width and quality hints
 * from the accept types. After storage permission it either opens the camera directly or shows a
 * camera/album dialog. The camera result comes back through onActivityResult using the path saved
 * in cameraImagePath, and the album result comes from the AlbumNavigator callback. Every path,
 * including denials and a cancelled dialog, ends in deliverResults, which compresses images off
 * the main thread, hands the Uris to the stored callbacks and then clears the callbacks and the
 * loading dialog.
 */
package app.jsbridge

import album.collect.AlbumNavigator
import album.collect.CallResult
import album.util.BitmapUtils.instance as BitmapUtils
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.core.content.FileProvider
import app.notification.style.ToastUtils
import app.permission.PermissionUtils2
import app.push.dispatch.ThreadManager
import app.storage.FileUtils
import app.util.FileUtils2
import app.webview.bridge2.FileChooserHandler
import app.widget.dialog.ListDialog
import app.widget.dialog.ItemClickListener
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams
import com.lorvodex.xhs.v2.album.entities.ImageBean
import com.lorvodex.xhstheme.R.color
import com.lorvodex.xhswebview.R.string
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.io.File
import java.io.IOException
import org.json.JSONObject
import app.widgets.LoadingDialog

class FileChooser : FileChooserHandler {

    companion object {
        /**
         * Ignores the throwable. The error branch in deliverResults still answers both callbacks
         * with null.
         */
        private object ErrorHandler : Consumer<Throwable> {
            override fun accept(e: Throwable) {

            }
        }
    }

    /**
     * Receives the full array of results. singleUriCallback receives only the first Uri. Both are
     * nulled after delivery, so a later delivery finds nothing to call.
     */
    private var filePathCallbacks: ValueCallback<Array<Uri>>? = null
    private var singleUriCallback: ValueCallback<Uri>? = null
    /**
     * Set by startCamera and read back in onActivityResult once the camera returns.
     */
    private var cameraImagePath = ""
    /**
     * These hints apply to the whole request. When the accept types carry no hint, the values from
     * an earlier request remain, except that a null accept-types array resets maxWidth.
     */
    private var maxWidth: Int = 1080
    private var quality: Float = 1.0f
    private var loadingDialog: LoadingDialog? = null

    override fun reset() {

    }

    override fun openFileChooser(activity: Activity, filePathCallbacks: ValueCallback<Array<Uri>>?,
                                 singleUriCallback: ValueCallback<Uri>?, capture: Boolean, multiple: Boolean,
                                 acceptTypes: Array<String>?) {
        this.filePathCallbacks = filePathCallbacks
        this.singleUriCallback = singleUriCallback
        this.loadingDialog = LoadingDialog.create(activity)

        if (acceptTypes != null) {
            for (acceptType in acceptTypes) {
                if (acceptType.startsWith("xhsmaxwidth/")) {
                    try {
                        // The prefix "xhsmaxwidth/" is 12 characters long, so "xhsmaxwidth/720"
                        // gives 720. Text that is not a number falls back to 1080.
                        maxWidth = acceptType.substring(12).toInt()
                    } catch (e: Exception) {
                        maxWidth = 1080
                    }
                } else if (acceptType.startsWith("xhsquality/")) {
                    try {
                        // The prefix "xhsquality/" is 11 characters long, so "xhsquality/0.8"
                        // gives 0.8, which becomes 80 when compressed.
                        quality = acceptType.substring(11).toFloat()
                    } catch (e: Exception) {
                        quality = 1.0f
                    }
                }
            }
        } else {
            maxWidth = 1080
        }
        // The denial branch delivers null so that the page's pending callback is still answered.
        PermissionUtils2.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                { showChooserDialog(capture, activity, multiple) },
                {
                    ToastUtils.show(activity.resources.getString(string.xhswebview_file_store))
                    deliverResults(null)
                }
        )

    }


    private fun openAlbum(activity: Activity, multipleAlbum: Boolean) {
        // Multiple selection allows up to 9 images; otherwise only 1.
        val maxCount = if (multipleAlbum) 9 else 1
        val params = FileChoosingParams()
        params.mixedSelect = false
        params.image.maxCount = maxCount
        params.theme.submitBtnText = "确定"

        AlbumNavigator.openFileChooser(activity, params, object : AlbumNavigator.AlbumResultCallback {
            override fun onResult(result: CallResult, data: ArrayList<ImageBean>?) {
                var results: ArrayList<Uri>? = null
                data?.apply {
                    results = ArrayList()
                    this.mapTo(results) { Uri.parse("file://" + it.path) }
                }
                deliverResults(results)
            }
        })
    }

    private fun requestCamera(context: Context) {
        PermissionUtils2.requestPermissions(
                context,
                arrayOf(Manifest.permission.CAMERA),
                {
                    startCamera(context)
                },
                {
                    ToastUtils.show(context.resources.getString(string.xhswebview_file_photo))
                    deliverResults(null)
                }
        )
    }

    override fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        // With no pending callback there is nobody to answer, so the result is dropped.
        if (filePathCallbacks == null && singleUriCallback == null) {
            return
        }
        val uris = ArrayList<Uri>()
        when (requestCode) {
            // 1001 matches the request code used in startCamera. A cancelled capture or a missing
            // file delivers an empty list, which gives an empty array and a null single Uri.
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val image = File(cameraImagePath)
                    if (image.exists()) {
                        uris.add(Uri.fromFile(image))
                        BitmapUtils.insertImageToGallery(context, image)
                    }
                }
                deliverResults(uris)
            }
        }
    }

    // deliver results for both case of took photo or select from album
    @SuppressLint("CheckResult")
    private fun deliverResults(results: ArrayList<Uri>?) {
        // Hidden here and dismissed only after the callbacks have been answered.
        loadingDialog?.hide()

        Observable.create(ObservableOnSubscribe<JSONObject> {
            // compress if need
            var results: ArrayList<Uri>? = results
            // Only a non-empty list is compressed. A null list passes through as null.
            results?.also {
                if (it.isNotEmpty()) {
                    results = it.map { uri -> compressIfNeeded(uri) }.toCollection(ArrayList())
                }
            }
            if (filePathCallbacks != null) {
                filePathCallbacks?.onReceiveValue(results?.toTypedArray())
            }
            filePathCallbacks = null
            // The single-Uri callback gets the first result, or null when there is none.
            val singleUri = if ((results?.size ?: 0) > 0) results?.get(0) else null
            singleUriCallback?.onReceiveValue(singleUri)
            singleUriCallback = null
            loadingDialog?.dismiss()
            loadingDialog = null
        })
                .subscribeOn(ThreadManager.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(Consumer {
                    // Runs on the main thread after the background work. The dialog is usually
                    // already null by then.
                    loadingDialog?.dismiss()
                }, Consumer<Throwable> { e ->
                    ErrorHandler.accept(e)
                    // If compression or delivery throws, both callbacks are answered with null so
                    // the page is not left waiting.
                    filePathCallbacks?.onReceiveValue(null)
                    filePathCallbacks = null
                    singleUriCallback?.onReceiveValue(null)
                    singleUriCallback = null
                    loadingDialog?.dismiss()
                    loadingDialog = null
                })

    }

    fun showChooserDialog(capture: Boolean, activity: Activity, multipleAlbum: Boolean) {
        if (capture) {
            requestCamera(activity)
        } else {
            // The dismiss listener also fires after an item click, because the click handler calls
            // dismiss. This flag stops that dismissal from delivering null on top of the chosen
            // action.
            var itemChosen = false
            val listDialog = ListDialog(activity,
                    arrayOf(activity.getString(string.xhswebview_take_photo), activity.getString(string.xhswebview_pick_from_album)),
                    null)
            listDialog.listBackgroundColor = color.xhsTheme_colorWhite
            listDialog.titleText = activity.getString(string.xhswebview_album)
            listDialog.titleTextColor = color.xhsTheme_colorGrayLevel2
            listDialog.titleTextSize = 15f
            listDialog.titleBackgroundColor = color.xhsTheme_colorWhite
            listDialog.itemTextColor = color.xhsTheme_colorNaviBlue
            listDialog.itemTextSize = 20f
            listDialog.cancelTextSize = 20f
            listDialog.cancelTextColor = color.xhsTheme_colorNaviBlue
            listDialog.setItemClickListener(ItemClickListener { parent, view, position, id ->
                when (position) {
                    // The positions follow the order of the item array: 0 is take photo and 1 is
                    // pick from album.
                    0 -> requestCamera(activity)
                    1 -> openAlbum(activity, multipleAlbum)
                }
                itemChosen = true
                listDialog.dismiss()
            })
            listDialog.setOnDismissListener {
                if (!itemChosen) {
                    deliverResults(null)
                }
            }
            listDialog.setShowTitle(true)
            listDialog.show()
        }
    }


    private fun startCamera(context: Context) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var uri: Uri? = null
        // On N and later the camera app needs read access to the content Uri granted below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // A timestamped name keeps captures from overwriting each other. The file is created up
        // front so the camera can write into it.
        cameraImagePath = FileUtils2.getRootPath() + System.currentTimeMillis() + ".jpg"
        val imagePathFile = File(cameraImagePath)
        try {
            if (!imagePathFile.parentFile.exists()) {
                imagePathFile.parentFile.mkdirs()
            }
            imagePathFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Before LOLLIPOP a plain file Uri is passed. Later versions use FileProvider with the
        // authority "<package>.provider". If that authority is rejected, uri stays null and null
        // is put as the output extra.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            uri = Uri.fromFile(imagePathFile)
        } else {
            val applicationContext = context.applicationContext
            val providerStr = applicationContext.packageName + ".provider"
            try {
                uri = FileProvider.getUriForFile(context, providerStr, imagePathFile)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

        // Only an Activity can start for a result, so any other context starts nothing.
        if (context is Activity) {
            context.startActivityForResult(intent, 1001)
        }
    }

    private fun writeCompressedImage(options: BitmapFactory.Options, quality: Float, maxWidth: Int,
                                     inFilePath: String, outFile: File): Uri {
        // Quality is passed as a percentage, so 0.8 becomes 80.
        BitmapUtils.decodeScaled(options, (quality * 100).toInt(), maxWidth, 0, inFilePath, outFile)
        return Uri.fromFile(outFile)
    }


    private fun compressIfNeeded(uri: Uri): Uri {
        var result = uri
        val inFilePath = uri.path
        inFilePath?.also {
            val options = BitmapFactory.Options()
            // Reads only the image size into options.outWidth, without loading the pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(inFilePath, options)
            // If no cache file can be obtained, the original Uri is returned unchanged.
            val outFile = FileUtils.getCacheFile("albumCache", "${System.currentTimeMillis()}.jpg")
            outFile?.also {
                // compress only when the width is larger than maxWidth or the quality requires it
                if (options.outWidth > maxWidth || quality < 1.0f) {
                    result = writeCompressedImage(options, quality, maxWidth, inFilePath, outFile)
                }
            }
        }
        return result
    }
}
