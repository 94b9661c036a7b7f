package app.crop;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Crops a picked image to the shape of a widget layer: the crop frame has the aspect ratio
 * width:height and the result is at most width x height pixels. The cropped file is written to
 * outputDir under a new name, so earlier picks are kept.
 */
public final class ImageCropEngine implements com.luck.picture.lib.engine.CropFileEngine {
    public final String outputDir;
    public final int width;
    public final int height;

    public ImageCropEngine(String outputDir, int width, int height) {
        this.outputDir = outputDir;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        File dir = new File(outputDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Uri output = Uri.fromFile(new File(dir, "CROP_" + System.currentTimeMillis() + ".jpg"));
        UCrop crop = UCrop.of(srcUri, output);
        // A layer without a size crops freely.
        if (width > 0 && height > 0) {
            crop.withAspectRatio(width, height);
            crop.withMaxResultSize(width, height);
        }
        crop.start(fragment.requireContext(), fragment, requestCode);
    }
}
