/*
 * Holds the three strings of a firmware update: the version, the download link and the notes. None
 * of them is parsed or checked here.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.device;

/**
 * A firmware update: version, download link and what it brings.
 */
public class FwUpdateReturnDetail {
    private String fw_version;
    /**
     * This is stored as a raw string, and nothing here checks that it is a usable URL before a
     * caller opens it.
     */
    private String download_link;
    private String update_information;

    public String getFw_version() {
        return fw_version;
    }

    public void setFw_version(String fw_version) {
        this.fw_version = fw_version;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public String getUpdate_information() {
        return update_information;
    }

    public void setUpdate_information(String update_information) {
        this.update_information = update_information;
    }
}
