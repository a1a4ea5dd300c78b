package app.core.social.platform;

/**
 * The third-party accounts a user can log in with. The name, lowercase, is the login type the
 * account remembers as its last one ("weixin", "weibo", "qq", "huawei").
 */
public enum SocialType {
    WEIXIN,
    WEIBO,
    QQ,
    HUAWEI
}
