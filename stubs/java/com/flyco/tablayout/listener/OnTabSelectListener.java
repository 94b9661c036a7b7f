// Stand-in for the FlycoTabLayout library's tab listener (com.flyco.tablayout.listener): told when
// a tab is chosen or the current tab is tapped again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
