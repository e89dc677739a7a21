/*
 * Groups the home tab list and the home action list into one holder; both lists are stored and
 * returned as given, and stay null until set.
 */
package com.melvirel.app.special.bean.home;

import java.util.List;

public class HomeShortcutsBean {

    private List<HomeTabBean> homeTabs;
    private List<HomeActionBean> homeActions;

    public List<HomeTabBean> getHomeTabs() {
        return homeTabs;
    }

    public List<HomeActionBean> getHomeActions() {
        return homeActions;
    }

    public void setHomeTabs(List<HomeTabBean> homeTabs) {
        this.homeTabs = homeTabs;
    }

    public void setHomeActions(List<HomeActionBean> homeActions) {
        this.homeActions = homeActions;
    }
}
