package com.telrevio.healthy.homepage_4.entity;

/**
 * The health-plan web page's "menu" message, the title bar it wants: a search box or a title, and the text of the
 * right button ({"scheme":"menu","param":{"search":false,"title":"...","right":"..."}}).
 */
public class JSTabMenu {
    private String scheme;
    private ParamBean param;

    public ParamBean getParam() {
        return param;
    }

    public static class ParamBean {
        private boolean search;
        private String title;
        private String right;

        public boolean isSearch() {
            return search;
        }

        public String getTitle() {
            return title;
        }

        public String getRight() {
            return right;
        }
    }
}
