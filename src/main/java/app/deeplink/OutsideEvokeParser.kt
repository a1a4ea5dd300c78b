/*
 * Recognises inbound links with either of two schemes and, when a sourceapp query parameter is
 * present, configures a floating return button through FloatActionButtonManager instead of routing
 * anywhere. matches reads the back URL, label and flag parameters, then picks a button class,
 * height share and fallback back URL for each sourceapp value and hands setParams a click
 * callback. That callback calls launchFrom, which either moves the current task to the back or
 * opens the back URL in a new task, and then destroys the floating button. dispatch does nothing
 * and matches always returns false, so setting up the button is this class's only effect.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.notification.style.ToastUtils
import app.router.TaskStarter
import app.util.ScreenUtils
import app.log.AppLogger
import com.lorvodex.xhs.R
import com.lorvodex.xhs.app.AppActivityLifecycleManager
import com.lorvodex.xhs.view.floatingview.BaiduFloatingButton
import com.lorvodex.xhs.view.floatingview.ByteDanceFloatingButton
import com.lorvodex.xhs.view.floatingview.FloatActionButtonManager
import com.lorvodex.xhs.view.floatingview.IQiYiFloatingButton
import com.lorvodex.xhs.view.floatingview.TencentVideoFloatingButton
import java.util.regex.Pattern

class OutsideEvokeParser(private val context: Context, private val uri: Uri) : DeepLink {

    override fun dispatch(starter: TaskStarter?) {}

    override fun getPatterns(): Array<String>
        = arrayOf("^xhsdiscover://.*", "^qnpr8hbhw393f9://.*")

    override fun resolve() = this

    override fun matches(): Boolean {
        // Every pattern is compiled and given a matcher up front, but firstOrNull stops at the
        // first one whose whole-string match succeeds against the full URI. If none matches, the
        // method returns false before logging.
        val result = getPatterns()
                .map { Pattern.compile(it) }
                .map { it.matcher(uri.toString()) }
                .firstOrNull { it.matches() }
                ?: return false

        AppLogger.log("OutsideEvokeParser", "OutsideEvokeParser - uri：$uri")

        // Without sourceapp no button is configured. When their parameters are absent, the flags
        // below default to false and the text values default to empty strings.
        val sourceapp = uri.getQueryParameter("sourceapp") ?: return false
        var backurl = uri.getQueryParameter("backurl") ?: ""
        var backurl2 = uri.getQueryParameter("back_url") ?: ""
        var btnName = uri.getQueryParameter("btn_name") ?: ""
        val semShowReturnButton = uri.getBooleanQueryParameter("semShowReturnButton", false)
        val immediateFinish = uri.getBooleanQueryParameter("immediate_finish", false)
        val moveToBack = uri.getBooleanQueryParameter("move_to_back", false)

        // A sourceapp value with no branch leaves the floating button untouched.
        when (sourceapp) {
            "huawei" -> {
                //华为
                val huaweiText = btnName.isEmpty()
                if (huaweiText) btnName = "返回华为";
                // The first setParams argument is integer math on the screen height, done
                // multiply-first; for example, a 2000 px screen gives 2000*50/100 = 1000. This
                // branch's callback never opens a URL and only moves the current task back.
                FloatActionButtonManager.setParams(ScreenUtils.getScreenHeight() * 50 / 100, ByteDanceFloatingButton::class.java, { AppActivityLifecycleManager.INSTANCE.getCurrentActivity()?.moveTaskToBack(true);FloatActionButtonManager.destroy() }, { semShowReturnButton }, btnName)
            }
            "oppo" -> {
                // Only back_url is read here, and this branch passes true where the others pass
                // immediate_finish.
                backurl2 = if (Regex(""".*://.*""").matches(backurl2)) backurl2 else "oppobrowser://resume"
                //oppo
                val Oppotext = btnName.isEmpty()
                if (Oppotext) btnName = "返回";
                FloatActionButtonManager.setParams(ScreenUtils.getScreenHeight() * 83 / 100, ByteDanceFloatingButton::class.java, {
                    launchFrom(backurl2,moveToBack)
                    FloatActionButtonManager.destroy()
                }, { semShowReturnButton }, btnName, true)
            }
            "douyin", "bytedance" -> {
                //字节
                var name = "返回"
                // The substring checks run in order and the first hit picks the label. The label
                // is chosen before the fallback below is applied, so an empty backurl keeps the
                // plain label.
                if (backurl.contains("snssdk143"))
                    name = "返回今日头条"
                else if (backurl.contains("snssdk35"))
                    name = "返回今日头条Lite"
                else if (backurl.contains("snssdk32"))
                    name = "返回西瓜视频"
                else if (backurl.contains("snssdk1128"))
                    name = "返回抖音"
                else if (backurl.contains("snssdk1112"))
                    name = "返回火山小视频"
                backurl = if (Regex(""".*://.*""").matches(backurl)) backurl else "snssdk1128://"
                FloatActionButtonManager.setParams(ScreenUtils.getScreenHeight() * 33 / 100, ByteDanceFloatingButton::class.java, {
                    launchFrom(backurl,moveToBack)
                    FloatActionButtonManager.destroy()
                }, { semShowReturnButton }, name, immediateFinish)
            }
            "tencentlive" -> {
                //腾讯
                backurl = if (Regex(""".*://.*""").matches(backurl)) backurl else "tenvideo2://?action=66&from=qnpr8hbhw393f9"
                FloatActionButtonManager.setParams(ScreenUtils.getScreenHeight() * 33 / 100, TencentVideoFloatingButton::class.java, {
                    launchFrom(backurl,moveToBack)
                    FloatActionButtonManager.destroy()
                }, { semShowReturnButton }, "", immediateFinish)
            }
            "iqiyi" -> {
                //爱奇艺
                backurl = if (Regex(""".*://.*""").matches(backurl)) backurl else "iqiyi://mobile/back?pkg=om.lorvodex.xhs"
                FloatActionButtonManager.setParams(ScreenUtils.getScreenHeight() * 33 / 100, IQiYiFloatingButton::class.java, {
                    launchFrom(backurl,moveToBack)
                    FloatActionButtonManager.destroy()
                }, { semShowReturnButton }, "", immediateFinish)
            }
            "baidu" -> {
                //百度
                backurl = if (Regex(""".*://.*""").matches(backurl)) backurl else "baiduboxapp://"
                FloatActionButtonManager.setParams(ScreenUtils.getScreenHeight() * 83 / 100, BaiduFloatingButton::class.java, {
                    launchFrom(backurl, moveToBack)
                    FloatActionButtonManager.destroy()
                }, { semShowReturnButton }, "", immediateFinish)
            }
            "vivo" -> {
                //vivo
                backurl = if (Regex(""".*://.*""").matches(backurl)) backurl else "vivobrowser://browser.vivo.com"
                FloatActionButtonManager.setParams(ScreenUtils.getScreenHeight() * 33 / 100, ByteDanceFloatingButton::class.java, {
                    launchFrom(backurl,moveToBack)
                    FloatActionButtonManager.destroy()
                }, { semShowReturnButton }, "返回vivo", immediateFinish)
            }
        }

        return false
    }

    private fun launchFrom(url: String,moveToBack: Boolean) {
        // With move_to_back set, the URL is ignored entirely.
        if (moveToBack) {
            AppActivityLifecycleManager.INSTANCE.getCurrentActivity()?.moveTaskToBack(true)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a Context that is not an Activity requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                context.startActivity(intent);
            } catch (e: Exception) {
                AppLogger.logException(e)
                ToastUtils.show(context.resources?.getString(R.string.deeplink_open_err_tips));
            }
        }
    }

    companion object

}
