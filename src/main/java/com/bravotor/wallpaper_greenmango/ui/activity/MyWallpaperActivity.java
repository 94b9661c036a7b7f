/*
 * Shows the saved wallpaper configs in a three-column grid and lets the user select and delete
 * them. initView wires the adapter, the empty view and the click handlers. onResume and every
 * action end in refreshList, which re-reads all records from the database and swaps the grid for
 * the empty view when there are none. editMode and selectedIds are the shared state: the nav bar's
 * right text button toggles edit mode, item taps and the check-all controls change selectedIds,
 * and the delete button removes those ids from the database.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.Intent;
import com.gyf.immersionbar.ImmersionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.db.MyAppDatabase;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WallpaperConfigDO;
import com.bravotor.wallpaper_greenmango.databinding.FragmentMyWallpaperBinding;
import com.bravotor.wallpaper_greenmango.databinding.IncludeMyWidgetListEmptyBinding;
import com.bravotor.wallpaper_greenmango.ui.adapter.MyWallpaperListItemAdapter;

import java.util.HashSet;
import java.util.List;

public class MyWallpaperActivity extends BaseActivity<FragmentMyWallpaperBinding> {
    /**
     * Created in initView with no data; it only gets rows through refreshList's setList call.
     */
    public MyWallpaperListItemAdapter adapter;
    /**
     * Raw set of WallpaperConfigDO ids. Item taps in edit mode and the check-all controls fill it,
     * and leaving edit mode clears it.
     */
    public final HashSet selectedIds = new HashSet<>();

    /**
     * Only the nav bar's right text button flips this; it decides whether an item tap selects the
     * item or opens it.
     */
    public boolean editMode = false;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated with no parent. Each required child is looked up in turn, and id is reassigned
        // before each lookup so the exception below names the first view that is missing.
        View view = inflater.inflate(R.layout.fragment_my_wallpaper, null, false);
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
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.tvCheckAll;
                        TextView tvCheckAll = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCheckAll != null) {
                            id = R.id.tvDelete;
                            TextView tvDelete = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvDelete != null) {
                                id = R.id.viewEmpty;
                                View viewEmptyView = ViewBindings.findChildViewById(view, id);
                                if (viewEmptyView != null) {
                                    IncludeMyWidgetListEmptyBinding viewEmpty = IncludeMyWidgetListEmptyBinding.bind(viewEmptyView);
                                    return new FragmentMyWallpaperBinding((FrameLayout) view, ivCheckAll, llBottomLine,
                                            navTitle, recyclerView, tvCheckAll, tvDelete, viewEmpty);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id whose lookup failed, e.g. R.id.tvDelete if every view before it
        // was found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initImmersionBar() {
        // Dark status bar icons over a transparent status bar, with the nav title's titleBar view
        // passed to ImmersionBar as the title bar; binding must already exist here.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.fitsSystemWindows(true);
        bar.transparentStatusBar();
        bar.titleBar(binding.navTitle.titleBar);
        bar.init();
    }

    @Override
    public final void initView() {
        // The null list means the grid starts empty until onResume calls refreshList.
        adapter = new MyWallpaperListItemAdapter(R.layout.adapter_my_wallpaper_item, null);
        adapter.activity = this;
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        binding.navTitle.navTitleContent.setText("我的壁纸");
        binding.navTitle.navRightButton.setVisibility(View.GONE);
        // The right text button reads "删除" while not editing and switches to "取消" in edit mode, so
        // it doubles as the edit-mode toggle.
        binding.navTitle.tvRight.setText("删除");
        binding.navTitle.tvRight.setTextColor(getResources().getColor(R.color.color_Secondary));

        binding.viewEmpty.tvTip.setText("您还没有添加任何壁纸哦~");
        // Sends the user to the main screen to add wallpapers (MultiTargetClickListener case 0).
        // When this screen is shown again, onResume reloads the list, so new configs appear.
        binding.viewEmpty.emptyButton.setOnClickListener(view -> {
            new MultiTargetClickListener(MyWallpaperActivity.this, 0).onClick(view);
        });

        // Outside edit mode a tap opens the wallpaper's detail screen (the merged item handler,
        // androidx.core.view.inputmethod.a_2 case 12). In edit mode the tapped config's id is added
        // if absent or removed if present, then the list reloads so the rows redraw.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (editMode) {
                // position indexes the list last handed to setList, so the id comes from the same
                // data the row shows.
                WallpaperConfigDO config = ((List<WallpaperConfigDO>) this.adapter.getData()).get(position);

                Object id = config.getId();
                boolean contains = selectedIds.contains(id);
                if (contains) {
                    selectedIds.remove(id);
                } else {
                    selectedIds.add(id);
                }

                // Reloading the list rebinds every row, so each one redraws with its new selected
                // state.
                refreshList();
            } else {
                new androidx.core.view.inputmethod.a_2(this, 12).onItemClick(adapter, view, position);
            }
        });

        // onSingleClick below tells these five views apart by comparing the clicked view against
        // each one.
        setOnClickListeners(binding.navTitle.tvRight, binding.navTitle.navLeftButton, binding.ivCheckAll, binding.tvCheckAll, binding.tvDelete);
    }

    @Override
    public void onSingleClick(View v) {
        // Leaving edit mode also clears the selection, resets the check-all icon and hides the
        // bottom bar, so the next edit session starts empty.
        super.onSingleClick(v);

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
            refreshList();
        } else if (v == binding.navTitle.navLeftButton) {
            finish();
        } else if (v == binding.ivCheckAll || v == binding.tvCheckAll) {
            //全选
            HashSet allIds = getAllIds();
            if (selectedIds.equals(allIds)) {
                selectedIds.clear();
                binding.ivCheckAll.setImageResource(R.drawable.icon_un_check_all);
            } else {
                selectedIds.clear();
                selectedIds.addAll(allIds);
                binding.ivCheckAll.setImageResource(R.drawable.icon_check_all);
            }

            //刷新列表
            refreshList();
        } else if (v == binding.tvDelete) {//确认删除
            // Removes every selected id from the wallpaper config table; the reload then shows the
            // empty view if no record is left.
            MyAppDatabase.getInstance().getWallpaperConfigHelper().removeList(selectedIds);
            //刷新列表
            refreshList();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume shows configs that were added while another screen was in
        // front.
        refreshList();
    }

    public final HashSet getAllIds() {
        // Built from the adapter's rows rather than the database, so it matches the list as last
        // loaded.
        HashSet set = new HashSet<>();
        for (WallpaperConfigDO config : (List<WallpaperConfigDO>) adapter.getData()) {
            set.add(config.getId());
        }
        return set;
    }

    public final void refreshList() {
        List<WallpaperConfigDO> list = MyAppDatabase.getInstance().getWallpaperConfigHelper().getAllRecord();
        // A null or empty result hides the grid and shows the empty view; only a non-empty result
        // replaces the adapter's data.
        if (list == null || list.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.viewEmpty.emptyContainer.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.viewEmpty.emptyContainer.setVisibility(View.GONE);

            adapter.setList(list);
        }
    }
}
