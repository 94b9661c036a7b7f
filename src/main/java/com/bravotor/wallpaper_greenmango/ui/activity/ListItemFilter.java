/*
 * Predicate that keeps a recommended pay list item only when VipPayActivity.isSelectableType
 * accepts it; any object that is not a ListItemDTO makes the cast throw ClassCastException.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import com.bravotor.wallpaper_greenmango.data.net.api.GetPayRecommendApi;

import java.util.function.Predicate;

// Predicate over recommended pay list items.
public final class ListItemFilter implements Predicate {

    @Override
    public final boolean test(Object dto) {
        return VipPayActivity.isSelectableType((GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO)dto);
    }
}
