/*
 * Lists the saved widget configs across five tabbed pages, one page per size group, and lets the
 * user select and delete them. initView builds the five page items, gives them to the ViewPager2
 * adapter and links the tab strip to the pager. editMode and selectedIds live in this activity,
 * while each page is a MyWidgetListFragment. Every action finds the current page's fragment by the
 * tag "f" plus the pager position, then reloads it or reads its widget ids.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.view.LayoutInflater;
import com.gyf.immersionbar.ImmersionBar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.component.CursorSlidingTabLayout;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.db.MyAppDatabase;
import com.bravotor.wallpaper_greenmango.databinding.ActivityMyWidgetBinding;
import com.bravotor.wallpaper_greenmango.ui.adapter.MyWidgetPagerAdapter;
import com.bravotor.wallpaper_greenmango.ui.fragment.MyWidgetListFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import wallpaper.scroll.PageItem;

public class MyWidgetActivity extends BaseActivity<ActivityMyWidgetBinding> {
    /**
     * Raw set of widget config ids. The check-all control fills it from the current page's
     * fragment, and leaving edit mode clears it.
     */
    public final HashSet selectedIds = new HashSet<>();
    public boolean editMode = false;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Same lookup chain as the other screens: id tracks the view being looked up, so the
        // exception names the first missing child.
        View view = inflater.inflate(R.layout.activity_my_widget, null, false);
        int id = R.id.ivCheckAll;
        ImageView ivCheckAll = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivCheckAll != null) {
            id = R.id.llBottomLine;
            LinearLayout llBottomLine = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llBottomLine != null) {
                id = R.id.navTitle;
                View navTitleView = ViewBindings.findChildViewById(view, id);
                if (navTitleView != null) {
                    BaseIncludeNavigationBinding navTitle = BaseIncludeNavigationBinding.bind(navTitleView);
                    id = R.id.tabWidgetClassify;
                    CursorSlidingTabLayout tabWidgetClassify = (CursorSlidingTabLayout) ViewBindings.findChildViewById(view,
                            id);
                    if (tabWidgetClassify != null) {
                        id = R.id.tvCheckAll;
                        TextView tvCheckAll = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCheckAll != null) {
                            id = R.id.tvDelete;
                            TextView tvDelete = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvDelete != null) {
                                id = R.id.vpWidgetContent;
                                ViewPager2 vpWidgetContent = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                if (vpWidgetContent != null) {
                                    return new ActivityMyWidgetBinding((FrameLayout) view, ivCheckAll, llBottomLine,
                                            navTitle, tabWidgetClassify, tvCheckAll, tvDelete, vpWidgetContent);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.fitsSystemWindows(true);
        bar.transparentStatusBar();
        bar.titleBar(binding.navTitle.titleBar);
        bar.init();
    }

    @Override
    public final void initView() {
        binding.navTitle.navTitleContent.setText("我的组件");
        binding.navTitle.navRightButton.setVisibility(View.GONE);
        binding.navTitle.tvRight.setText("删除");
        binding.navTitle.tvRight.setTextColor(getResources().getColor(R.color.color_Secondary));

        // Five page items with their labels and numbers. The loop copies the labels in the same
        // order, so tab i and page i refer to the same item.
        List<String> widgetTypes = new ArrayList<>();
        List<PageItem> pageList = new ArrayList<>();
        pageList.add(new PageItem("超小号", 10));
        pageList.add(new PageItem("小号", 20));
        pageList.add(new PageItem("中号", 30));
        pageList.add(new PageItem("大号", 40));
        pageList.add(new PageItem("超级组件", 50));
        for (PageItem item : pageList) {
            widgetTypes.add(item.text);
        }

        MyWidgetPagerAdapter wallpagerPagerAdapter = new MyWidgetPagerAdapter(getSupportFragmentManager(), getLifecycle());
        ArrayList<PageItem> pageItems = new ArrayList<>();
        // The list is attached to the adapter first and filled afterwards; because it is the same
        // object, the adapter sees all five items.
        wallpagerPagerAdapter.items = pageItems;
        pageItems.clear();
        pageItems.addAll(pageList);
        binding.vpWidgetContent.setAdapter(wallpagerPagerAdapter);
        // The title array has exactly one entry per page item, so the tab count matches the page
        // count.
        binding.tabWidgetClassify.setViewPager(binding.vpWidgetContent, widgetTypes.toArray(new String[0]));

        binding.vpWidgetContent.registerOnPageChangeCallback(new MyWidgetPageChangeCallback(MyWidgetActivity.this));

        setOnClickListeners(binding.navTitle.tvRight, binding.navTitle.navLeftButton, binding.ivCheckAll, binding.tvCheckAll, binding.tvDelete);
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);

        // Like the wallpaper screen, entering edit mode shows the bottom bar and leaving it clears
        // the selection. Only the fragment of the visible page is reloaded.
        if (v == binding.navTitle.tvRight) {//删除
            if (!editMode) {
                editMode = true;
                binding.navTitle.tvRight.setText("取消");
                binding.llBottomLine.setVisibility(View.VISIBLE);
            } else {
                editMode = false;
                binding.navTitle.tvRight.setText("删除");
                selectedIds.clear();
                binding.ivCheckAll.setImageResource(R.drawable.icon_un_check_all);
                binding.llBottomLine.setVisibility(View.GONE);
            }

            //刷新列表
            Fragment prevFragment = getSupportFragmentManager().findFragmentByTag("f" + binding.vpWidgetContent.getCurrentItem());
            // Null while the current page's fragment has not been created, and then nothing is
            // reloaded. The cast expects every page to be a MyWidgetListFragment.
            if (prevFragment != null) {
                ((MyWidgetListFragment) prevFragment).loadWidgets();
            }
        } else if (v == binding.navTitle.navLeftButton) {
            finish();
        } else if (v == binding.ivCheckAll || v == binding.tvCheckAll) {
            //全选
            Fragment prevFragment = getSupportFragmentManager().findFragmentByTag("f" + binding.vpWidgetContent.getCurrentItem());
            if (prevFragment != null) {
                MyWidgetListFragment fragment = (MyWidgetListFragment) prevFragment;
                // The comparison uses only the current page's ids. Example: page ids {4,5} and
                // selection {4} become {4,5}; tapping again clears the selection.
                HashSet allIds = fragment.getWidgetIds();
                if (selectedIds.equals(allIds)) {
                    selectedIds.clear();
                    binding.ivCheckAll.setImageResource(R.drawable.icon_un_check_all);
                } else {
                    selectedIds.clear();
                    selectedIds.addAll(allIds);
                    binding.ivCheckAll.setImageResource(R.drawable.icon_check_all);
                }

                //刷新列表
                fragment.loadWidgets();
            }
        } else if (v == binding.tvDelete) {//确认删除
            Fragment prevFragment = getSupportFragmentManager().findFragmentByTag("f" + binding.vpWidgetContent.getCurrentItem());
            // The selected ids are deleted from the widget config table only when the current
            // page's fragment is found, and only that page is reloaded afterwards.
            if (prevFragment != null) {
                MyAppDatabase.getInstance().getWidgetConfigHelper().removeList(selectedIds);
                //刷新列表
                ((MyWidgetListFragment) prevFragment).loadWidgets();
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
