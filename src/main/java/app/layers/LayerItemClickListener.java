/*
 * Handles taps in two layer editors, chosen by the kind given at construction: kind 0 serves an
 * image-layer list, and any other kind serves an image-group list. Tapping a pick-image entry
 * first finds the widget layer bound to the editor. Then it either asks for storage permission
 * through the editor's callback activity, or opens a single-image picker that crops to a size
 * derived from that layer and delivers the result to a callback object. Tapping a normal entry
 * selects it (kind 0) or deletes it from the group (other kinds), then pushes the change back to
 * the editor.
 */
package app.layers;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.ui.activity.WidgetEditCallback;
import com.bravotor.wallpaper_greenmango.ui.component.BaseEditLayersView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersImageGroupView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersImageView;
import com.bravotor.wallpaper_greenmango.utils.WidgetUtils;
import com.tencent.bugly.proguard.g1_2;

import java.io.File;
import java.util.Objects;

import app.ads.NetworkUtils;
import app.ads.ToastHelper;
import app.crop.ImageCropEngine;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.picker.ImagePicker;
import app.picker.ImagePickerRequest;
import app.service.ServiceHolder;
import app.stats.PickerConfig;

public final class LayerItemClickListener
implements OnItemClickListener {
    /**
     * Set at construction and never changed. It also decides which subclass the view is cast to,
     * so it must match the view passed in.
     */
    public final int kind;
    public final BaseEditLayersView view;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Both kinds use the same picker image engine.
        g1_2 imageEngine = WidgetUtils.workerPool;
        // Shared by both branches. It stays null when none of the editor's layer ids matches a
        // widget layer, and then a pick tap does nothing.
        WidgetConfigBO.LayersBO layersBO = null;
        BaseEditLayersView layersView = this.view;
        switch (this.kind) {
            case 0: {
                EditLayersImageView editLayersImageView = (EditLayersImageView) layersView;
                // position indexes the editor's items list, which has to line up with the
                // adapter's rows.
                LayerItem layerItem = (LayerItem) editLayersImageView.items.get(position);
                boolean selectImage = layerItem.name.startsWith("SelectImg_");
                WidgetEditListener listener = editLayersImageView.callback;
                WidgetConfigBO.EditLayersBO editLayersBO = editLayersImageView.layerConfig;
                String layerName = layerItem.name;
                if (selectImage) {
                    // Find the widget layer bound to this editor
                    for (String layerId : editLayersBO.getLayers()) {
                        for (WidgetConfigBO.LayersBO candidate : editLayersImageView.config.getLayers()) {
                            if (Objects.equals(candidate.getId(), layerId)) {
                                layersBO = candidate;
                                break;
                            }
                        }
                    }
                    if (layersBO != null) {
                        PermissionCode permissionCode = PermissionCode.STORAGE_CODE;
                        // Without storage permission the picker is not opened. The hint and the
                        // request appear only when a callback is set; otherwise the tap has no
                        // visible effect.
                        if (!editLayersImageView.activity.hasPermissions(permissionCode)) {
                            if (listener != null) {
                                WidgetEditCallback widgetEditCallback = (WidgetEditCallback) listener;
                                ToastHelper toastHelper = NetworkUtils.toastHelper;
                                BaseActivity baseActivity = widgetEditCallback.activity;
                                toastHelper.showStoragePermissionHint(baseActivity);
                                // The first argument is the message shown with the permission
                                // request.
                                baseActivity.requestPermissions("\u9009\u62e9\u76f8\u518c\u56fe\u7247,\u9700\u8981\u60a8\u63d0\u4f9b\u5b58\u50a8\u8bbf\u95ee\u6743\u9650", permissionCode);
                            }
                        } else {
                            // Cropped output goes under the app's SelectCache external files
                            // directory, which is created on first use.
                            File file = editLayersImageView.getContext().getExternalFilesDir("SelectCache");
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            Context context = editLayersImageView.getContext();
                            // The view's context is cast to Activity, so this editor must be
                            // hosted directly in an Activity.
                            ImagePicker imagePicker = new ImagePicker((Activity) context);
                            ImagePickerRequest pickerRequest = new ImagePickerRequest(imagePicker);
                            PickerConfig pickerConfig = pickerRequest.config;
                            pickerConfig.multipleSelect = false;
                            int selectionMode = pickerConfig.selectionMode;
                            pickerConfig.maxSelectCount = 1;
                            pickerConfig.minSelectCount = 1;
                            pickerConfig.imageEngine = imageEngine;
                            // Picked images are cropped to five times the layer size
                            pickerConfig.cropEngine = new ImageCropEngine(file.getAbsolutePath(), (int) (layersBO.getWidth() * 5.0), (int) (layersBO.getHeight() * 5.0));
                            // LayerMediaCallback receives the picked result along with the tapped
                            // entry's name.
                            pickerRequest.forResult(new LayerMediaCallback(editLayersImageView, layerName));
                        }
                    }
                } else {
                    // The editor's own state changes first: the highlight moves, the content
                    // becomes a one-element array holding the entry's name, and the list redraws.
                    // Only then does the callback receive the name and the bound layer ids.
                    editLayersImageView.adapter.selectedPosition = position;
                    editLayersBO.setContent(new String[]{layerName});
                    editLayersImageView.adapter.notifyDataSetChanged();
                    if (listener != null) {
                        String[] layers = editLayersBO.getLayers();
                        ((WidgetEditCallback) listener).setContent(layerName, layers);
                    }
                }
                return;
            }
            default: {
                EditLayersImageGroupView editLayersImageGroupView = (EditLayersImageGroupView) layersView;
                LayerGroupBean layerGroupBean = (LayerGroupBean) editLayersImageGroupView.items.get(position);
                // A null or empty path marks the pick-image slot, matching the test
                // LayerGroupAdapter uses to draw it.
                if (TextUtils.isEmpty(layerGroupBean.filePath)) {
                    // Find the widget layer bound to this editor
                    for (String layerId : editLayersImageGroupView.layerConfig.getLayers()) {
                        for (WidgetConfigBO.LayersBO candidate : editLayersImageGroupView.config.getLayers()) {
                            if (Objects.equals(candidate.getId(), layerId)) {
                                layersBO = candidate;
                                break;
                            }
                        }
                    }
                    if (layersBO != null) {
                        PermissionCode permissionCode = PermissionCode.STORAGE_CODE;
                        if (!editLayersImageGroupView.activity.hasPermissions(permissionCode)) {
                            WidgetEditListener listener = editLayersImageGroupView.callback;
                            if (listener != null) {
                                WidgetEditCallback widgetEditCallback = (WidgetEditCallback) listener;
                                ToastHelper toastHelper = NetworkUtils.toastHelper;
                                BaseActivity baseActivity = widgetEditCallback.activity;
                                toastHelper.showStoragePermissionHint(baseActivity);
                                baseActivity.requestPermissions("\u9009\u62e9\u76f8\u518c\u56fe\u7247,\u9700\u8981\u60a8\u63d0\u4f9b\u5b58\u50a8\u8bbf\u95ee\u6743\u9650", permissionCode);
                            }
                        } else {
                            File file = editLayersImageGroupView.getContext().getExternalFilesDir("SelectCache");
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            Context context = editLayersImageGroupView.getContext();
                            ImagePicker imagePicker = new ImagePicker((Activity) context);
                            ImagePickerRequest pickerRequest = new ImagePickerRequest(imagePicker);
                            PickerConfig pickerConfig = pickerRequest.config;
                            pickerConfig.multipleSelect = false;
                            int selectionMode = pickerConfig.selectionMode;
                            pickerConfig.maxSelectCount = 1;
                            pickerConfig.minSelectCount = 1;
                            pickerConfig.imageEngine = imageEngine;
                            // Picked images are cropped to five times the layer size
                            pickerConfig.cropEngine = new ImageCropEngine(file.getAbsolutePath(), (int) (layersBO.getWidth() * 5.0), (int) (layersBO.getHeight() * 5.0));
                            // ServiceHolder receives the group view and the tapped bean, with the
                            // 18 passed through unchanged.
                            pickerRequest.forResult(new ServiceHolder(editLayersImageGroupView, layerGroupBean, 18));
                        }
                    }
                } else {
                    // Tapping an existing image removes it from the group
                    LayerGroupAdapter layerAdapter = editLayersImageGroupView.adapter;
                    if (position < layerAdapter.getData().size()) {
                        layerAdapter.getData().remove(position);
                        // notifyItemRemoved animates the removal, and a full refresh follows when
                        // the list becomes empty.
                        layerAdapter.notifyItemRemoved(position);
                        if (layerAdapter.getData().size() == 0) {
                            layerAdapter.notifyDataSetChanged();
                        }
                        // Rows after the removed one shift up, so that range is rebound to refresh
                        // their positions. For 5 items with position 2 removed, count is 4 - 2 =
                        // 2, so rows 2 and 3 are rebound.
                        layerAdapter.notifyItemRangeChanged(position, layerAdapter.getData().size() - position);
                    }
                    // imageCount drops by one on every delete tap. The layout and state are then
                    // rebuilt from it.
                    --editLayersImageGroupView.imageCount;
                    editLayersImageGroupView.updateImageCount();
                    editLayersImageGroupView.submitChanges();
                }
                return;
            }
        }
    }

    public LayerItemClickListener(BaseEditLayersView baseEditLayersView, int n) {
        this.kind = n;
        this.view = baseEditLayersView;
    }
}
