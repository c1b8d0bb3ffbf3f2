// Stand-in for the pull-to-refresh library's states (no registry serves the library).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing
}
