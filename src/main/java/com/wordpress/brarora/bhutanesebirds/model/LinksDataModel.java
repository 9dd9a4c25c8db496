/*
 * Holds one link entry as four package-private strings: an id, a site name, a web address and a
 * logo address. Each has a getter and setter, and all are null until set.
 */
package com.wordpress.brarora.bhutanesebirds.model;

public class LinksDataModel {

    String _id;
    String WebsiteName;
    String WebUrl;
    String LogoUrl;

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public String getWebsiteName() {
        return WebsiteName;
    }

    public void setWebsiteName(String websiteName) {
        WebsiteName = websiteName;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String id) {
        this._id = id;
    }
}
