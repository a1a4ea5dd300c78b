/*
 * Single-method contract for anything that can display a text message.
 */
package app.lifecycle;

/**
 * classDescription: 显示消息
 */
public interface MessageView {
    void showMessage(String msg);
}
