package app.service;

import com.luck.picture.lib.entity.LocalMedia;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersImageGroupView;
import com.bravotor.wallpaper_greenmango.utils.UploadCallback;

import java.util.ArrayList;

import app.layers.LayerGroupBean;
import mediapicker.OnMediaSelectedListener;

/**
 * A merged callback of the app: kind picks its role.
 * <ul>
 * <li>2 (ctor with progressBar and urlText): an image upload of the report screen; when the upload
 * is done, PutFileListener hides progressBar and shows the file's address in urlText.</li>
 * <li>18 (ctor with view and bean): the image picked for an empty slot (bean) of a widget
 * editor's image group (view) fills that slot, and the group's layers take the new images.</li>
 * </ul>
 */
public final class ServiceHolder implements UploadCallback, OnMediaSelectedListener {
    public final int kind;
    /** Role 2: the upload's ProgressBar. */
    public Object progressBar;
    /** Role 2: the TextView that shows the uploaded file's address. */
    public Object urlText;
    public boolean flag;
    /** Role 18: the EditLayersImageGroupView. */
    public Object view;
    /** Role 18: the slot (LayerGroupBean) the picked image goes into. */
    public Object bean;

    public ServiceHolder(Object progressBar, Object urlText, int kind, boolean flag) {
        this.progressBar = progressBar;
        this.urlText = urlText;
        this.kind = kind;
        this.flag = flag;
    }

    public ServiceHolder(Object view, Object bean, int kind) {
        this.view = view;
        this.bean = bean;
        this.kind = kind;
    }

    @Override
    public void onMediaSelected(ArrayList medias) {
        // An empty pick leaves the slot empty.
        if (medias == null || medias.isEmpty()) {
            return;
        }
        EditLayersImageGroupView groupView = (EditLayersImageGroupView) view;
        ((LayerGroupBean) bean).filePath = ((LocalMedia) medias.get(0)).getAvailablePath();
        groupView.imageCount++;
        groupView.adapter.notifyDataSetChanged();
        groupView.updateImageCount();
        groupView.submitChanges();
    }
}
