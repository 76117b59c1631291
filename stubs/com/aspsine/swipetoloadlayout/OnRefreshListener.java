// Stand-in for SwipeToLoadLayout (not served by the registry): told when a pull asks for a refresh.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
