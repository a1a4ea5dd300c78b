/*
 * Serializable sheet config: a title, a description and script calls whose names are exposed as an
 * array.
 */
package app.webview.bridge

import java.io.Serializable

/**
 * 带有按钮信息的弹窗配置
 */
class ActionSheetConfig: Serializable {

    var title: String? = null

    var des: String? = null

    var actions: List<ScriptCall>? = null

    private var names: Array<String>? = null


    fun getActionNames(): Array<String>? {
        // Built once and cached, so later changes to actions are not reflected.
        if (names == null) {
            names = actions?.map { it.name }?.toTypedArray()
        }
        return names
    }
}
