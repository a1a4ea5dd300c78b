/*
 * Describes one download and builds it. DownloadTaskBuilder fills a DownloadTaskData with url,
 * name and md5. If no directory was set, it takes the shared static download path. While the id is
 * still -1, it derives a task id by hashing the url (with md5 when present) together with the
 * directory. It then hands the data and listener to a new DownloadTask and starts over with fresh
 * data. The static download path must be set before build, or validation fails. start() passes the
 * task to the object returned by CacheCleaner.Companion.get().
 */
package app.webresource.download;

import android.text.TextUtils;

import app.resource.storage.CacheFileUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final public class DownloadTask {

    /**
     * Shared by every task and builder; isValid refuses to build while it is null, and build
     * copies it into any task data lacking a directory.
     */
    public static String downloadPath = null;

    public static final DownloadPathCompanion companion = new DownloadPathCompanion(null);
    /**
     * May be null when the builder was never given a listener.
     */
    public DownloadListener listener;
    public DownloadTaskData taskData;

    public final DownloadTaskData getTaskData() {
        return this.taskData;
    }

    public final void setTaskData(DownloadTaskData downloadTaskData) {
        this.taskData = downloadTaskData;
    }

    public final void setListener(DownloadListener downloadListener) {
        this.listener = downloadListener;
    }

    public final DownloadListener getListener() {
        return this.listener;
    }

    /**
     * Hands this task to the object from CacheCleaner.Companion.get(); for built tasks the data
     * and listener are already in place.
     */
    public final void start() {
        CacheCleaner.Companion.get().start(this);
    }

    /**
     * Unlike the companion setter, this accepts null, which makes every later isValid return
     * false.
     */
    public static final void setDownloadPath(String str) {
        downloadPath = str;
    }

    public static final String getDownloadPath() {
        return downloadPath;
    }

    public static final class DownloadPathCompanion {

        public /* synthetic */ DownloadPathCompanion(DefaultConstructorMarker defaultContructorMarker) {
            this();
        }

        public DownloadPathCompanion() {
        }

        public final void setDownloadPath(String str) {
            // Rejects null with an exception before storing, so this path cannot clear the shared
            // directory.
            Intrinsics.checkParameterIsNotNull(str, "downloadPath");
            DownloadTask.setDownloadPath(str);
        }
    }


    public static final class DownloadTaskData {

        /**
         * -1 means no id yet; build computes a hash only while it is still -1, so an id already
         * placed here is kept.
         */
        public int taskId = -1;
        public String url;
        public String dir;
        public String name;
        public String md5;
        public DownloadProgress progress;
        public DownloadState state;

        /**
         * Each data object owns its own progress instance and starts in READY.
         */
        public DownloadTaskData() {
            this.progress = new DownloadProgress();
            this.state = app.webresource.download.DownloadState.READY;
        }

        public final void setTaskId(int i) {
            this.taskId = i;
        }

        public final String getDir() {
            return this.dir;
        }

        public final void setDir(String str) {
            this.dir = str;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String str) {
            this.name = str;
        }

        public final String getMd5() {
            return this.md5;
        }

        public final void setMd5(String str) {
            this.md5 = str;
        }

        public final DownloadProgress getProgress() {
            return this.progress;
        }

        public final DownloadState getState() {
            return this.state;
        }

        public final void setState(DownloadState downloadState) {
            this.state = downloadState;
        }

        public final int getTaskId() {
            return this.taskId;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(String str) {
            this.url = str;
        }

        /**
         * Copies dir, name, md5 and state, and copies progress into this object's existing
         * progress instance; url and taskId of this object stay unchanged, and a null argument
         * throws.
         */
        public final void copyFrom(DownloadTaskData data) {
            Intrinsics.checkParameterIsNotNull(data, "downloadTaskData");
            this.dir = data.dir;
            this.name = data.name;
            this.md5 = data.md5;
            this.progress.copyFrom(data.progress);
            this.state = data.state;
        }

        final public void clearTaskId(int i) {
        }

        final public void ignoreUrl(String str) {
        }
    }

    public static final class DownloadTaskBuilder {
        public DownloadListener listener;
        public DownloadTaskData taskData;

        public DownloadTaskBuilder() {
            this.taskData = new DownloadTaskData();
        }

        /**
         * Each setter rejects a null argument with an exception and returns this builder for
         * chaining.
         */
        public final DownloadTaskBuilder setUrl(String str) {
            Intrinsics.checkParameterIsNotNull(str, "url");
            DownloadTaskData data = this.taskData;
            if (data != null) {
                data.setUrl(str);
            }
            return this;
        }

        public final DownloadTaskBuilder setName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "name");
            DownloadTaskData data = this.taskData;
            if (data != null) {
                data.setName(str);
            }
            return this;
        }

        public final DownloadTaskBuilder setMd5(String str) {
            Intrinsics.checkParameterIsNotNull(str, "md5");
            DownloadTaskData data = this.taskData;
            if (data != null) {
                data.setMd5(str);
            }
            return this;
        }

        /**
         * A listener is optional for build; only a null argument here is rejected.
         */
        public final DownloadTaskBuilder setListener(DownloadListener downloadListener) {
            Intrinsics.checkParameterIsNotNull(downloadListener, "stateChangeListener");
            this.listener = downloadListener;
            return this;
        }

        /**
         * Throws IllegalArgumentException when isValid fails; otherwise a new task receives the
         * builder's listener and its current data object itself, not a copy.
         */
        public final DownloadTask build() {
            String url;
            if (isValid()) {
                DownloadTask downloadTask = new DownloadTask();
                String dir = null;

                DownloadTaskData data = this.taskData;
                if (data != null) {
                    dir = data.getDir();
                }

                // A directory set earlier wins; otherwise the shared download path, found non-null
                // by isValid just before, is used.
                if (dir == null) {
                    DownloadTaskData data2 = this.taskData;
                    if (data2 != null) {
                        data2.setDir(DownloadTask.getDownloadPath());
                    }
                }
                DownloadTaskData data2 = this.taskData;
                if (data2 != null) {
                    if (data2.getTaskId() == -1) {
                        DownloadTaskData data3 = this.taskData;
                        if (data3 != null) {
                            url = data3.getMd5();
                        } else {
                            url = null;
                        }

                        // The task id is derived from url (plus md5 when set) and the target dir.
                        if (url != null) {

                            DownloadTaskData data4 = this.taskData;
                            if (data4 != null) {
                                CacheFileUtils cacheFileUtils = CacheFileUtils.instance;
                                DownloadTaskData data43 = this.taskData;
                                String url2 = null;
                                if (data43 != null ) {
                                    url2 = data43.getUrl();
                                }

                                DownloadTaskData data5 = this.taskData;
                                String md5 = null;
                                if (data5 != null) {
                                    md5 = data5.getMd5();
                                }

                                // stringPlus concatenates, so url "u" and md5 "m" give the key
                                // "um"; this branch runs only when md5 is not null.
                                String keyStr = Intrinsics.stringPlus(url2, md5);

                                String dirStr = null;
                                DownloadTaskData data6 = this.taskData;
                                if (data6 != null) {
                                    dirStr = data6.getDir();
                                }

                                data4.setTaskId(cacheFileUtils.keyHash(keyStr, dirStr));
                            }
                        } else {
                            // No md5: the url alone is the key passed with the directory to
                            // keyHash.
                            DownloadTaskData data4 = this.taskData;
                            if (data4 != null) {
                                CacheFileUtils cacheFileUtils = CacheFileUtils.instance;
                                DownloadTaskData data43= this.taskData;
                                String keyStr = null;
                                String dirStr = null;
                                if (data43 != null ) {
                                    keyStr = data43.getUrl();
                                }

                                DownloadTaskData data5 = this.taskData;
                                if (data5 != null) {
                                    dirStr = data5.getDir();
                                }

                                data4.setTaskId(cacheFileUtils.keyHash(keyStr, dirStr));
                            }

                        }
                    }
                }
                downloadTask.setListener(this.listener);
                downloadTask.setTaskData(this.taskData);
                // Drops the builder's link to the data now owned by the task and clears the
                // listener, so the next build starts from a fresh READY data object instead of
                // mutating this task's.
                reset();
                return downloadTask;
            }
            throw new IllegalArgumentException("must set download url or dir...");
        }

        public final void reset() {
            this.taskData = new DownloadTaskData();
            this.listener = null;
        }

        /**
         * True only with data present, a non-empty url and a non-null shared download path; for
         * example setUrl("") followed by build throws, as does any build before the download path
         * is set.
         */
        public final boolean isValid() {
            String url;

            DownloadTaskData data = this.taskData;
            if (data == null || (url = data.getUrl()) == null) {
                return false;
            }
            if (!(!TextUtils.isEmpty(url)) || DownloadTask.getDownloadPath() == null) {
                return false;
            }
            return true;
        }
    }
}
