/*
 * Identifies which of the three privacy dialogs is on screen.
 */
package app.privacy;

public enum DialogType {
    
    // 首次弹起时，最基本的隐私政策框的提示
    DIALOG_FIRST,
    
    // 用户拒绝后弹窗提示
    DIALOG_SECOND,

    // 隐私政策更新弹窗
    DIALOG_TIP,
}
