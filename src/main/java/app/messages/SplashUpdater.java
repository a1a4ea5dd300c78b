/*
 * Merges freshly fetched splash entries with those stored through the content resolver, keeping
 * each stored entry's times value, and then replaces the stored set. It then syncs the "splash"
 * image directory with the merged list: images already on disk are kept, missing ones are
 * downloaded under an MD5-of-URL file name, and every other file in the directory is deleted. All
 * of this runs as one task on the IO pool, so the caller returns at once.
 */
package app.messages;

import android.content.Context;

import com.lorvodex.deprecatedconfig.model.entities.SplashData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.common.file.FileUtils;
import app.settings.AppSettings;
import app.log.AppLogger;
import app.core.media.image.download.ImageDownloader;
import app.push.dispatch.ThreadManager;
import app.executor.pool.ThreadPriority;
import app.task.priority.PriorityTask;
import app.util.FileUtils2;
import app.util.Md5Utils;

/**
 * Splash更新和管理
 */
public class SplashUpdater {

    /**
     * A null or empty list does nothing, so the stored entries and the cached images stay as they
     * are.
     */
    public static void updateSplashs(final Context context, final List<SplashData> splashes) {

        if (splashes != null && splashes.size() > 0) {
            ThreadManager.executeIo(new PriorityTask("SplashMan", ThreadPriority.NORMAL) {
                @Override
                public void execute() {
                    AppLogger.log("update splash to sqlite");
                    /* 从数据库中获取所有Splash数据 */
                    List<SplashData> datas = SplashData.getAllSplashs(context.getContentResolver());
                    /* 将网络返回的Splash数据与数据库中的数据合并 */
                    List<SplashData> resultData = new ArrayList<>();
                    resultData.addAll(splashes);
                    AppLogger.log("Splash", "resultData size:" + splashes.size() + "result:" + splashes.toString());
                    // Entries are matched by id, and the first stored entry with the same id
                    // supplies times. resultData holds the caller's own objects, so their times
                    // fields change too. Entries with a null id keep the times they arrived with.
                    for (int i = 0; i < resultData.size(); i++) {
                        for (int j = 0; j < datas.size(); j++) {
                            if (resultData.get(i) != null && resultData.get(i).id != null && datas.get(j) != null && resultData.get(i).id.equals(datas.get(j).id)) {
                                resultData.get(i).times = datas.get(j).times;
                                break;
                            }
                        }
                    }
                    AppLogger.log("Splash", "get SPlash from net");
                    /* 清空数据库中的Splash数据, 并将最终的Splash数据写入数据 */
                    SplashData.clearSplashs(context.getContentResolver());
                    SplashData.addSplashs(context.getContentResolver(), resultData);

                    AppSettings.recordLastSplashUpdateTime();

                    /* 删除无用的splash图片缓存 */
                    File dir = FileUtils.getDirectory("splash");
                    if (dir == null) return;
                    ArrayList<String> imageList = new ArrayList<>();
                    String[] images = dir.list();
                    if (images != null && images.length > 0) {
                        imageList.addAll(Arrays.asList(images));
                    }
                    // deleteMask[n] marks a directory file that is still referenced by the merged
                    // list; its indexes line up with imageList.
                    boolean[] deleteMask = new boolean[imageList.size()];

                    ArrayList<String> addList = new ArrayList<>();
                    for (SplashData data : resultData) {
                        // The file name is the MD5 of the image URL, with ".gif" appended for GIF
                        // URLs. For example, a URL ending in "a.gif" maps to "<md5>.gif", while
                        // one ending in "a.png" maps to the bare hash.
                        String unique = Md5Utils.md5OfText(data.image);
                        if (data.image.endsWith(".gif")) {
                            unique = unique + ".gif";
                        }
                        int n = imageList.indexOf(unique);
                        if (n > -1) {
                            deleteMask[n] = true;
                        } else {
                            // addList stops two entries with the same image URL from starting two
                            // downloads into one file.
                            if (addList.contains(unique)) {
                                continue;
                            }
                            File file = FileUtils.getFile("splash", unique);
                            if (file == null) {
                                continue;
                            }
                            ImageDownloader.download(data.image, file.getAbsolutePath());

                            // Newly downloaded names are not in imageList, so the delete pass
                            // below never touches them.
                            addList.add(unique);
                        }
                    }

                    // Any file left unmarked is not used by a current entry and is deleted.
                    for (int i = 0; i < deleteMask.length; i++) {
                        if (deleteMask[i]) {
                            continue;
                        }
                        FileUtils2.deleteFile(FileUtils.getFile("splash", imageList.get(i)));
                    }
                }
            });
        }
    }
}
