/*
 * Shows one wallpaper full screen, as a still image or as a video depending on the "type" extra.
 * It also offers like, report, download and set-as-wallpaper actions, handled by click listeners
 * tagged 0 to 7. initView shows a preview from "minUrl" right away. For type 0 it then plays the
 * shared WidgetUtils.mediaPlayer on a TextureView using the passed live data; for other types it
 * fetches the still-image detail. setAsWallpaper needs the bitmap field filled first. It caches
 * the file, crops the bitmap to the screen and hands it to WallpaperManager, and the receiver then
 * clears settingWallpaper and shows a toast. onDestroy unregisters the receiver and resets the
 * shared player.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bravotor.lib_base.base.BaseMainActivity;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.db.MyAppDatabase;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WallpaperConfigDO;
import com.bravotor.wallpaper_greenmango.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.wallpaper_greenmango.databinding.ActivityWallpaperDetailBinding;
import com.bravotor.wallpaper_greenmango.http.GetWallpaperDetailApi;
import com.bravotor.wallpaper_greenmango.utils.WidgetUtils;

import app.ads.ToastHelper;

import java.io.File;
import java.io.IOException;

import org.xutils.common.util.MD5;

public class WallpaperDetailActivity extends BaseMainActivity<ActivityWallpaperDetailBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Boxed from getLongExtra, so it holds -1 rather than null when the "id" extra is missing.
     */
    public Long wallpaperId;
    public int type = 1;//0视频；1图片，默认图片
    /**
     * Thumbnail URL that feeds both the visible preview and the background preload.
     */
    public String minUrl;

    /**
     * Read by loadWallpaperBitmap, cacheWallpaper and the type-1 branch of updateLikes, so it must
     * be set before any of them runs.
     */
    public GetWallpaperDetailApi.WallpaperDataDTO wallpaperData;
    public WallpaperChangeReceiver wallpaperReceiver;
    /**
     * Holds the future from the full-size Glide preload started in initView.
     */
    public FutureTarget preloadTarget;

    public GetLiveWallpaperDetailApi.LiveWallpaperDataDTO liveWallpaperData;
    /**
     * Source image for setAsWallpaper; it must be non-null there, because both cacheWallpaper and
     * coverScreen read its size.
     */
    public Bitmap bitmap;
    /**
     * Taken from the static WidgetUtils.mediaPlayer rather than created here.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True from just before setBitmap until the receiver sees the resulting change, or until the
     * call throws.
     */
    private boolean settingWallpaper;

    @Override
    public final ActivityWallpaperDetailBinding inflateBinding(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.activity_wallpaper_detail, null, false);
        // As in the scroll screen, id tracks the view last looked up, so the exception below names
        // whichever one is missing.
        int id = R.id.backgroundImg;
        ImageView backgroundImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backgroundImg != null) {
            id = R.id.backgroundVideo;
            TextureView backgroundVideo = (TextureView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundVideo != null) {
                id = R.id.controlView;
                LinearLayout controlView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (controlView != null) {
                    id = R.id.downloadBtn;
                    LinearLayout downloadBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (downloadBtn != null) {
                        id = R.id.feedbackTipsTextView;
                        TextView feedbackTipsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (feedbackTipsTextView != null) {
                            id = R.id.feedbackTipsTextViewLayout;
                            LinearLayout feedbackTipsTextViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (feedbackTipsTextViewLayout != null) {
                                id = R.id.likeAnimationView;
                                LottieAnimationView likeAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                if (likeAnimationView != null) {
                                    id = R.id.likeBtn;
                                    FrameLayout likeBtn = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (likeBtn != null) {
                                        id = R.id.likeImg;
                                        ImageView likeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (likeImg != null) {
                                            id = R.id.likeNumText;
                                            TextView likeNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (likeNumText != null) {
                                                id = R.id.lockBgBtn;
                                                LinearLayout lockBgBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (lockBgBtn != null) {
                                                    id = R.id.previewAppLayout;
                                                    FrameLayout previewAppLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (previewAppLayout != null) {
                                                        id = R.id.progressText;
                                                        TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (progressText != null) {
                                                            id = R.id.progressView;
                                                            FrameLayout progressView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (progressView != null) {
                                                                id = R.id.setWallpaperBtn;
                                                                ImageView setWallpaperBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (setWallpaperBtn != null) {
                                                                    id = R.id.topBar;
                                                                    View topBar = ViewBindings.findChildViewById(rootView, id);
                                                                    if (topBar != null) {
                                                                        BaseIncludeNavigationBinding topBarBinding = BaseIncludeNavigationBinding.bind(topBar);
                                                                        id = R.id.topBarLayout;
                                                                        FrameLayout topBarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (topBarLayout != null) {
                                                                            id = R.id.viewBtn;
                                                                            LinearLayout viewBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewBtn != null) {
                                                                                return new ActivityWallpaperDetailBinding((FrameLayout) rootView,
                                                                                        backgroundImg, backgroundVideo, controlView, downloadBtn,
                                                                                        feedbackTipsTextView, feedbackTipsTextViewLayout,
                                                                                        likeAnimationView, likeBtn, likeImg, likeNumText,
                                                                                        lockBgBtn, previewAppLayout, progressText, progressView,
                                                                                        setWallpaperBtn, topBarBinding, topBarLayout, viewBtn);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        super.initView();
        binding.topBar.navTitleContent.setText("");
        binding.topBar.navLeftButton.setImageResource(R.drawable.btn_back);
        // Both values convert dp to px with rounding. At density 3.0 the first is 2 × 3 + 0.5 =
        // 6.5, which gives 6 px, and the second is 6 × 3 + 0.5 = 18.5, which gives 18 px. The back
        // button gets the 6 dp padding and the feedback button the 2 dp one.
        int dpToPx = (int) (2 * (getResources().getDisplayMetrics().density) + 0.5f);
        int statusBarHeight = (int) (6 * (getResources().getDisplayMetrics().density) + 0.5f);
        // 设置padding（左、上、右、下）
        binding.topBar.navLeftButton.setPadding(
                statusBarHeight, // 左
                statusBarHeight, // 上
                statusBarHeight, // 右
                statusBarHeight  // 下
        );
        // The second argument tells the shared listener class which action to run: 0 for back and
        // 1 for feedback here, then 2 to 7 for like, lock screen, set wallpaper, view, preview and
        // download.
        binding.topBar.navLeftButton.setOnClickListener(new WallpaperDetailClickListener(this, 0));
        binding.topBar.navRightButton.setImageResource(R.drawable.btn_feedback);
        binding.topBar.navRightButton.setPadding(
                dpToPx, // 左
                dpToPx, // 上
                dpToPx, // 右
                dpToPx  // 下
        );
        binding.topBar.navRightButton.setOnClickListener(new WallpaperDetailClickListener(this, 1));
        binding.feedbackTipsTextView.setText(Html.fromHtml("<font color='#FFFFFF'>壁纸由用户上传，如有侵权或敏感信息，欢迎通过</font> " +
                "<font color='#26AB3F'>举报</font> <font color='#FFFFFF'>功能与我们联系</font>", 0xffffff));

        wallpaperId = getIntent().getLongExtra("id", -1L);
        minUrl = getIntent().getStringExtra("minUrl");
        type = getIntent().getIntExtra("type", 1);
        // Null when the "wallpager" extra is absent; the video branch below then does nothing at
        // all.
        liveWallpaperData = (GetLiveWallpaperDetailApi.LiveWallpaperDataDTO) getIntent().getSerializableExtra("wallpager");

        // 加载图片
        Glide.with(binding.backgroundImg)
                .load(minUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                //设置占位符
                .placeholder(Glide.with(binding.backgroundImg)
                        .load(minUrl)  // 传入图片的URL
                        .getPlaceholderDrawable())
                .into(binding.backgroundImg);  // 加载图片到对应ImageView

        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL value, so this fetches the thumbnail at full
        // size into every cache layer while the ImageView load above shows it.
        preloadTarget = Glide.with(binding.backgroundImg)
                .load(minUrl)  // 传入图片的URL
                //设置缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE); // 预加载图片

        binding.likeBtn.setOnClickListener(new WallpaperDetailClickListener(this, 2));
        // Only still wallpapers get the lock-screen action; for video the button is hidden and
        // never receives a listener.
        if (type == 0) {
            binding.lockBgBtn.setVisibility(View.GONE);
        } else {
            binding.lockBgBtn.setOnClickListener(new WallpaperDetailClickListener(this, 3));
        }
        binding.setWallpaperBtn.setOnClickListener(new WallpaperDetailClickListener(this, 4));
        binding.viewBtn.setOnClickListener(new WallpaperDetailClickListener(this, 5));
        binding.previewAppLayout.setOnClickListener(new WallpaperDetailClickListener(this, 6));
        binding.downloadBtn.setOnClickListener(new WallpaperDetailClickListener(this, 7));

        // Because of the -1 fallback, this branch runs even when no id was passed.
        if (wallpaperId != null) {
            if (type == 0) {
                if (liveWallpaperData != null) {
                    // A null liked value is treated like false, and only true shows the liked
                    // state, without animation.
                    if (null != liveWallpaperData.getLiked()) {
                        if (liveWallpaperData.getLiked()) {
                            updateLikeState(true, false);
                        }
                    }

                    TextureView textureView = binding.backgroundVideo;
                    // 在Activity中获取WidgetUtils传递的MediaPlayer
                    mediaPlayer = WidgetUtils.mediaPlayer;
                    // With no shared player, the preview image and progress view stay on screen
                    // and the TextureView keeps its layout size.
                    if (mediaPlayer != null) {
                        // 设置SurfaceTexture监听器
                        textureView.setSurfaceTextureListener(new VideoSurfaceListener(this,textureView));
                        // Once a player exists, the still preview and the spinner are hidden and
                        // the TextureView is stretched to fill the parent.
                        binding.backgroundImg.setVisibility(View.GONE);
                        int width = FrameLayout.LayoutParams.MATCH_PARENT;
                        int height = FrameLayout.LayoutParams.MATCH_PARENT;
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                        textureView.setLayoutParams(params);
                        binding.progressView.setVisibility(View.GONE);
                    }
                    // The like count comes from the live data whether or not a player was found.
                    binding.likeNumText.setText(WidgetUtils.formatCount(liveWallpaperData.getLikes()));
                }
            } else {
                // Still images get their detail asynchronously, and the callback receives this
                // activity.
                GetWallpaperDetailApi.fetchWallpaperDetail(wallpaperId, new WallpaperDetailCallback(this));
            }
        }

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        wallpaperReceiver = new WallpaperChangeReceiver();
        if (Build.VERSION.SDK_INT >= 33) {
            com.kwad.sdk.utils.a0.w(this, wallpaperReceiver, intentFilter);
        } else {
            registerReceiver(wallpaperReceiver, intentFilter);
        }
    }

    /**
     * Loads the full wallpaper URL as a Bitmap and passes it to ResourceReadyTarget with the
     * callback and code 0. wallpaperData must already be set, so this works only after the detail
     * fetch has filled it.
     */
    public final void loadWallpaperBitmap(BitmapCallback callback) {
        Glide.with(this)
                .asBitmap()
                .load(wallpaperData.getUrl())
                .into(new ResourceReadyTarget(this, callback, 0));
    }

    /**
     * Works the same way as saveWallpaper in the scroll screen, but takes the URL and config id
     * from wallpaperData. If the file already exists it is reused, and if a row exists for the URL
     * hash nothing is inserted.
     */
    public final void cacheWallpaper(Bitmap bitmap) {
        File filesDir = this.getExternalFilesDir("MyWallpaper");
        String urlMd5 = MD5.md5(wallpaperData.getUrl());
        File file = new File(filesDir, urlMd5 + ".webp");
        //本地缓存有就不保存
        if (!file.exists()) {
            file = WidgetUtils.saveBitmapAsWebp(filesDir, bitmap, MD5.md5(wallpaperData.getUrl()));
        }
        if (file == null) {
            return;
        }
        WallpaperConfigDO wallpaperConfigDO = MyAppDatabase.getInstance().getWallpaperConfigHelper().hasRecord(urlMd5);
        if (wallpaperConfigDO != null) {
            return;
        }
        WallpaperConfigDO config = new WallpaperConfigDO();
        config.setConfigId(wallpaperData.getId());
        config.setUrl(wallpaperData.getUrl());
        //  路径中的文件名md5编码，不受url长度影响
        config.setUrlMd5(urlMd5);
        config.setSavePath(file.getAbsolutePath());
        config.setWidth(bitmap.getWidth());
        config.setHeight(bitmap.getHeight());
        config.setCreateTime(System.currentTimeMillis());
        MyAppDatabase.getInstance().getWallpaperConfigHelper().insertRecord(config);
    }

    //点赞-更新状态
    public final void updateLikeState(boolean liked, boolean animated) {
        if (liked) {
            binding.likeImg.setVisibility(View.GONE);
            if (animated) {
                binding.likeAnimationView.setProgress(0);
                binding.likeAnimationView.playAnimation();
            } else {
                binding.likeAnimationView.setProgress(1f);
            }
            binding.likeAnimationView.setVisibility(View.VISIBLE);
        } else {
            binding.likeImg.setVisibility(View.VISIBLE);
            binding.likeAnimationView.setVisibility(View.GONE);
        }
    }

    //点赞-更新点赞数
    public final void updateLikes(boolean increase) {
        // Type 1 updates wallpaperData, and any other type updates liveWallpaperData. The count
        // never drops below zero: 0 decreased gives max(-1, 0) = 0, and 5 increased gives 6.
        if (type == 1) {
            wallpaperData.setLikes(Math.max(increase ? (wallpaperData.getLikes() + 1) : (wallpaperData.getLikes() - 1), 0));
            binding.likeNumText.setText(WidgetUtils.formatCount(wallpaperData.getLikes()));
        } else {
            liveWallpaperData.setLikes(Math.max(increase ? (liveWallpaperData.getLikes() + 1) : (liveWallpaperData.getLikes() - 1), 0));
            binding.likeNumText.setText(WidgetUtils.formatCount(liveWallpaperData.getLikes()));
        }
    }

    //控制图标按钮显示隐藏
    public final void setControlsVisibility(int visibility) {
        // The four groups always change together, and the value is passed through unchanged, so
        // VISIBLE, INVISIBLE or GONE all work.
        binding.feedbackTipsTextViewLayout.setVisibility(visibility);
        binding.topBarLayout.setVisibility(visibility);
        binding.controlView.setVisibility(visibility);
        binding.setWallpaperBtn.setVisibility(visibility);
    }

    /**
     * Scales the image to cover the screen while keeping its aspect ratio, then crops the centre to
     * exact screen pixels.
     */
    public static Bitmap coverScreen(Bitmap bitmap, int screenWidth, int screenHeight) {
        // For a 1000×2000 bitmap on a 1080×2400 screen, scale = max(1.08, 1.2) = 1.2, giving
        // 1200×2400. The crop then starts at x = 60, y = 0 and is 1080×2400. The Math.max calls
        // keep a rounded-down size from falling below the screen, so the crop offsets never go
        // negative.
        float scale = Math.max((float) screenWidth / bitmap.getWidth(), (float) screenHeight / bitmap.getHeight());
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.max(screenWidth, Math.round(bitmap.getWidth() * scale)),
                Math.max(screenHeight, Math.round(bitmap.getHeight() * scale)), true);
        return Bitmap.createBitmap(scaledBitmap, (scaledBitmap.getWidth() - screenWidth) / 2,
                (scaledBitmap.getHeight() - screenHeight) / 2, screenWidth, screenHeight);
    }

    //设置壁纸
    public final void setAsWallpaper(int flags) {
        try {
            // 获取当前手机屏幕高度
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;
            //下载
            cacheWallpaper(bitmap);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            Bitmap resizedBitmap = coverScreen(bitmap, screenWidth, screenHeight);
            wallpaperManager.setWallpaperOffsetSteps(1f, 1f);
            wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
            // The flag must be true before setBitmap, because the change broadcast it triggers is
            // what the receiver checks. The catch resets it so a later unrelated change shows no
            // toast.
            settingWallpaper = true;
            wallpaperManager.setBitmap(resizedBitmap, null, true, flags);
        } catch (IOException e) {
            settingWallpaper = false;
            ToastHelper.showToast("设置失败");
            Log.e("WallpaperManager", "设置失败", e);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wallpaperReceiver);
        // The shared static player is reset, not released, which returns it to its idle state for
        // later reuse.
        MediaPlayer player = WidgetUtils.mediaPlayer;
        if (player != null) {
            player.reset();
        }
    }

    /**
     * Fires for any wallpaper change while registered, including the one setAsWallpaper makes.
     * Only a change started by setAsWallpaper shows "设置成功".
     */
    public class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Only when the flag is set is it cleared and the "设置成功" toast shown, so a repeated
            // broadcast stays silent.
            if (Intent.ACTION_WALLPAPER_CHANGED.equals(intent.getAction()) && settingWallpaper) {
                settingWallpaper = false;
                Log.d("WallpaperChangeReceiver", "壁纸变化");
                ToastHelper.showToast("设置成功");
            }
        }
    }
}
