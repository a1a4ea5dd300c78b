/*
 * Drives the cache-cleaning settings screen by binding the presenter's click and switch streams,
 * refreshing the shown cache size on every activity resume, and either opening a cache management
 * route or asking to confirm a full wipe. A confirmed wipe requests external write permission and
 * shows the loading view. It then clears a stored preference, the internal cache directory and
 * external cache files on an IO scheduler, and hides the loading view on the main thread. Every
 * subscription is tied to this controller through AutoDispose, and the activity field must be
 * assigned before attach.
 */
package app.settings.general

import android.Manifest
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.widget.CompoundButton
import app.core.cache.manager.CacheManager
import app.framework.BaseController
import app.core.settings.R
import app.settings.AppSettings
import app.log.AppLogger
import app.lifecycle.ActivityLifecycle.Event2 as ActivityEvent
import app.core.utils.ext.gone
import app.core.utils.ext.subscribeWithCrash
import app.core.utils.ext.visible
import app.permission.PermissionUtils2 as PermissionUtils
import app.util.FileUtils2 as FileUtils
import app.util.PrefsUtils
import app.push.dispatch.ThreadManager
import app.notification.style.ToastUtils
import com.uber.autodispose.AutoDispose
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.dialog.DMCAlertDialogBuilder
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class CacheCleanPage : BaseController<GeneralSettingsPresenter, CacheCleanPage, GeneralSettingsBuilder>() {
    /**
     * Assigned from outside before onAttach and used for finishing, routing, dialogs, permission
     * requests and cache directories.
     */
    lateinit var activity: XhsActivity
    /**
     * The only permission requested before the wipe, and its grant decides whether the shared
     * external folder is cleared too.
     */
    private val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onAttach(savedViewState: Bundle?) {
        super.onAttach(savedViewState)

        // Registered first so that resume events after attach trigger a size refresh.
        bindLifecycle()

        presenter.leftIconClicks
            .`as`(AutoDispose.autoDisposable(this@CacheCleanPage))
            .subscribeWithCrash {
                activity.finish()
            }

        // Seeds the switch from the stored setting before subscribing, so its initial state comes
        // from settings.
        presenter.getSwitch2().isChecked = AppSettings.isShowSystemDefaultFont()
        presenter.switchChanges()
            .`as`(AutoDispose.autoDisposable(this@CacheCleanPage))
            .subscribeWithCrash { isCheck ->
                onSwitchChanged(presenter.getSwitch2(), isCheck)
            }

        presenter.cleanClicks()
            .`as`(AutoDispose.autoDisposable(this@CacheCleanPage))
            .subscribeWithCrash { onCleanClick() }
    }

    private fun bindLifecycle() {
        activity.lifecycle()
            .`as`(AutoDispose.autoDisposable(this@CacheCleanPage))
            .subscribe({ event ->
                when (event) {
                    // Refreshing on every resume updates the size after returning from the
                    // management page.
                    ActivityEvent.ON_RESUME -> refreshCacheSize()
                    else -> {}
                }
            }, AppLogger::logThrowable)
    }

    private fun onCleanClick() {
        // 支持缓存管理页时跳转过去，否则直接弹出清除确认框
        if (CacheManager.isSupported && CacheManager.isManagePageEnabled) {
            Routers.build("lumendiscover://resource_cache_manage").open(activity)
            return
        }
        showConfirmDialog()
    }

    private fun refreshCacheSize() {
        // Without cache support the size is never computed and the arrow is hidden.
        if (!CacheManager.isSupported) {
            presenter.getRightArrow().gone()
            return
        }

        // Total size is computed on an IO worker and delivered to the presenter on the main
        // thread.
        Observable.fromCallable { CacheManager.totalSize }
            .subscribeOn(ThreadManager.ioWorkerScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this@CacheCleanPage))
            .subscribe(presenter::showCacheSize, AppLogger::logThrowable)
    }

    private fun showConfirmDialog() {
        val dmcAlertDialogBuilder = DMCAlertDialogBuilder(activity)
        dmcAlertDialogBuilder.setMessage(R.string.sharesdk_clear_cache_confirm)
        dmcAlertDialogBuilder.setNegativeButton(R.string.cancel, null)
        dmcAlertDialogBuilder.setPositiveButton(R.string.yes) { _, _ ->
            PermissionUtils.INSTANCE.requestPermissionsForResults(activity, permissions) { result ->
                setCleanState(true)
                // Stays false for a null result, a denial or a result naming another permission,
                // and then only app-owned caches are removed.
                var writePermissionOk = false
                if (result != null) {
                    writePermissionOk = if (result.isGranted
                        && result.name == Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) {
                        true
                    } else {
                        false
                    }
                }

                // The filter runs cleanCache on the IO scheduler, and because it returns true the
                // value always passes, so the loading view is hidden afterwards.
                Observable.just(writePermissionOk)
                    .filter(this@CacheCleanPage::cleanCache)
                    .subscribeOn(ThreadManager.ioScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(this@CacheCleanPage))
                    .subscribeWithCrash {
                        setCleanState(false)
                    }
            }
        }
        dmcAlertDialogBuilder.show()
    }

    /**
     * 清除缓存
     * @param writePermissionOk 是否具备清除外部存储缓存的权限
     */
    private fun cleanCache(writePermissionOk: Boolean): Boolean {
        PrefsUtils.putString2("cache_config_data", "", false)

        FileUtils.deleteDirectory(activity.cacheDir)
        // Internal cache is deleted regardless, but external paths are touched only when storage
        // is mounted.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val cachePaths: MutableList<String> = ArrayList()
            activity.externalCacheDir?.let { cachePaths.addAll(listCacheFiles(it)) }
            if (writePermissionOk) {
                // The shared folder under the external storage root is cleared only when write
                // permission was granted.
                cachePaths.addAll(listCacheFiles(File(Environment.getExternalStorageDirectory().toString() + "/LUMEN/")))
            }
            if (cachePaths.isNotEmpty()) {
                // Paths of deleted files go to the media scanner so the system media index can
                // update those entries, and the scan is skipped when nothing was deleted.
                MediaScannerConnection.scanFile(
                    XYUtilsCenter.getApplication(),
                    cachePaths.toTypedArray(),
                    null,
                    null
                )
            }
        }
        // Always true, which keeps the filter in showConfirmDialog passing.
        return true
    }

    /**
     * Recursively deletes each file under root and returns the absolute paths of the deletions
     * that succeeded, or an empty list when the listing is null.
     */
    private fun listCacheFiles(root: File): List<String> {
        val cacheFiles: MutableList<String> = ArrayList()
        val list = FileUtils.listAllFiles(root, true)
        if (list != null) {
            for (item in list) {
                if (FileUtils.deleteFile(item)) {
                    cacheFiles.add(item.absolutePath)
                }
            }
        }
        return cacheFiles
    }

    private fun setCleanState(isLoading: Boolean) {
        if (isLoading) {
            presenter.loadingView.visible()
        } else {
            presenter.loadingView.gone()
        }
    }

    /**
     * 字体开关回调
     * @param button 按钮
     * @param isCheck 开关操作
     */
    private fun onSwitchChanged(button: CompoundButton, isCheck: Boolean) {
        // Only the font switch id is handled, and the toast is shown because the setting applies
        // after a restart.
        if (button.id == R.id.xhs_theme_preference_font) {
            AppSettings.setShowSystemDefaultFont(isCheck)
            ToastUtils.show(R.string.settings_restart_then_effect_message_toast)
        }
    }
}
