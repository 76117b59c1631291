/*
 * The 9.9 page response: navigation entries plus the tabs that become pager pages.
 */
package com.cyrivik.shoppingguide.page.index.nine.bean;

import com.cyrivik.shoppingguide.page.index.home.bean.HomeTabBean;

import java.util.List;

public class NinePageBean {

    private List<NavBean> nav;
    private List<HomeTabBean> tabs;

    public List<NavBean> getNav() {
        return nav;
    }

    public List<HomeTabBean> getTabs() {
        return tabs;
    }

    public static class NavBean {

        private String name;
        private String pic;
        /**
         * Passed to handleJump, which matches it against a tab id or name first and otherwise
         * opens it as a link.
         */
        private String jump_value;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getJump_value() {
            return jump_value;
        }
    }
}
