package com.telrevio.healthy.homepage_4.entity;

/**
 * The health-plan web page's "goto" message: {"scheme":"goto","param":{"path":"..."}}, the asset page to open.
 */
public class GOTOBean {
    private String scheme;
    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public static class ParamBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
