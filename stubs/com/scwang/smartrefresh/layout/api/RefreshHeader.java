// Stand-in for the pull-to-refresh library's header type (no registry serves the library): the view that
// SmartRefreshLayout shows above its content while it is pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    /** The view to place above the content; its height is the distance that starts a refresh. */
    View getView();

    /** Told each time the layout's state changes, to show it. */
    void onStateChanged(RefreshState newState);
}
