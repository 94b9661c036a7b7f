/*
 * Hosts a three-page ViewPager2 (WidgetFragment, WallpaperFragment, MineFragment). For non-members
 * it also manages a free-ad banner and a pending-order countdown overlay. initView builds the
 * pager, click targets and resident service, then posts delayed tasks to the root view. onResume
 * checks membership and, for non-members, fetches the VIP item list and then the order list to
 * decide whether the overlay shows. dispatchTouchEvent slides the banner out on vertical swipes,
 * and onSingleClick routes tab, banner and overlay taps. The countdown view's millis fields and
 * selectedVipItem are shared between the network callbacks, showPreferentialCountdown and the
 * click handler.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.base.BaseMainActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetVipItemsApi;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.net.api.GetOrderListApi;
import com.bravotor.wallpaper_greenmango.databinding.ActivityMainBinding;
import com.bravotor.wallpaper_greenmango.databinding.IncludePreferentialCountdownBinding;
import com.bravotor.wallpaper_greenmango.service.WidgetResidentService;
import com.bravotor.wallpaper_greenmango.ui.adapter.MainPageStateAdapter;
import com.bravotor.wallpaper_greenmango.ui.component.PreferentialCountDownView;
import com.bravotor.wallpaper_greenmango.ui.dialog.PayPreferentialDialog;
import com.bravotor.wallpaper_greenmango.ui.fragment.MineFragment;
import com.bravotor.wallpaper_greenmango.ui.fragment.WallpaperFragment;
import com.bravotor.wallpaper_greenmango.ui.fragment.WidgetFragment;
import com.bravotor.wallpaper_greenmango.utils.FontsHolder;

import app.ad.AdWrapper;
import app.ads.MmkvHolder;
import app.ads.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivity extends BaseMainActivity<ActivityMainBinding> {
    /**
     * Initial value of tabState; onResume leaves the banner alone only when tabState is 2.
     */
    public static final int STATE_IDLE = 0;
    public float touchDownY; // 记录按下时Y坐标
    /**
     * Minimum vertical travel in pixels, exclusive, before a move hides the banner: with
     * touchDownY 100, a move to 104 (distance 4) does nothing, while a move to 106 (distance 6)
     * starts the animation.
     */
    public final int swipeThreshold = 5;
    /**
     * Reset on every ACTION_DOWN and ACTION_UP, so at most one hide animation starts per gesture.
     */
    public boolean isBottomBarAnimating = false; // 防止重复触发横幅的动画
    /**
     * Banner translationY captured in initView, before any swipe animation has moved it.
     */
    public float bottomBarTranslationY;
    public int tabState = STATE_IDLE;
    /**
     * Set by showPreferentialCountdown; overlay taps and the discount dialog both use it once it
     * is non-null.
     */
    public GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO selectedVipItem;

    /*
     * #################################################################### 生命周期回调 ####################################################################
     */

    @Override
    public final void onResume() {
        // After the base resume, the banner shows only for non-members, and its visibility is not
        // touched while tabState is 2.
        super.onResume();
        // 非会员显示免广告横幅
        if (tabState != 2) {
            ((ActivityMainBinding) binding).ivIndexFreeAdBanner.setVisibility(
                    MyBaseConfig.isVipUser() ? View.GONE : View.VISIBLE
            );
        }
        // 是否显示优惠浮层
        if (MyBaseConfig.isVipUser()) {
            // 会员隐藏浮层
            PreferentialCountDownView countDownView = ((ActivityMainBinding) binding).vPayPreferential;
            // Clearing both millis fields and the pending handler messages with code 1001 stops
            // the countdown before the overlay is hidden; the same four steps are repeated
            // wherever the overlay must go away.
            countDownView.targetMillis = 0L;
            countDownView.remainingMillis = 0L;
            countDownView.handler.removeMessages(1001);
            countDownView.setVisibility(View.GONE);
        } else {
            //----- 网络请求：获取VIP商品列表 -----
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .api(new GetVipItemsApi())
                    .request(new OnHttpListener<GetVipItemsApi.GetVipItemsBean>() {

                        // The two requests run one after the other: the order request starts only
                        // from this success callback, so its callback can read vipList. Both
                        // requests are tied to the application lifecycle rather than this
                        // activity's.
                        @Override
                        public void onHttpSuccess(@NonNull GetVipItemsApi.GetVipItemsBean result) {
                            Log.d("BaseMainActivity", "onGetVipItems 接口请求成功：" + new Gson().toJson(result));
                            try {
                                // Any code other than 200 shows the network error toast; an
                                // exception thrown while reading the result is caught and ignored,
                                // leaving the overlay as it was.
                                if (result.getCode() == 200) {
                                    // vipList is captured for the nested order callback, which
                                    // matches the order's goods id against its entries.
                                    List<GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO> vipList = result.getData().getMemberList();
                                    // ----- 网络请求：获取用户订单列表 -----
                                    EasyHttp.get(ApplicationLifecycle.getInstance())
                                            .api(new GetOrderListApi())
                                            .request(new OnHttpListener<GetOrderListApi.GetOrderListDTO>() {

                                                @Override
                                                public void onHttpSuccess(@NonNull GetOrderListApi.GetOrderListDTO result) {
                                                    Log.d("BaseMainActivity", "getOrderList 接口请求成功：" + new Gson().toJson(result));
                                                    // Each check below throws so that the catch block
                                                    // hides the overlay: no rows, a first row whose
                                                    // status is not 101, or an order older than ten
                                                    // minutes.
                                                    try {
                                                        // ----- 参数校验 -----
                                                        if (result.getRows() == null || result.getRows().isEmpty()) {
                                                            throw new Exception("不存在待支付订单");
                                                        }
                                                        // The first row is treated as the latest order.
                                                        GetOrderListApi.GetOrderListDTO.RowsDTO lastOrder = result.getRows().get(0);
                                                        if (!Objects.equals(lastOrder.getOrderStatus(), 101)) {
                                                            throw new Exception("最新一笔订单不是待支付");
                                                        }
                                                        // A createTime string that hutool cannot parse
                                                        // throws here and also ends in the catch block.
                                                        DateTime orderTime = DateUtil.parse(lastOrder.getCreateTime());
                                                        // 10 * 60 * 1000 = 600000 ms; an order created 11
                                                        // minutes ago (660000 ms) is rejected, while one
                                                        // created 3 minutes ago (180000 ms) passes.
                                                        if (System.currentTimeMillis() - orderTime.getTime() > 10 * 60 * 1000) {
                                                            throw new Exception("最新一笔订单超过10分钟");
                                                        }
                                                        // ----- 显示浮层 -----
                                                        for (GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO vipItem : vipList) {
                                                            // The order's goodsId is matched against each VIP
                                                            // item id; if no item matches, the loop ends without
                                                            // showing or hiding the overlay.
                                                            if (Objects.equals(vipItem.getId(), lastOrder.getGoodsId())) {
                                                                // 非终身会员不弹待支付
                                                                if (!Objects.equals(vipItem.getLifelong(), true)) {
                                                                    // Comparing with Objects.equals(..., true) makes a
                                                                    // null lifelong flag count the same as false.
                                                                    throw new Exception("非终身会员无需弹待支付");
                                                                }
                                                                showPreferentialCountdown(vipItem, orderTime);
                                                                // Returning stops the search once the matching item
                                                                // has been shown.
                                                                return;
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        Log.d("BaseMainActivity", "getOrderList 接口请求失败：" + e.getMessage());
                                                        e.printStackTrace();
                                                        PreferentialCountDownView countDownView = ((ActivityMainBinding) binding).vPayPreferential;
                                                        countDownView.targetMillis = 0L;
                                                        countDownView.remainingMillis = 0L;
                                                        countDownView.handler.removeMessages(1001);
                                                        countDownView.setVisibility(View.GONE);
                                                    }
                                                }

                                                @Override
                                                public void onHttpFail(@NonNull Throwable throwable) {
                                                    a_2.w(throwable, new StringBuilder("getOrderList 接口请求失败："), "BaseMainActivity");
                                                    // A failed order request hides the overlay the same
                                                    // way a failed check does.
                                                    PreferentialCountDownView countDownView = ((ActivityMainBinding) binding).vPayPreferential;
                                                    countDownView.targetMillis = 0L;
                                                    countDownView.remainingMillis = 0L;
                                                    countDownView.handler.removeMessages(1001);
                                                    countDownView.setVisibility(View.GONE);
                                                }
                                            });
                                } else {
                                    ToastHelper.showToast("网络异常，请稍后重试");
                                }
                            } catch (Exception ignore) {
                            }
                        }

                        @Override
                        public void onHttpFail(@NonNull Throwable throwable) {
                            // A failed VIP list request only logs and toasts, so the overlay keeps
                            // whatever state it already had.
                            Log.d("BaseMainActivity", "onGetVipItems 接口请求失败：" + throwable.getMessage());
                            throwable.printStackTrace();
                            ToastHelper.showToast("网络异常，请稍后重试");
                        }
                    });
        }
    }

    /**
     * 页面回到前台时延迟执行任务
     *
     * @param activity 当前页面
     */
    @Override
    public final void onBackToForeground(Activity activity) {
        super.onBackToForeground(activity);
        // The base class reports every activity that returns to the foreground; only this
        // activity's own return posts task 0 on the root view, 500 ms later.
        if (!Objects.equals(activity, this)) {
            return;
        }
        ((ActivityMainBinding) binding).getRoot().postDelayed(new MainActivityTask(this, 0), 500L);
    }

    @Override
    public void onDestroy() {
        // The main screen is closed (not recreated): the first launch is over, and quick start no
        // longer keeps ads off.
        if (isFinishing()) {
            new com.bravotor.lib_base.base.StartupTask(0).run();
        }
        super.onDestroy();
    }

    /*
     * #################################################################### 触摸事件回调 ####################################################################
     */

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // The Y stored on press is the baseline for every later move in the same gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.e("BaseMainActivity", "Main页面 手指按下：" + event.getY());
            touchDownY = event.getY();
            isBottomBarAnimating = false; // 重置标志位
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Log.e("BaseMainActivity", "Main页面 手指移动：" + event.getY());
            // The distance is signed, but its absolute value is compared, so both upward and
            // downward swipes count.
            float swipeDistanceY = event.getY() - touchDownY;
            if (!MyBaseConfig.isVipUser()) {
                // 当滑动超过阈值且尚未触发动画
                if (Math.abs(swipeDistanceY) > swipeThreshold && !isBottomBarAnimating) {
                    isBottomBarAnimating = true; // 标记正在动画中
                    // 实现沉底隐藏动画
                    float swipeBottomContentY = ((ActivityMainBinding) binding).getRoot().getHeight();
                    // The animation starts from the banner's current offset, so a partly moved
                    // banner continues from where it is.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(
                            ((ActivityMainBinding) binding).ivIndexFreeAdBanner,
                            "translationY",
                            ((ActivityMainBinding) binding).ivIndexFreeAdBanner.getTranslationY(), swipeBottomContentY
                    );
                    animator.setDuration(500); // 设置动画时长为 500ms
                    animator.setInterpolator(new AccelerateInterpolator()); // 设置动画插值器
                    animator.addListener(new MainTabAnimatorListener(this, 0));
                    animator.start();
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.e("BaseMainActivity", "Main页面 手指抬起：" + event.getY());
            if (!MyBaseConfig.isVipUser()) {
                // Only a gesture that actually started the hide animation schedules the delayed
                // follow-up when the finger lifts.
                if (isBottomBarAnimating) {
                    scheduleBottomBarHide();
                }
            }
            // 重置手势检测标志位
            isBottomBarAnimating = false;
        }
        // Every event still goes through normal dispatch, so the pager and child views receive all
        // touches.
        return super.dispatchTouchEvent(event);
    }

    /*
     * #################################################################### 视图回调事件 ####################################################################
     */

    @Override
    public void onClick(View view) {

    }

    /**
     * 单击事件分发
     *
     * @param view 控件
     */
    @Override
    public void onSingleClick(View view) {
        // The tab boxes select pager positions 0, 1 and 2, which match the order the fragments are
        // added in initView.
        super.onSingleClick(view);
        if (((ActivityMainBinding) binding).viewWidgetBox == view) {
            // ------ Widget -----
            ((ActivityMainBinding) binding).viewPageContent.setCurrentItem(0);
        } else if (((ActivityMainBinding) binding).viewWallpaperBox == view) {
            // ----- Wallpaper -----
            ((ActivityMainBinding) binding).viewPageContent.setCurrentItem(1);
        } else if (((ActivityMainBinding) binding).viewMineBox == view) {
            // ----- Mine -----
            ((ActivityMainBinding) binding).viewPageContent.setCurrentItem(2);
        } else if (((ActivityMainBinding) binding).ivIndexFreeAdBanner == view) {
            // ----- 免广告横幅点击 -----
            Intent openVipIntent = new Intent(MainActivity.this, VipPayActivity.class);
            startActivity(openVipIntent);
        } else if (((ActivityMainBinding) binding).vPayPreferential == view) {
            // ----- 显示优惠支付弹窗 -----
            if (selectedVipItem != null) {
                // selectedVipItem stays null until showPreferentialCountdown runs, so tapping the
                // overlay before then does nothing.
                new PayPreferentialDialog(MainActivity.this, selectedVipItem).show();
            }
        }
    }

    /**
     * 创建页面视图绑定
     *
     * @param inflater 布局加载器
     * @return 视图绑定
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // 依次查找必需的子控件，任一缺失则抛出异常
        int id;
        // Each lookup stores its id before checking it. A null result breaks out of this labelled
        // block with id naming the first missing view, and that id is turned into a
        // NullPointerException below. Reaching the end of the block returns the binding instead.
        missingId:
        {
            id = R.id.adBoxWelcome;
            FrameLayout adBoxWelcome = ViewBindings.findChildViewById(root, id);
            if (adBoxWelcome == null) {
                break missingId;
            }
            id = R.id.ivIndexFreeAdBanner;
            ImageView ivIndexFreeAdBanner = ViewBindings.findChildViewById(root, id);
            if (ivIndexFreeAdBanner == null) {
                break missingId;
            }
            id = R.id.ivTabMine;
            ImageView ivTabMine = ViewBindings.findChildViewById(root, id);
            if (ivTabMine == null) {
                break missingId;
            }
            id = R.id.ivTabMineSmall;
            ImageView ivTabMineSmall = ViewBindings.findChildViewById(root, id);
            if (ivTabMineSmall == null) {
                break missingId;
            }
            id = R.id.ivTabWallpaper;
            ImageView ivTabWallpaper = ViewBindings.findChildViewById(root, id);
            if (ivTabWallpaper == null) {
                break missingId;
            }
            id = R.id.ivTabWallpaperSmall;
            ImageView ivTabWallpaperSmall = ViewBindings.findChildViewById(root, id);
            if (ivTabWallpaperSmall == null) {
                break missingId;
            }
            id = R.id.ivTabWidget;
            ImageView ivTabWidget = ViewBindings.findChildViewById(root, id);
            if (ivTabWidget == null) {
                break missingId;
            }
            id = R.id.ivTabWidgetSmall;
            ImageView ivTabWidgetSmall = ViewBindings.findChildViewById(root, id);
            if (ivTabWidgetSmall == null) {
                break missingId;
            }
            id = R.id.tvTabMine;
            TextView tvTabMine = ViewBindings.findChildViewById(root, id);
            if (tvTabMine == null) {
                break missingId;
            }
            id = R.id.tvTabWallpaper;
            TextView tvTabWallpaper = ViewBindings.findChildViewById(root, id);
            if (tvTabWallpaper == null) {
                break missingId;
            }
            id = R.id.tvTabWidget;
            TextView tvTabWidget = ViewBindings.findChildViewById(root, id);
            if (tvTabWidget == null) {
                break missingId;
            }
            id = R.id.vPayPreferential;
            PreferentialCountDownView vPayPreferential = ViewBindings.findChildViewById(root, id);
            if (vPayPreferential == null) {
                break missingId;
            }
            id = R.id.viewBottomBg;
            // viewBottomBg must exist in the layout but is not passed to the binding.
            if (ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.viewMineBox;
            View viewMineBox = ViewBindings.findChildViewById(root, id);
            if (viewMineBox == null) {
                break missingId;
            }
            id = R.id.viewPageContent;
            ViewPager2 viewPageContent = ViewBindings.findChildViewById(root, id);
            if (viewPageContent == null) {
                break missingId;
            }
            id = R.id.viewWallpaperBox;
            View viewWallpaperBox = ViewBindings.findChildViewById(root, id);
            if (viewWallpaperBox == null) {
                break missingId;
            }
            id = R.id.viewWidgetBox;
            View viewWidgetBox = ViewBindings.findChildViewById(root, id);
            if (viewWidgetBox == null) {
                break missingId;
            }
            return new ActivityMainBinding((ConstraintLayout) root, adBoxWelcome, ivIndexFreeAdBanner,
                    ivTabMine, ivTabMineSmall, ivTabWallpaper, ivTabWallpaperSmall, ivTabWidget, ivTabWidgetSmall,
                    vPayPreferential, viewMineBox, viewPageContent, viewWallpaperBox, viewWidgetBox);
        }
        // Reached only through a break, so id holds the resource id of the missing view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 视图初始化
     */
    @Override
    public final void initView() {
        // After the base setup, the resident service is started only when AdWrapper reports it is
        // not already running.
        super.initView();
        //----- 启动组件保活服务 -----
        if (!AdWrapper.isServiceRunning(this, WidgetResidentService.class.getName())) {
            // ----- 组件保活 -----
            // 构建一个 Intent 对象，用于启动 WidgetResidentService
            Intent widgetResidentServiceIntent = new Intent(this, WidgetResidentService.class);
            // 判断当前的 Android 版本是否大于等于 Android 8.0（Oreo）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 在 Android 8.0 及以上版本中，启动前台服务
                ContextCompat.startForegroundService(this, widgetResidentServiceIntent);
            } else {
                // 在 Android 8.0 以下版本中，直接启动服务
                startService(widgetResidentServiceIntent);
            }
        }

        // ----- 设置 ViewPager2 的适配器 -----
        //1. 创建一个 ArrayList 对象 fragments 用于存储三个 Fragment 实例：WidgetFragment、WallpaperFragment 和 MineFragment
        List<Fragment> fragments = new ArrayList<>();
        // Insertion order fixes the pager positions: WidgetFragment 0, WallpaperFragment 1,
        // MineFragment 2, which onSingleClick relies on.
        fragments.add(new WidgetFragment());
        fragments.add(new WallpaperFragment());
        fragments.add(new MineFragment());
        //2. 初始化适配器 MainPageStateAdapter 并清空适配器中的所有 Fragment，然后将 fragments 中的 Fragment 实例添加到适配器中
        MainPageStateAdapter mainPageAdapter = new MainPageStateAdapter(getSupportFragmentManager(), getLifecycle());
        // The adapter gets its own list, and that list is filled with the three fragments before
        // the adapter is attached to the pager.
        ArrayList<Fragment> adapterFragments = new ArrayList<>();
        mainPageAdapter.fragments = adapterFragments;
        adapterFragments.clear();
        adapterFragments.addAll(fragments);
        // 3. 设置适配器
        ((ActivityMainBinding) binding).viewPageContent.setAdapter(mainPageAdapter);
        //4. 注册一个页面切换回调
        ((ActivityMainBinding) binding).viewPageContent.registerOnPageChangeCallback(new MainPageChangeCallback(this));

        // ----- 点击事件 -----
        setOnClickListeners(
                ((ActivityMainBinding) binding).viewWallpaperBox,
                ((ActivityMainBinding) binding).viewWidgetBox,
                ((ActivityMainBinding) binding).viewMineBox,
                ((ActivityMainBinding) binding).vPayPreferential,
                ((ActivityMainBinding) binding).ivIndexFreeAdBanner
        );
        // ----- 记录免广告横幅原始Y轴位置 -----
        bottomBarTranslationY = ((ActivityMainBinding) binding).ivIndexFreeAdBanner.getTranslationY();
        // The banner offset stored just above is read before any touch can animate it; fonts are
        // then loaded with this activity as the context.
        FontsHolder.FONTS.loadFonts(this);
        // ----- 插屏广告：冷启动插屏加载初始化 -----
        Log.e("BaseMainActivity", "Main页面 生命周期 冷启动插屏广告");
        ((ActivityMainBinding) binding).getRoot().postDelayed(
                new MainActivityTask(this, 2),
                1000
        );
    }

    /**
     * 延迟 500ms 执行免广告横幅的后续任务
     */
    public final void scheduleBottomBarHide() {
        ((ActivityMainBinding) binding).ivIndexFreeAdBanner.postDelayed(
                new MainActivityTask(this, 1),
                500
        );
    }

    /**
     * Shows the countdown overlay for a pending order of vipItem created at orderTime. It opens
     * the discount dialog only when this order differs from the one recorded last time. Called
     * from the order-list callback once every check has passed.
     */
    public final void showPreferentialCountdown(GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO vipItem, DateTime orderTime) {
        // 获取上次提示的时间戳
        long lastTipTime = MmkvHolder.kvStore.getLong("KEY_LAST_NOT_PAY_ORDER", 0L);
        // lastTipTime is read before this order's time is saved below, so the later comparison is
        // against the previously recorded order.
        selectedVipItem = vipItem;
        PreferentialCountDownView countDownView = ((ActivityMainBinding) binding).vPayPreferential;
        // targetMillis holds the order creation time; the ten-minute window is added when
        // remainingMillis is computed.
        countDownView.targetMillis = orderTime.getTime();
        // Old children are removed so that calls from repeated resumes leave a single countdown
        // layout inside the view.
        countDownView.removeAllViews();
        // 加载倒计时布局
        View countdownLayout = LayoutInflater.from(countDownView.getContext())
                .inflate(R.layout.include_preferential_countdown, null, false);
        int tvCountDownId = R.id.tvCountDown;
        // The countdown layout must contain tvCountDown; without it this throws the same kind of
        // exception inflateBinding does.
        TextView tvCountDown = ViewBindings.findChildViewById(countdownLayout, tvCountDownId);
        if (tvCountDown == null) {
            String resourceName = countdownLayout.getResources().getResourceName(tvCountDownId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root is a FrameLayout, which is wrapped together with its text view into the
        // countdown view's binding.
        FrameLayout countdownRoot = (FrameLayout) countdownLayout;
        countDownView.binding = new IncludePreferentialCountdownBinding(countdownRoot, tvCountDown);
        countdownRoot.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        countDownView.addView(countDownView.binding.getRoot());
        // 剩余时间 = 下单时间 + 10 分钟 - 当前时间
        countDownView.remainingMillis = countDownView.targetMillis + 600000L - DateUtil.date().getTime();
        countDownView.updateCountdown();
        ((ActivityMainBinding) binding).vPayPreferential.setVisibility(View.VISIBLE);
        // 保存当前订单的时间戳
        MmkvHolder.kvStore.putLong("KEY_LAST_NOT_PAY_ORDER", orderTime.getTime());
        // 新的一笔未支付订单才进行弹窗
        if (lastTipTime != 0 && !Objects.equals(lastTipTime, orderTime.getTime())) {
            // Reached only when a stored timestamp exists and differs from this order's. With
            // nothing stored (0), only the overlay appears, and the same order seen on a later
            // resume does not reopen the dialog.
            if (selectedVipItem != null) {
                // 显示优惠支付弹窗
                new PayPreferentialDialog(MainActivity.this, selectedVipItem).show();
            }
        }
    }
}
