package com.bravotor.wallpaper_greenmango.ui.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.wallpaper_greenmango.data.net.api.GetWidgetClassifyConfig;

/**
 * Keeps the category tabs in step with the widget grid: while the user scrolls, the tab of the
 * category whose items are at the top of the list is selected.
 */
public final class WidgetScrollListener extends RecyclerView.OnScrollListener {
    public final WidgetFragment fragment;

    public WidgetScrollListener(WidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // A jump made by a tab tap (scrollToPositionWithOffset) reports no movement and is left
        // alone, so the tapped tab stays selected.
        if (dy == 0 || fragment.layoutManager == null) {
            return;
        }
        int first = fragment.layoutManager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int index = -1;
        for (int i = 0; i < fragment.classifyList.size(); i++) {
            GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO item = fragment.classifyList.get(i);
            if (item.getStartIndex() <= first) {
                index = i;
            }
        }
        if (index >= 0 && index < fragment.binding.tabWidgetClassify.getTabCount()
                && index != fragment.binding.tabWidgetClassify.currentTab) {
            fragment.binding.tabWidgetClassify.setCurrentTab(index);
        }
    }
}
