package callback;

import com.hjq.http.listener.OnDownloadListener;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersFontView;
import com.bravotor.wallpaper_greenmango.utils.FontVO;

import java.io.File;

/**
 * A merged download listener of the app: kind picks its role.
 * <ul>
 * <li>9: the download of a font tapped in a widget editor's font list (view), from url into the
 * app's fonts folder. The list shows the progress; once done the font keeps its file (and is
 * drawn from it from then on), a failure marks the font as failed (-1).</li>
 * </ul>
 */
public final class CallbackDispatcher implements OnDownloadListener {
    public final Object view;
    public final String url;
    public final Object font;
    public final int kind;

    public CallbackDispatcher(Object view, String url, Object font, int kind) {
        this.view = view;
        this.url = url;
        this.font = font;
        this.kind = kind;
    }

    @Override
    public void onDownloadProgressChange(File file, int progress) {
        // 0 means "not downloaded" in the list, so a started download shows at least 1.
        ((EditLayersFontView) view).updateFontItem(Math.max(progress, 1), url);
    }

    @Override
    public void onDownloadSuccess(File file) {
        ((FontVO) font).filePath = file.getAbsolutePath();
        ((EditLayersFontView) view).updateFontItem(100, url);
    }

    @Override
    public void onDownloadFail(File file, Throwable throwable) {
        ((EditLayersFontView) view).updateFontItem(-1, url);
    }
}
