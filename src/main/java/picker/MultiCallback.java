package picker;

import com.bravotor.wallpaper_greenmango.ui.activity.ReportActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import app.stats.DeviceStatsHelper;

/**
 * The app's picker result callback merged by the optimiser; kind chooses the screen it serves.
 * Kind 7: the images picked on the report screen become its image rows (each one uploading).
 */
public final class MultiCallback implements OnResultCallbackListener<LocalMedia> {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        switch (kind) {
            case 7:
                new DeviceStatsHelper((ReportActivity) target, 7).showSelectedMedia(result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel() {
    }
}
