/*
 * Extends Result with a server URL, a numeric uid, a user photo URL, an fname string and a topid
 * number, each with a plain getter and setter. Every setter replaces one field and nothing is
 * derived or checked.
 */
package com.telrevio.healthy.moldel.version_3;

public class H5Model extends Result {


     /**
         * 序列化标识
         */
        private static final long serialVersionUID = 1L;
        private String server_url;
         private long uid;
         private String userPhotoUrl;

        private String fname;
        private long topid;



    /**
     * Leaves all three strings null and uid and topid at 0.
     */
    public H5Model() {
    }

    /**
     * Sets the first three fields only; fname stays null and topid stays 0.
     */
    public H5Model(String server_url, long uid, String userPhotoUrl) {
        this.server_url = server_url;
        this.uid = uid;
        this.userPhotoUrl = userPhotoUrl;
    }

    /**
     * Sets all five fields at once, in the order server_url, uid, userPhotoUrl, fname, topid;
     * passing uid and topid the wrong way round still compiles, since both are long.
     */
    public H5Model(String server_url, long uid, String userPhotoUrl, String fname, long topid) {
        this.server_url = server_url;
        this.uid = uid;
        this.userPhotoUrl = userPhotoUrl;
        this.fname = fname;
        this.topid = topid;
    }

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public void setUserPhotoUrl(String userPhotoUrl) {
        this.userPhotoUrl = userPhotoUrl;
    }

     public String getServer_url() {
             return server_url;
         }

        public void setServer_url(String server_url) {
             this.server_url = server_url;
         }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getFname() {
                return fname;
            }

        public void setFname(String fname) {
                this.fname = fname;
            }

        public long getTopid() {
                return topid;
            }

        public void setTopid(long topid) {
                this.topid = topid;
            }
}
