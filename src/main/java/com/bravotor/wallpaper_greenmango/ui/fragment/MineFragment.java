/*
 * Builds and drives the profile tab of the main screen: it binds the layout by hand, shows the
 * stored user and VIP state, and routes taps on its rows to other screens or to login.
 * refreshContent reads every value it shows from the shared MmkvHolder key-value store, so
 * whatever the login and payment flows write there is what appears here. Clicks registered in
 * initData arrive in onSingleClick, which tells the source apart by comparing it with the bound
 * views. The banner container is emptied on every resume and on destroy, and a delayed task is
 * queued on every resume.
 */
package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.AdController;
import app.ads.ToastHelper;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.RandomUtil;

import com.bumptech.glide.Glide;
import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.base.BaseMineFragment;
import com.bravotor.lib_base.base.MineLoginListener;
import com.bravotor.lib_base.base.MineTokenListener;
import com.bravotor.lib_base.component.MarqueeTextView;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.FragmentMineBinding;
import com.bravotor.wallpaper_greenmango.ui.activity.AboutMeActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.FeedbackActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MyWallpaperActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MyWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.SettingActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.VipPayActivity;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.Locale;

import app.ads.MmkvHolder;
import com.gyf.immersionbar.ImmersionBar;

public class MineFragment extends BaseMineFragment<FragmentMineBinding, MainActivity> {
    @Override
    public final void onVisible() {
        // Settings are collected on the builder and take effect only at init(), so init must stay
        // the last call; titleBar pads the title view so it sits below the transparent status bar
        // instead of under it.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.tvFragmentTitle);
        immersionBar.init();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each view in this array is one of the targets onSingleClick compares against, so a new
        // clickable row needs to be listed here and given a branch there.
        setOnClickListeners(new View[]{binding.llCardWidget, binding.llCardWallpaper, binding.tvUserLogin,
                binding.clVipBox, binding.linearFeedback, binding.linearContactCustomerService,
                binding.linearAboutMe, binding.linearSetting, binding.linearDebug, binding.linearUseTutorial});

        // The debug row is shown only when MyBaseConfig reports a debug build, and its click
        // branch does nothing.
        binding.linearDebug.setVisibility(MyBaseConfig.isDebug() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller decides where the root goes;
        // the root is later cast to ConstraintLayout, which the layout's top element has to be.
        View view = inflater.inflate(R.layout.fragment_mine, null, false);
        // id is set before every lookup so that, when the block is left through break, it still
        // holds the ID of the first view that was not found.
        int id;
        // Leaving this labeled block early skips the return and falls through to the exception
        // below; getting to its end returns the binding.
        missingId:
        {
            id = R.id.adBoxBanner;
            FrameLayout adBoxBanner = ViewBindings.findChildViewById(view, id);
            if (adBoxBanner == null) {
                break missingId;
            }
            id = R.id.btnRechargeVip;
            TextView btnRechargeVip = ViewBindings.findChildViewById(view, id);
            if (btnRechargeVip == null) {
                break missingId;
            }
            id = R.id.clVipBox;
            ConstraintLayout clVipBox = ViewBindings.findChildViewById(view, id);
            if (clVipBox == null) {
                break missingId;
            }
            // Some views, like this one, are looked up only to check that they exist and are not
            // handed to the binding.
            id = R.id.ivTitleSettingBg;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ivUserAvatar;
            ImageView ivUserAvatar = ViewBindings.findChildViewById(view, id);
            if (ivUserAvatar == null) {
                break missingId;
            }
            id = R.id.ivUserAvatarVipMarker;
            ImageView ivUserAvatarVipMarker = ViewBindings.findChildViewById(view, id);
            if (ivUserAvatarVipMarker == null) {
                break missingId;
            }
            id = R.id.ivVipCrown;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.linearAboutMe;
            LinearLayout linearAboutMe = ViewBindings.findChildViewById(view, id);
            if (linearAboutMe == null) {
                break missingId;
            }
            id = R.id.linearContactCustomerService;
            LinearLayout linearContactCustomerService = ViewBindings.findChildViewById(view, id);
            if (linearContactCustomerService == null) {
                break missingId;
            }
            id = R.id.linearDebug;
            LinearLayout linearDebug = ViewBindings.findChildViewById(view, id);
            if (linearDebug == null) {
                break missingId;
            }
            id = R.id.linearFeedback;
            LinearLayout linearFeedback = ViewBindings.findChildViewById(view, id);
            if (linearFeedback == null) {
                break missingId;
            }
            id = R.id.linearSetting;
            LinearLayout linearSetting = ViewBindings.findChildViewById(view, id);
            if (linearSetting == null) {
                break missingId;
            }
            id = R.id.linearUseTutorial;
            LinearLayout linearUseTutorial = ViewBindings.findChildViewById(view, id);
            if (linearUseTutorial == null) {
                break missingId;
            }
            id = R.id.llCardWallpaper;
            LinearLayout llCardWallpaper = ViewBindings.findChildViewById(view, id);
            if (llCardWallpaper == null) {
                break missingId;
            }
            id = R.id.llCardWidget;
            LinearLayout llCardWidget = ViewBindings.findChildViewById(view, id);
            if (llCardWidget == null) {
                break missingId;
            }
            id = R.id.tvCustomerPhone;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tvCustomerPhoneIcon;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.tvFragmentTitle;
            TextView tvFragmentTitle = ViewBindings.findChildViewById(view, id);
            if (tvFragmentTitle == null) {
                break missingId;
            }
            id = R.id.tvUserLogin;
            TextView tvUserLogin = ViewBindings.findChildViewById(view, id);
            if (tvUserLogin == null) {
                break missingId;
            }
            id = R.id.tvUserName;
            MarqueeTextView tvUserName = ViewBindings.findChildViewById(view, id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.tvVipContent;
            TextView tvVipContent = ViewBindings.findChildViewById(view, id);
            if (tvVipContent == null) {
                break missingId;
            }
            id = R.id.tvVipTitle;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // Argument order must match the FragmentMineBinding constructor; the views checked
            // only for presence are left out.
            return new FragmentMineBinding((ConstraintLayout) view, adBoxBanner, btnRechargeVip, clVipBox,
                    ivUserAvatar, ivUserAvatarVipMarker, linearAboutMe, linearContactCustomerService, linearDebug,
                    linearFeedback, linearSetting, linearUseTutorial, llCardWallpaper, llCardWidget,
                    tvFragmentTitle, tvUserLogin, tvUserName, tvVipContent);
        }
        // Reached only through a break; the message names the missing view's resource, so a layout
        // lacking tvVipTitle fails here with that name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void refreshContent() {
        try {
            // Every value falls back to an empty string or false, so a fresh install with nothing
            // stored renders as a guest without VIP.
            String userPhone = MmkvHolder.kvStore.getString("KEY_BASE_USER_PHONE", "");
            String userAvatar = MmkvHolder.kvStore.getString("KEY_BASE_USER_AVATAR", "");
            String userName = MmkvHolder.kvStore.getString("KEY_BASE_USER_NAME", "");
            String vipExpiration = MmkvHolder.kvStore.getString("KEY_BASE_USER_VIP_EXPIRATION", "");
            boolean isVip = MmkvHolder.kvStore.getBoolean("KEY_BASE_USER_IS_VIP", false);
            boolean isVipLong = MmkvHolder.kvStore.getBoolean("KEY_BASE_USER_IS_VIP_LONG", false);

            String did = MmkvHolder.kvStore.getString("KEY_BASE_DID", "");
            // 游客名后缀：设备ID末四位，否则随机四位数字
            String rndName;
            // Example: device ID ab12cd yields 12CD; an empty ID or one shorter than five
            // characters takes the random branch, so that guest name can change on every refresh.
            if (!TextUtils.isEmpty(did) && did.length() >= 5) {
                String did5 = did.substring(did.length() - 4);
                rndName = did5.toUpperCase(Locale.ROOT);
            } else {
                rndName = RandomUtil.randomNumbers(4);
            }
            // Being logged in is judged by the stored token alone: without it the login button
            // shows and the bundled avatar is used; with it the button hides and the stored avatar
            // URL is loaded.
            String userToken = MmkvHolder.kvStore.getString("KEY_BASE_USER_TOKEN", "");
            if (TextUtils.isEmpty(userToken)) {
                if (TextUtils.isEmpty(userName)) {
                    binding.tvUserName.setText("游客" + rndName);
                } else {
                    binding.tvUserName.setText(userName);
                }
                binding.tvUserLogin.setText("登录");
                binding.tvUserLogin.setVisibility(View.VISIBLE);
                Glide.with(binding.ivUserAvatar).load(Integer.valueOf(R.drawable.icon_my_avatar)).into(binding.ivUserAvatar);
            } else {
                // Name priority when logged in is stored phone, then stored name, then the guest
                // name; without a token the phone is never shown.
                if (TextUtils.isEmpty(userPhone)) {
                    if (TextUtils.isEmpty(userName)) {
                        binding.tvUserName.setText("游客" + rndName);
                    } else {
                        binding.tvUserName.setText(userName);
                    }
                } else {
                    binding.tvUserName.setText(userPhone);
                }
                // The bundled avatar is shown while the stored URL loads and again if that load
                // fails.
                Glide.with(binding.ivUserAvatar).load(userAvatar).placeholder(R.drawable.icon_my_avatar).error(R.drawable.icon_my_avatar).into(binding.ivUserAvatar);
                binding.tvUserLogin.setVisibility(View.GONE);
            }

            // A VIP flag hides the recharge button and marks the avatar; the lifetime flag
            // overrides the stored expiration, which is then not read at all.
            if (isVip) {
                binding.ivUserAvatarVipMarker.setVisibility(View.VISIBLE);
                binding.btnRechargeVip.setVisibility(View.GONE);
                if (isVipLong) {
                    binding.tvVipContent.setText("到期时间：终身会员");
                } else {
                    try {
                        // Whatever format the stored expiration has, it is reparsed and shown as
                        // year-month-day; if parsing throws, the text falls back to unknown
                        // instead of aborting the refresh.
                        DateTime parseDt = DateUtil.parse(vipExpiration);
                        binding.tvVipContent.setText("到期时间：" + DateUtil.format(parseDt, "yyyy-MM-dd"));
                    } catch (Exception e) {
                        binding.tvVipContent.setText("到期时间：未知");
                    }
                }
            } else {
                binding.ivUserAvatarVipMarker.setVisibility(View.GONE);
                binding.btnRechargeVip.setVisibility(View.VISIBLE);
                binding.tvVipContent.setText("开通该VIP,即享免广告特权");
            }
        } catch (Exception e) {
            // Any other failure is only logged, so views updated before it keep their new values
            // and the rest keep their old ones.
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Ads are torn down before super.onDestroy, while the binding still refers to the
        // container.
        AdController.destroyExpressAds(binding.adBoxBanner);
        binding.adBoxBanner.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A banner left from the previous visit is removed and hidden on every resume, so each
        // return to the tab starts without one.
        AdController.destroyExpressAds(binding.adBoxBanner);
        binding.adBoxBanner.setVisibility(View.GONE);

        // Queued on the root view to run 800 ms after resuming, built from this fragment and the
        // value 16.
        binding.getRoot().postDelayed(new androidx.constraintlayout.helper.widget.a_2(this, 16), 800);
    }

    @Override
    public final void onSingleClick(View view) {
        // Sources are matched by identity with the bound views; a click from any other view falls
        // through every branch and does nothing.
        if (binding.llCardWidget == view) {
            Intent intent = new Intent(getContext(), MyWidgetActivity.class);
            startActivity(intent);
        } else if (binding.llCardWallpaper == view) {
            Intent intent = new Intent(getContext(), MyWallpaperActivity.class);
            startActivity(intent);
        } else if (binding.tvUserLogin == view) {
            // The login flow starts only while no user token is stored; with a token the tap is
            // ignored, and refreshContent hides the button in that case anyway.
            if (TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
                // autoRefresh picks between the one-tap verification flow below and the phone-code
                // dialog in the else branch.
                if (autoRefresh) {
                    int iconStyle;
                    // Android 8.0 (API 26) alone gets 3 as the auth page's screen orientation
                    // value; every other version gets 7.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {//8.0
                        iconStyle = 3;
                    } else {
                        iconStyle = 7;
                    }
                    UMAuthUIConfig authUIConfig = new UMAuthUIConfig.Builder()
                            .setAppPrivacyOne("《自定义隐私协议》", "https://www.baidu.com")
                            .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                            .setPrivacyState(false)
                            .setCheckboxHidden(true)
                            .setStatusBarColor(Color.TRANSPARENT)
                            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                            .setLightColor(true)
                            .setAuthPageActIn("in_activity", "out_activity")
                            .setAuthPageActOut("in_activity", "out_activity")
                            .setVendorPrivacyPrefix("《")
                            .setVendorPrivacySuffix("》")
                            .setLogoImgPath("mytel_app_launcher")
                            .setScreenOrientation(iconStyle)
                            .create();
                    // Order matters: the UI config and listener are set and the loading indicator
                    // shown before the token request, whose result reaches MineTokenListener; 5000
                    // is passed as the request timeout.
                    verifyHelper.setAuthUIConfig(authUIConfig);
                    loginDialog.showLoading();
                    MineTokenListener mineTokenListener = new MineTokenListener(this);
                    verifyHelper.setAuthListener(mineTokenListener);
                    verifyHelper.getLoginToken(activity, 5000);
                } else {
                    PhoneCodeLoginDialog phoneCodeLoginDialog = new PhoneCodeLoginDialog(activity, new MineLoginListener(this, 0));
                    phoneCodeLoginDialog.show();
                }
            }
        } else if (binding.linearSetting == view) {
            Intent intent = new Intent(getContext(), SettingActivity.class);
            startActivity(intent);
        } else if (binding.linearFeedback == view) {
            Intent intent = new Intent(getContext(), FeedbackActivity.class);
            startActivity(intent);
        } else if (binding.linearContactCustomerService == view) {
            // Without a customer link from the base class a toast is shown instead of opening the
            // web page with no URL.
            if (TextUtils.isEmpty(customerLink)) {
                ToastHelper.showToast("客服链接为空，请联系管理员");
            } else {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("title", "在线客服");
                intent.putExtra("url", customerLink);
                startActivity(intent);
            }
        } else if (binding.linearAboutMe == view) {
            Intent intent = new Intent(getContext(), AboutMeActivity.class);
            startActivity(intent);
        } else if (binding.clVipBox == view) {
            // VIP users get no reaction from the box; everyone else opens the payment screen with
            // an extra naming the page the tap came from.
            if (MyBaseConfig.isVipUser()) {
                return;
            }
            Intent intent = new Intent(activity, VipPayActivity.class);
            intent.putExtra("srcPage", "MainSetting");
            startActivity(intent);
        } else if (binding.linearDebug == view) {
        } else if (binding.linearUseTutorial == view) {
        }
    }

}
