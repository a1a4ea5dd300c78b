package app.core.social.platform;

import java.util.Locale;

/**
 * The third-party accounts a user can log in with. The name, lowercase, is the login type the
 * account remembers as its last one ("weixin", "weibo", "qq", "huawei").
 */
public enum SocialType {
    WEIXIN,
    WEIBO,
    QQ,
    HUAWEI;

    /** The type string the web bridge and the server use: the name in lowercase. */
    public String getTypeStr() {
        return name().toLowerCase(Locale.ROOT);
    }
}
