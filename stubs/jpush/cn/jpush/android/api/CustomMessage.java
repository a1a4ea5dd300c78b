package cn.jpush.android.api;

import java.io.Serializable;

/**
 * Stand-in for the JPush SDK (its Android client is not served by any registry): a pass-through
 * message as the server pushed it: its title, its text and its extras (a JSON object as text).
 */
public class CustomMessage implements Serializable {
    /**
     * Only title, message and extra exist here; the real class carries more fields.
     */
    public String title;
    public String message;
    public String extra;
}
