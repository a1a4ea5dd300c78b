/*
 * Gson fills this from the response, storing the JSON field msg in message; message stays null
 * when the field is absent.
 */
package lib.app.common.captcha;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a slide-captcha check; its message is shown to the user.
 */
public final class CaptchaResult {
    @SerializedName("msg")
    private String message;

    public String getMessage() {
        return message;
    }
}
