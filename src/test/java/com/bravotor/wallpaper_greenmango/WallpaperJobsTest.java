/*
 * Robolectric tests that drive the app's wallpaper screens against the server started through
 * TestServer. They check the results in several places: the views, the server's own counters read
 * back over plain HTTP, the app's database, the MediaStore provider registered before each test,
 * and StandInWallpaperManager. The helpers build activities from intents and wait with
 * TestServer.idleUntil, which advances the main looper until a condition holds or 10 s pass.
 * signIn writes a guest token into AppSdkHelper.kvStore for the tests that need one. Server counts
 * live as long as the JVM does, so each test reads a count before acting and uses its own
 * wallpaper ids (202, 203, 104, 105, 102, 103, 301).
 */
package com.bravotor.wallpaper_greenmango;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;
import com.bravotor.wallpaper_greenmango.data.db.MyAppDatabase;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WallpaperConfigDO;
import com.bravotor.wallpaper_greenmango.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.databinding.ActivityMainBinding;
import com.bravotor.wallpaper_greenmango.databinding.ActivityReportBinding;
import com.bravotor.wallpaper_greenmango.databinding.ActivityWallpaperDetailBinding;
import com.bravotor.wallpaper_greenmango.databinding.FragmentMyWallpaperBinding;
import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MyWallpaperActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.ReportActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.WallPaperScrollActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.WallpaperDetailActivity;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;
import com.bravotor.wallpaper_greenmango.ui.fragment.WallpaperCategoryItemFragment;
import com.bravotor.wallpaper_greenmango.ui.fragment.WallpaperFragment;
import com.bravotor.wallpaper_greenmango.ui.fragment.WallpaperListCallback;
import com.bravotor.wallpaper_greenmango.utils.VideoWallpaperService;
import com.bravotor.wallpaper_greenmango.utils.WallpaperEngine;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ads.ToastHelper;
import app.sdk.AppSdkHelper;
import stubhost.StandInMediaStore;
import stubhost.StandInWallpaperManager;

/**
 * The wallpaper area: the wallpaper tab's categories and grid, the detail screen and its like, downloading a
 * wallpaper into "my wallpapers", the live wallpaper engine, and reports.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperJobsTest {

    /**
     * Runs once per class, so the API host property already points at the server when the first
     * activity of this class is built.
     */
    @BeforeClass
    public static void startServer() {
        // Starts the server only on the first call in the JVM; later calls return the same server,
        // so this class and the splash test share its routes and counters.
        TestServer.get();
    }

    /**
     * Robolectric restarts the clock for each test but keeps the main thread's last animation time, so a
     * pager's smooth scroll would wait for the old time; reading the time outside a frame resets it.
     */
    @Before
    public void resetAnimationClock() {
        // The returned time is discarded; the call is made only for its side effect.
        AnimationUtils.currentAnimationTimeMillis();
    }

    /** The device's gallery, which the start registers too. */
    @Before
    public void registerGallery() {
        // Runs before every test, so galleryImages and the app's saves go through a provider under
        // MediaStore.AUTHORITY in each test.
        Robolectric.setupContentProvider(StandInMediaStore.class, MediaStore.AUTHORITY);
    }

    // ----- helpers -----

    /** The first category's grid of the wallpaper tab of a fresh main screen, once it holds rows. */
    private static WallpaperCategoryItemFragment openWallpaperTab() throws InterruptedException {
        // setup() creates, starts and resumes the screen; no intent is passed, so the activity
        // starts with no extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) main.binding).viewWallpaperBox.performClick();
        // Kind 1 is the static grid, which the wallpaper tab shows first.
        return shownGrid(main, 1);
    }

    /** The shown grid of wallpapers of that kind (1 static, 0 live), once it holds rows. */
    private static WallpaperCategoryItemFragment shownGrid(Activity main, int kind) throws InterruptedException {
        // A holder is needed because the lambda cannot assign a local variable; it is refilled on
        // each poll.
        AtomicReference<WallpaperCategoryItemFragment> grid = new AtomicReference<>();
        TestServer.idleUntil(() -> {
            // Grids are child fragments of the tab fragment, so the walk goes through the
            // activity's fragments and then each one's children.
            for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    // Only a resumed grid of the requested kind is taken; if several match, the
                    // last one visited wins.
                    if (c instanceof WallpaperCategoryItemFragment && c.isResumed()
                            && ((WallpaperCategoryItemFragment) c).parentType == kind) {
                        grid.set((WallpaperCategoryItemFragment) c);
                    }
                }
            }
            // The grid exists before its rows do, so the wait lasts until the adapter is set and
            // holds data; if that never happens, idleUntil fails after 10 s.
            return grid.get() != null && grid.get().adapter != null && !grid.get().adapter.getData().isEmpty();
        });
        return grid.get();
    }

    /** The activity the app started last, built and shown. */
    private static <A extends Activity> A follow(Class<A> type) {
        // This pops the newest queued start from the application's queue, so a second call sees
        // the start before it or null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the recorded intent passes its extras to the new activity.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The detail screen of static wallpaper `id`, opened as "my wallpapers" opens it, once loaded. */
    private static WallpaperDetailActivity openDetail(long id) throws InterruptedException {
        // minUrl is the same server file URL that staticUrl gives, so the screen can draw the
        // image before the detail answer arrives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class)
                .putExtra("id", id).putExtra("minUrl", staticUrl(id));
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        // Loading is done once the detail data is set and the progress view is GONE; checking only
        // one of the two could return before the screen is drawn.
        TestServer.idleUntil(() -> detail.wallpaperData != null && view(detail).progressView.getVisibility() == View.GONE);
        return detail;
    }

    private static ActivityWallpaperDetailBinding view(WallpaperDetailActivity detail) {
        return (ActivityWallpaperDetailBinding) detail.binding;
    }

    private static String staticUrl(long id) {
        // For id 104 this is the URL of wallpaper/static-104.png; the settings test decodes the
        // same files from stubs/server/data/files.
        return TestServer.get().fileUrl("wallpaper/static-" + id + ".png");
    }

    /** Signs this device in as a guest, as the splash does, and stores the token where the app reads it. */
    private static void signIn(String device) throws InterruptedException {
        AtomicReference<String> token = new AtomicReference<>();
        // Posts a silent login with the device name, a fixed version and empty remaining fields
        // through the app's EasyHttp setup.
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PostSilenceLoginApi(device, "1.0.0", "", "", "", "", ""))
                .request(new OnHttpListener<PostSilenceLoginApi.PostSilenceLoginBean>() {
                    @Override
                    public void onHttpSuccess(@NonNull PostSilenceLoginApi.PostSilenceLoginBean bean) {
                        // The server's token for this device.
                        token.set(bean.getToken());
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable t) {
                        // On failure the token becomes empty, so the wait below still ends and an
                        // empty guest token is stored.
                        token.set("");
                    }
                });
        // Waits for either callback; a null token means no answer has arrived yet.
        TestServer.idleUntil(() -> token.get() != null);
        // The user token is emptied and the guest token is set under the same guest key that the
        // splash test checks after sign-in.
        AppSdkHelper.kvStore.putString("KEY_BASE_USER_TOKEN", "");
        AppSdkHelper.kvStore.putString("KEY_BASE_GUEST_TOKEN", token.get());
    }

    /** The server's current answer for a static wallpaper (likes, downloadNum), asked over HTTP. */
    private static JsonObject serverWallpaper(long id) {
        // The call bypasses the app's OkHttp client, so settle's dispatcher never counts it, and
        // it reads the server's state rather than what the screen shows. The answer is expected to
        // hold the wallpaper under "data".
        try (InputStreamReader in = new InputStreamReader(
                new URL(TestServer.get().baseUrl() + "/app/wallpaper/detail?id=" + id).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        } catch (Exception e) {
            // Any connection or parse error fails the test at once.
            throw new AssertionError(e);
        }
    }

    private static int serverLikes(long id) {
        // Counts persist on the server across tests in the JVM, so callers compare against a value
        // read first.
        return serverWallpaper(id).get("likes").getAsInt();
    }

    private static int serverDownloads(long id) {
        // The server raises this count after a download, apart from the app's own save.
        return serverWallpaper(id).get("downloadNum").getAsInt();
    }

    /** Waits until the app's requests are answered and their answers handled on the main thread. */
    private static void settle() throws InterruptedException {
        // This is the dispatcher of the OkHttp client that EasyHttp sends through, so it sees
        // every app request in flight.
        Dispatcher requests = EasyConfig.getInstance().getClient().dispatcher();
        // Zero running or queued calls means each answer has come back; idle() then runs the
        // callbacks the answers posted to the main thread.
        TestServer.idleUntil(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps download on the detail screen and waits for the gallery's answer, which comes after the save. */
    private static void download(WallpaperDetailActivity detail) throws InterruptedException {
        // The current toast object is kept so the next line can wait for a different object.
        Toast before = ToastHelper.toast;
        view(detail).downloadBtn.performClick();
        // The wait ends when ToastHelper.toast changes identity; if no new toast appears,
        // idleUntil fails after 10 s.
        TestServer.idleUntil(() -> ToastHelper.toast != before);
    }

    /** The files of the gallery's images. */
    private static List<File> galleryImages() {
        List<File> files = new ArrayList<>();
        try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Each row's DATA column holds a file path; the files come back in the provider's row
            // order.
            while (rows.moveToNext()) {
                files.add(new File(rows.getString(rows.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))));
            }
        }
        return files;
    }

    private static List<String> myWallpaperUrls() {
        List<String> urls = new ArrayList<>();
        // Rows come in getAllRecord order, which the settings test expects to be the order the
        // wallpapers were set.
        for (WallpaperConfigDO row : MyAppDatabase.getInstance().getWallpaperConfigHelper().getAllRecord()) {
            urls.add(row.getUrl());
        }
        return urls;
    }

    /** The text of the last toast the app showed. */
    private static String lastToast() {
        // Pending toast posts are run first, so the toast read next is the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the app has shown no toast yet.
        return ToastHelper.toast == null ? null : textIn(ToastHelper.toast.getView());
    }

    /**
     * Searches depth-first and returns the first TextView's text, or null if the tree holds none.
     */
    private static String textIn(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        // The instanceof test is part of the loop condition, so a leaf that is not a TextView
        // skips the loop and yields null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = textIn(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    // ----- jobs -----

    @Test
    public void wallpaperTabListsServerCategoriesAndTheFirstPage() throws Exception {
        WallpaperCategoryItemFragment grid = openWallpaperTab();

        WallpaperFragment tab = (WallpaperFragment) grid.getParentFragment();
        // The server's data gives three static categories, and the first tab shows the first
        // category's name.
        assertEquals(3, tab.binding.tabWidgetClassify.getTabCount());
        assertEquals("风景", ((TextView) tab.binding.tabWidgetClassify.tabsContainer.getChildAt(0)).getText());
        List<?> rows = grid.adapter.getData();
        // The first page holds 6 rows, with wallpaper 101 first.
        assertEquals(6, rows.size());
        assertEquals(Long.valueOf(101), ((GetWallpaperListApi.WallpaperDataDTO) rows.get(0)).getId());
        // 6 rows < page size 18: that was the last page
        assertEquals(LoadMoreStatus.End, grid.adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void liveTabListsLiveWallpapersAndATapAsksForThePagerAtThatOne() throws Exception {
        // The grid is only a way in here; its parent is the tab that holds the kind switch.
        WallpaperFragment tab = (WallpaperFragment) openWallpaperTab().getParentFragment();

        // The second top text switches the tab to live wallpapers, kind 0.
        tab.binding.topCategoryText2.performClick();
        WallpaperCategoryItemFragment grid = shownGrid(tab.requireActivity(), 0);
        assertEquals("自然", ((TextView) tab.binding.tabWidgetClassify.tabsContainer.getChildAt(0)).getText());
        assertEquals(2, grid.adapter.getData().size());
        // Position 1 is the second live row, the one whose video ends in live-1102.mp4.
        grid.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallPaperScrollActivity.class.getName(), next.getComponent().getClassName());
        // The pager gets the kind (0, live), the category id (11) and the picked row, rather than
        // a position.
        assertEquals(0, next.getIntExtra("type", -1));
        assertEquals(11L, next.getLongExtra("widgetClassifyId", -1));
        GetWallpaperListApi.WallpaperDataDTO picked =
                (GetWallpaperListApi.WallpaperDataDTO) next.getSerializableExtra("selectItemData");
        assertTrue(picked.getVideoUrl().endsWith("live-1102.mp4"));
        assertTrue(picked.getUrl().endsWith("live-1102-cover.png"));

        // the pager opens at that one and plays it; the first swipe releases its player
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records every player created from here on, including ones whose holder is later rebound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<WallPaperScrollActivity> opened = Robolectric.buildActivity(WallPaperScrollActivity.class, next).setup();
        WallPaperScrollActivity pager = opened.get();
        // Polls until the pager has bound its first holder.
        TestServer.idleUntil(() -> pager.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is the tapped wallpaper, whose player is captured before any swipe.
        MediaPlayer opening = ((ScrollWallpaperHolder) pager.recyclerView.findViewHolderForAdapterPosition(0)).mediaPlayer;
        pager.recyclerView.smoothScrollToPosition(1);
        TestServer.idleUntil(() -> pager.currentPosition == 1);
        // END is the shadow state after release(), so the swipe freed the first player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(opening).getState());
        // after a swipe back and closing the pager, no player that a bind replaced or the pager left plays on
        pager.recyclerView.smoothScrollToPosition(0);
        TestServer.idleUntil(() -> pager.currentPosition == 0);
        opened.pause().stop().destroy();
        // Opening, swiping and swiping back created at least three players.
        assertTrue(players.size() > 2);
        // No recorded player is left in STARTED after the pager is destroyed.
        assertTrue(players.stream().noneMatch(p -> shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED));
    }

    @Test
    public void detailShowsTheImageAndLikingTogglesTheServerCount() throws Exception {
        // A guest token is stored first; aLikeWithoutTokenIsUndone shows what a like does without
        // one.
        signIn("wallpaper-like");
        // The current server count is read because earlier runs in this JVM may have changed it.
        int before = serverLikes(202);
        WallpaperDetailActivity detail = openDetail(202);
        assertNotNull(view(detail).backgroundImg.getDrawable());
        assertEquals(String.valueOf(before), view(detail).likeNumText.getText().toString());

        view(detail).likeBtn.performClick();
        // Waits for the like request and its main-thread update before reading either count.
        settle();
        assertEquals(before + 1, serverLikes(202));
        assertEquals(String.valueOf(before + 1), view(detail).likeNumText.getText().toString());
        // The like animation view is shown after a like.
        assertEquals(View.VISIBLE, view(detail).likeAnimationView.getVisibility());

        // A second tap removes the like and brings both counts back to the first value.
        view(detail).likeBtn.performClick();
        settle();
        assertEquals(before, serverLikes(202));
        assertEquals(String.valueOf(before), view(detail).likeNumText.getText().toString());
    }

    @Test
    public void downloadingAWallpaperListsItInMyWallpapers() throws Exception {
        // Gives the download request a guest token.
        signIn("wallpaper-download");
        // what the app asks for on this SDK
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        int downloads = serverDownloads(104);
        WallpaperDetailActivity detail = openDetail(104);

        // Returns once the toast that follows the save appears.
        download(detail);

        // This toast text is expected only when the image reached the gallery.
        assertEquals("图片已保存到相册", lastToast());
        File saved = galleryImages().get(0);
        // The gallery file is a .jpg even though the server serves a .png.
        assertTrue(saved.getName().endsWith(".jpg"));
        assertTrue(saved.length() > 0);

        // The server's download count may rise after the toast, so it is polled instead of read
        // once.
        TestServer.idleUntil(() -> serverDownloads(104) == downloads + 1);
        MyWallpaperActivity mine = Robolectric.buildActivity(MyWallpaperActivity.class).setup().get();
        assertEquals(View.VISIBLE, ((FragmentMyWallpaperBinding) mine.binding).recyclerView.getVisibility());
        List<WallpaperConfigDO> rows = mine.adapter.getData();
        // The row is found by image URL; get() throws if no row has that URL.
        WallpaperConfigDO row = rows.stream().filter(r -> staticUrl(104).equals(r.getUrl())).findFirst().get();
        // The row's config id is the wallpaper id, and its save path names a file that exists.
        assertEquals(104L, row.getConfigId());
        assertTrue(new File(row.getSavePath()).isFile());

        // tapping it opens its detail again
        mine.adapter.getOnItemClickListener().onItemClick(mine.adapter, null, rows.indexOf(row));
        Intent again = shadowOf(mine).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(104L, again.getLongExtra("id", -1));
    }

    /**
     * NATIVE graphics give bitmaps real pixels, which the getPixel comparison below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingStaticWallpapersGivesTheDeviceTheScaledImagesAndListsThemInMyWallpapers() throws Exception {
        WallpaperDetailActivity home = openDetail(102);
        // The set button sets the system screen; the lock screen uses lockBgBtn below.
        view(home).setWallpaperBtn.performClick();
        // Polls StandInWallpaperManager until it holds an image for the flag.
        TestServer.idleUntil(() -> StandInWallpaperManager.image(WallpaperManager.FLAG_SYSTEM) != null);
        WallpaperDetailActivity lock = openDetail(103);
        view(lock).lockBgBtn.performClick();
        TestServer.idleUntil(() -> StandInWallpaperManager.image(WallpaperManager.FLAG_LOCK) != null);

        DisplayMetrics screen = home.getResources().getDisplayMetrics();
        for (long id : new long[]{102, 103}) {
            Bitmap set = StandInWallpaperManager.image(id == 102 ? WallpaperManager.FLAG_SYSTEM : WallpaperManager.FLAG_LOCK);
            // The image handed over is scaled exactly to the display's width and height.
            assertEquals(screen.widthPixels, set.getWidth());
            assertEquals(screen.heightPixels, set.getHeight());
            Bitmap source = BitmapFactory.decodeFile("stubs/server/data/files/wallpaper/static-" + id + ".png");
            // Compares the device image's centre with the source file's pixel at (45, 80), tying
            // each flag to its own wallpaper.
            assertEquals(source.getPixel(45, 80), set.getPixel(set.getWidth() / 2, set.getHeight() / 2));
        }
        // Both set wallpapers are listed in my wallpapers, in the order they were set.
        assertEquals(List.of(staticUrl(102), staticUrl(103)), myWallpaperUrls());
        assertEquals("设置成功", lastToast());
        // Exactly two toasts carry this text, one for each wallpaper set.
        assertEquals(2, shadowOf(home.getApplication()).getShownToasts().stream() // one a wallpaper
                .filter(toast -> "设置成功".equals(textIn(toast.getView()))).count());
    }

    @Test
    public void liveWallpaperIsHandedToTheServiceWhoseEngineLoopsTheVideo() throws Exception {
        // Fetches live wallpaper 1101 through the app's API class so the intent below carries the
        // server's object.
        AtomicReference<GetLiveWallpaperDetailApi.LiveWallpaperDataDTO> live = new AtomicReference<>();
        GetLiveWallpaperDetailApi.fetchLiveWallpaperDetail(1101L, new GetLiveWallpaperDetailApi.LiveWallpaperCallback() {
            @Override
            public void onSuccess(GetLiveWallpaperDetailApi.LiveWallpaperDataDTO data) {
                live.set(data);
            }

            // Failure leaves the reference null, so the wait below fails after 10 s.
            @Override
            public void onFailure(String errorMessage) {
            }
        });
        TestServer.idleUntil(() -> live.get() != null);
        // as the VIP screen opens a live wallpaper
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class)
                .putExtra("id", 1101L).putExtra("type", 0).putExtra("wallpager", live.get());
        // With type 0 and the object passed under "wallpager", the screen needs no second request.
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();

        // For a live wallpaper, the set button opens the system live wallpaper picker instead of
        // setting an image.
        view(detail).setWallpaperBtn.performClick();

        Intent picker = shadowOf(detail).getNextStartedActivity();
        // The picker intent names the app's VideoWallpaperService as the wallpaper to preview.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(detail, VideoWallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        String video = live.get().getVideoUrl();
        // The video URL is stored before the picker starts, so the service can read it without the
        // intent.
        assertEquals(video, AppSdkHelper.kvStore.getString("live_wallpaper_video_url", ""));

        // the user confirms in the system's preview, which runs the service's engine
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Confirming the picker intent runs the service's engine, which StandInWallpaperManager
        // then returns.
        StandInWallpaperManager.confirmLiveWallpaper(picker);
        WallpaperEngine engine = (WallpaperEngine) StandInWallpaperManager.liveEngine();
        // Polls until the engine's player is playing.
        TestServer.idleUntil(() -> engine.mediaPlayer.isPlaying());

        // The engine plays the URL from the server's detail and loops it.
        assertEquals(DataSource.toDataSource(video), shadowOf(engine.mediaPlayer).getDataSource());
        assertTrue(engine.mediaPlayer.isLooping());
    }

    @Test
    public void reportFromTheDetailIsRefusedWithoutContentAndSentWithIt() throws Exception {
        WallpaperDetailActivity detail = openDetail(301);
        // The top bar's right button opens the report form.
        view(detail).topBar.navRightButton.performClick();
        ReportActivity report = follow(ReportActivity.class);
        ActivityReportBinding form = (ActivityReportBinding) report.binding;

        form.mobileText.setText("13800000000");
        // Content of only spaces counts as empty: the form shows a toast and never enters the
        // submitting state.
        form.reportContent.setText("   ");
        form.submitBtn.performClick();
        assertEquals("请输入举报内容", lastToast());
        assertFalse(report.isSubmitting);

        form.reportContent.setText("侵权图片");
        form.submitBtn.performClick();
        // After the server accepts the report, the form finishes itself.
        TestServer.idleUntil(report::isFinishing);
        assertEquals("提交成功！", lastToast());
    }

    // ----- rules -----

    @Test
    public void gridPagesPutAnAdBeforeEveryTenthCellKeepingEachWallpaperAndAnEmptyPageEndsLoading() throws Exception {
        WallpaperCategoryItemFragment grid = openWallpaperTab();
        AtomicReference<List<TTFeedAd>> ads = new AtomicReference<>();
        // Asks the ad SDK for two feed ads and waits until onFeedAdLoad delivers them; onError is
        // empty, so a failure ends in the 10 s timeout.
        TTAdSdk.getAdManager().createAdNative(grid.requireActivity()).loadFeedAd(
                new AdSlot.Builder().setCodeId("feed").setAdCount(2).build(), new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> loaded) {
                        ads.set(loaded);
                    }
                });
        TestServer.idleUntil(() -> ads.get() != null);

        // Two full pages of 18 rows are passed as pages 1 and 2, each with 40 as the second
        // argument, without going through the server.
        new WallpaperListCallback(grid, 1, ads.get()).onSuccess(rows(18), 40);
        new WallpaperListCallback(grid, 2, ads.get()).onSuccess(rows(18), 40);

        List<?> cells = grid.adapter.getData();
        List<Long> wallpapers = new ArrayList<>();
        // Worked case: cells 9 and 19 are ads, so cells 0 to 8 and 10 to 18 hold the first page's
        // 18 wallpapers in order.
        for (int i = 0; i < cells.size(); i++) {
            GetWallpaperListApi.WallpaperDataDTO cell = (GetWallpaperListApi.WallpaperDataDTO) cells.get(i);
            // Item type 1 marks an ad cell, expected at every index where i % 10 == 9; type 0
            // marks a wallpaper.
            assertEquals("cell " + i, i % 10 == 9 ? 1 : 0, cell.getItemType());
            if (cell.getItemType() == 0) {
                wallpapers.add(cell.getId());
            }
        }
        // no wallpaper of either page is missing beside the ads
        List<Long> pages = new ArrayList<>();
        for (GetWallpaperListApi.WallpaperDataDTO row : rows(18)) {
            pages.add(row.getId());
        }
        // Both pages reuse ids 0 to 17, so the expected list is doubled; a copy is added because
        // addAll of a list onto itself is undefined by the Collection contract.
        pages.addAll(new ArrayList<>(pages));
        assertEquals(pages, wallpapers);
        // The first ad cell has a span size of 3, unlike the wallpaper cells.
        assertEquals(3, ((GetWallpaperListApi.WallpaperDataDTO) cells.get(9)).getSpanSize());
        assertEquals(2, grid.page);
        // A full page leaves loading Complete, unlike the 6-row page in the first test, which ends
        // it.
        assertEquals(LoadMoreStatus.Complete, grid.adapter.getLoadMoreModule().getLoadMoreStatus());

        // past the category's last row the server answers an empty page, which ends loading
        grid.loadWallpapers(3);
        // The loading flag clears once that answer is handled.
        TestServer.idleUntil(() -> !grid.loading);
        assertEquals(LoadMoreStatus.End, grid.adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    /**
     * Rows get ids 0 to n-1, all with wallpaper 101's image URL and the default item type.
     */
    private static List<GetWallpaperListApi.WallpaperDataDTO> rows(int n) {
        List<GetWallpaperListApi.WallpaperDataDTO> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            GetWallpaperListApi.WallpaperDataDTO row = new GetWallpaperListApi.WallpaperDataDTO();
            row.setId((long) i);
            row.setUrl(staticUrl(101));
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void aLikeWithoutTokenIsUndone() throws Exception {
        // Both tokens are emptied, so the like request goes out with no token.
        AppSdkHelper.kvStore.putString("KEY_BASE_USER_TOKEN", "");
        AppSdkHelper.kvStore.putString("KEY_BASE_GUEST_TOKEN", "");
        int before = serverLikes(203);
        WallpaperDetailActivity detail = openDetail(203);

        view(detail).likeBtn.performClick();
        // The count rises at once, before the server answers.
        assertEquals(String.valueOf(before + 1), view(detail).likeNumText.getText().toString());
        // The refused answer is handled by the time settle returns.
        settle();

        // The count, the liked flag and the unliked icon are all back, and the server count is
        // unchanged.
        assertEquals(String.valueOf(before), view(detail).likeNumText.getText().toString());
        assertFalse(detail.wallpaperData.getLiked());
        assertEquals(View.VISIBLE, view(detail).likeImg.getVisibility());
        assertEquals(before, serverLikes(203));
    }

    @Test
    public void myWallpapersKeepOneRowPerImageAndDeleteTheSelectedOnes() throws Exception {
        // This test grants no gallery permission, unlike the single download test.
        signIn("wallpaper-download-twice");
        int downloads = serverDownloads(105);
        WallpaperDetailActivity detail = openDetail(105);

        download(detail);
        // The second download of the same image still reaches the server.
        download(detail);
        // without the storage permission the gallery gets nothing
        assertEquals("没有写入相册权限!", lastToast());
        assertTrue(galleryImages().isEmpty());

        // The server counts both downloads.
        TestServer.idleUntil(() -> serverDownloads(105) == downloads + 2);
        // Two downloads of one image leave a single row for its URL.
        assertEquals(1, myWallpaperUrls().stream().filter(staticUrl(105)::equals).count());
        MyWallpaperActivity mine = Robolectric.buildActivity(MyWallpaperActivity.class).setup().get();
        FragmentMyWallpaperBinding screen = (FragmentMyWallpaperBinding) mine.binding;
        // The right title button, then check-all, then delete removes every row.
        screen.navTitle.tvRight.performClick();
        screen.ivCheckAll.performClick();
        screen.tvDelete.performClick();

        assertTrue(myWallpaperUrls().isEmpty());
        // With no rows left, the empty view is shown and the list is hidden.
        assertEquals(View.VISIBLE, screen.viewEmpty.emptyContainer.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }
}
