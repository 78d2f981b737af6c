/*
 * Pairs a link URL with its display text, both set once by the constructor.
 */
package com.pelmenex.my_module.healthy.data;

public class LinkOtherData {
    public String linkUrl;
    public String linkTxt;

    public LinkOtherData(String linkUrl, String linkTxt) {
        this.linkUrl = linkUrl;
        this.linkTxt = linkTxt;
    }
}
