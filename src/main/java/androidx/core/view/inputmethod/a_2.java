/*
 * Bundles many unrelated callbacks into one class: each instance holds a target object and an
 * integer kind, and whichever interface method the caller invokes casts the target to the type
 * that method expects. Only run(Canvas), onItemClick and create branch on the kind; every other
 * method ignores it and works from the target alone. An instance therefore works only when it is
 * called through the interface that matches the target it was built with, and calling any other
 * method fails with a ClassCastException. The callbacks cover map-entry filtering, file-watch
 * dispatch, string wrapping, line collection, keyboard content commits, accessibility clicks,
 * script execution, drawing children onto a canvas, list-item taps on several screens and HTTP
 * call creation. No state is shared between instances; everything a callback changes lives in its
 * target.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.Fragment;

import app.layers.ColorBean;
import app.layers.LayerAnimationBean;
import app.layers.LayerImageAdapter;
import app.layers.LayerDownloadAdapter;
import app.layers.WidgetEditListener;

import callback.CallbackDispatcher;

import cn.hutool.core.io.LineHandler;
import cn.hutool.core.io.watch.WatchAction;
import cn.hutool.core.io.watch.WatchKind;
import cn.hutool.core.io.watch.WatchServer;
import cn.hutool.core.io.watch.Watcher;
import cn.hutool.core.lang.Editor;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.db.sql.Wrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.CallProxy;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.HttpRequest;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.dialog.GeneralInfoClickCallback;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.config.LayerTypeEnum;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WallpaperConfigDO;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;
import com.bravotor.wallpaper_greenmango.ui.activity.EditWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MyWallpaperActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MyWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.VipPayActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.WallpaperDetailActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.WidgetEditCallback;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget11Activity;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget12Activity;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget21Activity;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget22Activity;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget33Activity;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget42Activity;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget44Activity;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget46Activity;
import com.bravotor.wallpaper_greenmango.ui.activity.select_widget.SelectWidget55Activity;
import com.bravotor.wallpaper_greenmango.ui.adapter.VipItemAdapter;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersColorView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersFontView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersImageAnimationView;
import com.bravotor.wallpaper_greenmango.ui.dialog.SelectColorDialog;
import com.bravotor.wallpaper_greenmango.ui.fragment.MyWidgetListFragment;
import com.bravotor.wallpaper_greenmango.utils.FontVO;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.WatchEvent;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;

public final class a_2
  implements InputConnectionCompat.OnCommitContentListener,
    WatchAction,
    Filter,
    Editor,
    AccessibilityViewCommand,
    CallProxy.Factory,
    CanvasCompat.CanvasOperation,
    GeneralInfoClickCallback,
    OnItemClickListener,
    LineHandler,
    ContextAction {

  /**
   * Branch selector read only by run(Canvas), onItemClick and create; the values handled are 6, 8,
   * 12 to 14 and 17 to 27, and each switch has a default branch that takes any other number.
   */
  public final int a;
  /**
   * Each method casts this to the one type it needs, so the target decides which interface method
   * may be called.
   */
  public final Object b;

  /**
   * The target comes first and the kind second, the reverse of the field order.
   */
  public a_2(Object target, int kind) {
    this.a = kind;
    this.b = target;
  }

  @Override
  public boolean accept(Object o) {
    // The target must be an Object array of keys, and the argument a Map.Entry; an entry passes
    // when its key equals one of them, so keys {"id", "name"} keep the entry id=5 and drop age=3.
    return ArrayUtil.contains((Object[]) b, ((Map.Entry) o).getKey());
  }

  // Opens the app's system settings page
  @Override
  public void onButtonClick(GeneralInfoDialog dialog, View view) {
    // The target must be the edit screen, which serves as the Context that starts the settings
    // page.
    Context context = (EditWidgetActivity) b;
    // The dialog is closed first, so it is no longer showing when the user comes back from
    // settings.
    dialog.dismiss();
    Intent intent = new Intent();
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    // NEW_TASK runs the settings screen in its own task, and CLEAR_TOP removes activities above an
    // existing instance of it.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The "package:" URI names this app, so the details page opens for it and not for another app.
    intent.setData(Uri.parse("package:" + context.getPackageName()));
    context.startActivity(intent);
  }

  @Override
  public void doAction(WatchEvent event, Path path) {
    // The watcher hears the event through its method for the event's kind, as
    // WatchServer.watch(Watcher, Filter) passes it on.
    Watcher watcher = (Watcher) b;
    // Kinds are compared by identity against the WatchKind values; an event of any other kind
    // calls no method.
    WatchEvent.Kind<?> kind = event.kind();
    if (kind == WatchKind.CREATE.getValue()) {
      watcher.onCreate(event, path);
    } else if (kind == WatchKind.MODIFY.getValue()) {
      watcher.onModify(event, path);
    } else if (kind == WatchKind.DELETE.getValue()) {
      watcher.onDelete(event, path);
    } else if (kind == WatchKind.OVERFLOW.getValue()) {
      watcher.onOverflow(event, path);
    }
  }

  @Override
  public Object edit(Object value) {
    // The value must be a String; the target Wrapper returns it wrapped in its surrounding
    // characters.
    return ((Wrapper) b).wrap((String) value);
  }

  /**
   * Each line read is appended to the target, which must be a mutable Collection, in reading
   * order.
   */
  @Override
  public void handle(String line) {
    ((Collection) b).add(line);
  }

  @Override
  public boolean onCommitContent(
    InputContentInfoCompat inputContentInfoCompat,
    int flags,
    Bundle opts
  ) {
    // The committed content goes to the view's receive-content listener; true when it was taken.
    Bundle extras = opts;
    // Only on API 25 and up, and only when the keyboard set the grant flag, is read access to the
    // content URI requested first; if the request throws, the content is refused with false.
    if (Build.VERSION.SDK_INT >= 25
      && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
      try {
        inputContentInfoCompat.requestPermission();
      } catch (Exception e) {
        return false;
      }
      // The caller's Bundle is copied, not changed; a null opts gets a fresh Bundle.
      extras = opts == null ? new Bundle() : new Bundle(opts);
      // The unwrapped platform object is stored under a fixed extras key, so the receiver can
      // reach it.
      extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
        (Parcelable) inputContentInfoCompat.unwrap());
    }
    // The clip holds one item, the content URI, and takes its MIME types from the content's
    // description.
    ClipData clip = new ClipData(inputContentInfoCompat.getDescription(),
      new ClipData.Item(inputContentInfoCompat.getContentUri()));
    ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
      .setLinkUri(inputContentInfoCompat.getLinkUri())
      .setExtras(extras)
      .build();
    // performReceiveContent returns the part it did not consume, so null means the view took
    // everything and the method returns true; the target must be that View.
    return ViewCompat.performReceiveContent((View) b, payload) == null;
  }

  /**
   * The target must be the drag handle; view and arguments are not read.
   */
  @Override
  public boolean perform(
    View view,
    AccessibilityViewCommand.CommandArguments arguments
  ) {
    // The handle's click action expands or collapses its bottom sheet.
    return ViewCompat.performAccessibilityAction(
      (BottomSheetDragHandleView) b,
      AccessibilityNodeInfoCompat.ACTION_CLICK,
      null
    );
  }

  @Override
  public Object run(org.mozilla.javascript.Context context) {
    // Runs the compiled script against the context's global scope and returns the script's result.
    return ((Script) b).exec(context, ScriptRuntime.getGlobal(context));
  }

  @Override
  public void run(Canvas canvas) {
    // Kind 6 treats the target as a MaskableFrameLayout; any other kind treats it as a
    // NavigationView.
    switch (a) {
      case 6:
        drawChildren((MaskableFrameLayout) b, canvas);
        break;
      default:
        drawChildren((NavigationView) b, canvas);
        break;
    }
  }

  /**
   * Draws the group's visible children into canvas, each at its place in the group (what the
   * group's own dispatchDraw does inside its clip).
   */
  private static void drawChildren(ViewGroup group, Canvas canvas) {
    // Children are drawn in index order, so a later child paints over an earlier one where they
    // overlap.
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      // INVISIBLE and GONE children are both skipped.
      if (child.getVisibility() != View.VISIBLE) {
        continue;
      }
      // Restoring to the saved count undoes this child's translation, so offsets don't add up from
      // child to child.
      int save = canvas.save();
      // Example: a child with left 40 in a group scrolled to scrollX 10 is drawn at x 30.
      canvas.translate(child.getLeft() - group.getScrollX(), child.getTop() - group.getScrollY());
      child.draw(canvas);
      canvas.restoreToCount(save);
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Each kind expects its own target type, and position indexes the data of that target's
    // adapter or list.
    switch (a) {
      case 12: {
        MyWallpaperActivity activity = (MyWallpaperActivity) b;
        WallpaperConfigDO wallpaper = (WallpaperConfigDO) activity.adapter.getData().get(position);
        // In edit mode a tap toggles the wallpaper's id in the selection; otherwise it opens the
        // wallpaper's detail screen.
        if (activity.editMode) {
          HashSet selectedIds = activity.selectedIds;
          if (selectedIds.contains(wallpaper.getId())) {
            selectedIds.remove(wallpaper.getId());
          } else {
            selectedIds.add(wallpaper.getId());
          }
          // The check-all icon shows as checked only when the selection holds exactly every id;
          // deselecting one of three wallpapers switches it to unchecked.
          if (selectedIds.equals(activity.getAllIds())) {
            activity.binding.ivCheckAll.setImageResource(R.drawable.icon_check_all);
          } else {
            activity.binding.ivCheckAll.setImageResource(R.drawable.icon_un_check_all);
          }
          activity.refreshList();
        } else {
          Intent intent = new Intent(activity, WallpaperDetailActivity.class);
          // The extras carry the config id, URL and saved file path under the three keys shown.
          intent.putExtra("id", wallpaper.getConfigId());
          intent.putExtra("minUrl", wallpaper.getUrl());
          intent.putExtra("filePath", wallpaper.getSavePath());
          activity.startActivity(intent);
        }
        break;
      }
      case 13: {
        VipPayActivity activity = (VipPayActivity) b;
        activity.binding.rcvVipItemList
          .postDelayed(new androidx.core.content.res.a_2(activity, position, 2), 100L);
        VipItemAdapter vipItemAdapter = activity.vipItemAdapter;
        // This must be computed before selectedPosition is assigned, because after that the
        // comparison would always be true.
        boolean reselected = vipItemAdapter.selectedPosition == position;
        vipItemAdapter.selectedPosition = position;
        // A full rebind redraws both the old and the new selected item.
        vipItemAdapter.notifyDataSetChanged();
        // Only a tap on the already selected item starts the purchase (as the submit button
        // does); a first tap just moves the selection.
        if (reselected) {
          activity.startLogin();
        }
        break;
      }
      case 14: {
        MyWidgetListFragment fragment = (MyWidgetListFragment) b;
        WidgetConfigDO widget = (WidgetConfigDO) fragment.adapter.getData().get(position);
        // The fragment must belong to MyWidgetActivity, whose edit mode and selection set are read
        // and changed here, not the fragment's own.
        MyWidgetActivity hostActivity = (MyWidgetActivity) fragment.activity;
        if (hostActivity.editMode) {
          HashSet selectedIds = hostActivity.selectedIds;
          if (selectedIds.contains(widget.getId())) {
            selectedIds.remove(widget.getId());
          } else {
            selectedIds.add(widget.getId());
          }
          // ViewPager2 tags its fragments as "f" + position
          Fragment current = hostActivity.getSupportFragmentManager()
            .findFragmentByTag("f" + hostActivity.binding.vpWidgetContent.getCurrentItem());
          // Null when the page fragment hasn't been created yet; then neither the icon nor the
          // list is updated.
          if (current != null) {
            MyWidgetListFragment listFragment = (MyWidgetListFragment) current;
            // The selection is compared with the ids of the page currently shown only.
            if (selectedIds.equals(listFragment.getWidgetIds())) {
              hostActivity.binding.ivCheckAll.setImageResource(R.drawable.icon_check_all);
            } else {
              hostActivity.binding.ivCheckAll.setImageResource(R.drawable.icon_un_check_all);
            }
            listFragment.loadWidgets();
          }
        } else {
          Context context = fragment.getContext();
          Intent intent = new Intent(context, EditWidgetActivity.class);
          // The whole widget object is passed as an extra, together with its config id.
          intent.putExtra("widgetDO", widget);
          intent.putExtra("widgetConfigId", widget.getConfigId());
          fragment.startActivity(intent);
        }
        break;
      }
      // Kinds 17 to 25 differ only in the activity type; each passes the tapped widget to that
      // activity's applyWidgetConfig.
      case 17: {
        SelectWidget11Activity activity = (SelectWidget11Activity) b;
        activity.applyWidgetConfig((WidgetConfigDO) activity.adapter.getData().get(position));
        break;
      }
      case 18: {
        SelectWidget12Activity activity = (SelectWidget12Activity) b;
        activity.applyWidgetConfig((WidgetConfigDO) activity.adapter.getData().get(position));
        break;
      }
      case 19: {
        SelectWidget21Activity activity = (SelectWidget21Activity) b;
        activity.applyWidgetConfig((WidgetConfigDO) activity.adapter.getData().get(position));
        break;
      }
      case 20: {
        SelectWidget22Activity activity = (SelectWidget22Activity) b;
        activity.applyWidgetConfig((WidgetConfigDO) activity.adapter.getData().get(position));
        break;
      }
      case 21: {
        SelectWidget33Activity activity = (SelectWidget33Activity) b;
        activity.applyWidgetConfig((WidgetConfigDO) activity.adapter.getData().get(position));
        break;
      }
      case 22: {
        SelectWidget42Activity activity = (SelectWidget42Activity) b;
        activity.applyWidgetConfig((WidgetConfigDO) activity.adapter.getData().get(position));
        break;
      }
      case 23: {
        SelectWidget44Activity activity = (SelectWidget44Activity) b;
        activity.applyWidgetConfig((WidgetConfigDO) activity.adapter.getData().get(position));
        break;
      }
      case 24: {
        SelectWidget46Activity activity = (SelectWidget46Activity) b;
        activity.applyWidgetConfig((WidgetConfigDO) activity.adapter.getData().get(position));
        break;
      }
      case 25: {
        SelectWidget55Activity activity = (SelectWidget55Activity) b;
        activity.applyWidgetConfig((WidgetConfigDO) activity.adapter.getData().get(position));
        break;
      }
      case 26: {
        EditLayersColorView colorView = (EditLayersColorView) b;
        LayerImageAdapter colorAdapter = colorView.colorAdapter;
        colorAdapter.selectedPosition = position;
        colorAdapter.notifyDataSetChanged();
        // The tapped color entry; its first color is saved below, and the listener receives all of
        // its colors.
        ColorBean color = (ColorBean) colorView.colorAdapter.getData().get(position);
        WidgetConfigBO.EditLayersBO editLayers = colorView.layerConfig;
        if (position == 1) {
          // The second entry opens the custom color picker, starting from the current color
          int initialColor = Color.BLACK;
          try {
            // A null or empty content array throws here too and is caught below, so black is used
            // then as well.
            initialColor = Color.parseColor(editLayers.getContent()[0]);
          } catch (Exception e) {
            // keep black when the current content is no valid color
          }
          cn.hutool.core.bean.c colorCallback = new cn.hutool.core.bean.c(colorView, color);
          BaseActivity activity = colorView.activity;
          new SelectColorDialog(activity, initialColor, colorCallback).show();
        } else {
          // Stored as eight hex digits ARGB; opaque red 0xFFFF0000 becomes "#FFFF0000", and a
          // negative int prints as its unsigned bits.
          editLayers.setContent(new String[]{String.format("#%08X", Integer.valueOf(color.colors[0]))});
          WidgetEditListener listener = colorView.callback;
          if (listener != null) {
            String[] layers = editLayers.getLayers();
            ((WidgetEditCallback) listener).setColors(layers, color.colors);
          }
        }
        break;
      }
      case 27: {
        EditLayersFontView fontView = (EditLayersFontView) b;
        FontVO font = (FontVO) fontView.fontAdapter.getData().get(position);
        // Position 0 and fonts whose downloadProgress is not 0 are selected directly. Any other item
        // starts a download and is not selected on this tap.
        if (position != 0 && font.downloadProgress == 0) {
          File fontsDir = fontView.getContext().getExternalFilesDir("fonts");
          // The fonts folder is created on first use, before a file is placed in it.
          if (!fontsDir.exists()) {
            fontsDir.mkdirs();
          }
          String fileName = font.fontName;
          File file = new File(fontsDir, fileName);
          String url = font.obsLink;
          // A file already in the folder under the font's name counts as downloaded: its path is
          // stored and the item is updated at 100.
          if (file.exists()) {
            font.filePath = file.getAbsolutePath();
            fontView.updateFontItem(100, url);
          } else {
            // Otherwise the file is fetched with GET into that path, and the download's events go
            // to a CallbackDispatcher built with the view, URL, font and kind 9.
            EasyHttp.download(ApplicationLifecycle.getInstance()).method(HttpMethod.GET).file(file)
              .url(url).listener(new CallbackDispatcher(fontView, url, font, 9)).start();
          }
          // Progress 1 marks the item as started, so a second tap on it goes to the selection
          // branch instead of starting another download.
          font.downloadProgress = 1;
          fontView.fontAdapter.notifyItemChanged(position);
        } else {
          LayerDownloadAdapter fontAdapter = fontView.fontAdapter;
          fontAdapter.selectedPosition = position;
          fontAdapter.notifyDataSetChanged();
          WidgetEditListener listener = fontView.callback;
          if (listener != null) {
            String[] layers = fontView.layerConfig.getLayers();
            String fontFamily = font.fontPrefix;
            WidgetEditCallback editCallback = (WidgetEditCallback) listener;
            // Null or empty layer ids skip both the style change and the preview refresh.
            if (layers != null && layers.length != 0) {
              EditWidgetActivity activity = editCallback.activity;
              // Every layer id is checked against every layer of the config, so layers that share
              // an id all get the font.
              for (String layerId : layers) {
                for (WidgetConfigBO.LayersBO layer : activity.widgetConfig.getLayers()) {
                  // Only editable text layers with a matching id get the font; all other layers
                  // keep their style.
                  if (layer != null && layer.isEditStyle() && layer.getType() == LayerTypeEnum.String
                    && Objects.equals(layerId, layer.getId())) {
                    layer.getStyle().put("fontFamily", fontFamily);
                  }
                }
              }
              // The preview is rebuilt once, after all layers have been updated.
              activity.binding.prvWidget.setupWidgetConfig(activity.widgetConfig);
            }
          }
        }
        break;
      }
      default: {
        // Any kind not listed above treats the target as the image animation view.
        String[] content = new String[1];
        EditLayersImageAnimationView animationView = (EditLayersImageAnimationView) b;
        animationView.adapter.selectedPosition = position;
        // The item is read from the view's own items list at the same position that is passed to
        // the adapter.
        LayerAnimationBean animation = (LayerAnimationBean) animationView.items.get(position);
        content[0] = animation.name;
        WidgetConfigBO.EditLayersBO editLayers = animationView.layerConfig;
        // The tapped animation's name becomes the layer's only content value.
        editLayers.setContent(content);
        animationView.adapter.notifyDataSetChanged();
        WidgetEditListener listener = animationView.callback;
        if (listener != null) {
          String[] layers = editLayers.getLayers();
          ((WidgetEditCallback) listener).setContent(animation.name, layers);
        }
        break;
      }
    }
  }

  @Override
  public CallProxy create() {
    // Kind 8 treats the target as a DownloadRequest; any other kind treats it as an HttpRequest.
    switch (a) {
      case 8:
        return ((DownloadRequest) b).createCall();
      default:
        return ((HttpRequest<?>) b).createCall();
    }
  }
}
