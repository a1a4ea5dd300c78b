/*
 * Mutable holder that the JSON mapping fills through its setters. Nothing is checked, so every
 * field may be null. The share code reads linkurl as the link to share and type to choose the
 * target.
 */
package app.sharesdk.entities;

/**
 * What a web page asks to share (setShareInfo / shareContentV2), as the page's JSON gives it.
 * type names the share target ("WXMiniProgram" for a mini program); a page may list several
 * targets comma-separated, which the share bridge splits into shareTypes.
 */
public final class ShareInfo {
    private String type;
    private String linkurl;
    private String[] shareTypes;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String[] getShareTypes() {
        return shareTypes;
    }

    public void setShareTypes(String[] shareTypes) {
        this.shareTypes = shareTypes;
    }
}
