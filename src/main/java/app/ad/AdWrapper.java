/*
 * Wraps one Object value with an int kind tag so a single class can act as listener, provider or
 * adapter for many unrelated callers. Ad callbacks forward to mediation or SDK objects held in
 * value, animation methods read a keyframe list, path and zoom helpers act on a content list or
 * zoom attacher, and a kind-13 wrapper holds a string map that round-trips through JSON. Each
 * method casts value to the type it needs, so an instance must only be handed to callers matching
 * what it was built with; a mismatch throws ClassCastException. Static helpers for views, density
 * and services sit alongside a byte-array builder that returns a kind-5 wrapper.
 */
package app.ad;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationInitConfig;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.proguard.g1_2;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

import animation.KeyframeAnimation;
import animation.PathKeyframeAnimation;
import animation.PointKeyframeAnimation;

import codec.Segment;

import content.TrimPathContent;

import crypto.RandomSource;

import ksad.KsNativeAdItem;

import logging.ErrorLogger;

import mediation.AdManager;
import mediation.ExpressAdItem;
import mediation.InitHelper;
import mediation.NativeAdItem;

import model.AnimatableValue;

import provider.ValueProvider;

import ui.CornerOutlineProvider;

import util.PathUtils;

import value.Keyframe;

import zoom.ZoomAttacher;

/**
 * Implements six interfaces; which of them a given instance can actually answer depends on the
 * runtime type of value.
 */
public final class AdWrapper implements IMediationCustomizeVideo, ValueProvider, NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener, AnimatableValue {
    /**
     * Selects the cast in onADClicked and onADExposed, and in the int constructor decides whether
     * value starts as a LinkedHashMap (13) or an ArrayList (anything else).
     */
    public final int kind;
    /**
     * Not final: the (int, boolean) constructor leaves it null, and its runtime type decides which
     * methods may be called.
     */
    public Object value;

    /**
     * Concatenates the header fields, random padding and the segment into one byte array.
     */
    public static AdWrapper encode(String prefix, long number, Segment segment, short shortValue, g1_2 options) throws UnsupportedEncodingException {
        SecureRandom secureRandom = RandomSource.instance;
        // Leading one-byte field fixed at 1.
        byte[] version = {1};
        // Only the first two chars of prefix are used, each cut to its low byte; a prefix shorter
        // than two chars throws StringIndexOutOfBoundsException.
        byte[] prefixBytes = {(byte) (prefix.charAt(0) & 0xff), (byte) (prefix.charAt(1) & 0xff)};
        byte[] numberBytes = new byte[8];
        // Little-endian: byte i holds bits 8i to 8i+7, so number 0x0102 gives 02 01 00 00 00 00 00
        // 00.
        for (int i = 0; i < 8; i++) {
            numberBytes[i] = (byte) ((number >> (i * 8)) & 255);
        }
        byte[] randomBytes1 = new byte[2];
        RandomSource.get().nextBytes(randomBytes1);
        // The segment's marker, flags and body are read only after prepare(), so whatever prepare
        // sets up is what gets encoded.
        segment.prepare();
        byte[] markerBytes = {segment.marker};
        byte[] flagBytes = {segment.flags};
        // Cloned so later changes to segment.body do not alter this encoding.
        byte[] bodyBytes = (byte[]) segment.body.clone();
        byte[] shortBytes = new byte[2];
        // Same little-endian order as the long: shortValue 0x0102 becomes 02 01.
        for (int i = 0; i < 2; i++) {
            shortBytes[i] = (byte) ((shortValue >> (i * 8)) & 255);
        }
        byte[] randomBytes2 = new byte[2];
        RandomSource.get().nextBytes(randomBytes2);
        byte[] empty = new byte[0];
        byte[] zero = {0};
        byte[] emptyCopy = (byte[]) empty.clone();
        byte[] randomBytes3 = new byte[4];
        RandomSource.get().nextBytes(randomBytes3);
        // Twelve parts in output order; emptyCopy adds no bytes, so the total is
        // 1+2+8+2+1+1+2+2+1+4 = 24 bytes plus the body length.
        byte[][] parts = {version, prefixBytes, numberBytes, randomBytes1, markerBytes, flagBytes, bodyBytes, shortBytes, randomBytes2, zero, emptyCopy, randomBytes3};
        int total = 0;
        // Lengths are summed first so the result is allocated once at full size.
        for (int i = 0; i < 12; i++) {
            total += parts[i].length;
        }
        byte[] result = null;
        int offset = 0;
        for (int i = 0; i < 12; i++) {
            byte[] part = parts[i];
            // Arrays.copyOf on the first part both allocates the full-length result and fills its
            // first bytes; every later part is appended at the running offset.
            if (result == null) {
                result = Arrays.copyOf(part, total);
                offset = part.length;
            } else {
                System.arraycopy(part, 0, result, offset, part.length);
                offset += part.length;
            }
        }
        return new AdWrapper(result, 5);
    }

    private final void reportError(AdError adError) {
    }

    private final void reportNoAd(AdError adError) {
    }

    private final void onReceiveFallback() {
    }

    private final void onExposeFallback() {
    }

    /**
     * Without setClipToOutline(true) the outline would only shape the shadow and not clip the
     * view's content.
     */
    public static void applyRoundedCorners(int cornerRadius, View view) {
        view.setOutlineProvider(new CornerOutlineProvider(cornerRadius));
        view.setClipToOutline(true);
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5 + 0.5 =
     * 28px.
     */
    public static int dpToPx(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns true only for a running service whose class name equals str exactly and whose uid
     * matches this process, so same-named services of other apps are ignored.
     */
    public static boolean isServiceRunning(Context context, String str) {
        List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
        int myUid = android.os.Process.myUid();
        for (ActivityManager.RunningServiceInfo element : runningServices) {
            if (element.uid == myUid && element.service.getClassName().equals(str)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public KeyframeAnimation buildAdapter() {
        List list = (List) this.value;
        if (((Keyframe) list.get(0)).isStatic()) {
            return new PointKeyframeAnimation(list, 1);
        }
        return new PathKeyframeAnimation(list);
    }

    @Override
    public List getList() {
        return (List) this.value;
    }

    @Override
    public boolean hasSingleAd() {
        List list = (List) this.value;
        return list.size() == 1 && ((Keyframe) list.get(0)).isStatic();
    }

    /**
     * Writes the map as an array of [key, value] pairs in insertion order, so {a=1, b=2} becomes
     * [["a","1"],["b","2"]]; any failure is logged and yields "[]", and a failing logger is
     * swallowed too.
     */
    public String toJsonString() {
        try {
            JSONArray array = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.value).entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey()).put(entry.getValue());
                array.put(pair);
            }
            return array.toString();
        } catch (Throwable e) {
            try {
                ErrorLogger.log(e);
            } catch (Throwable ignored) {
            }
            return new JSONArray().toString();
        }
    }

    public AdWrapper(int kind, boolean flag) {
        this.kind = kind;
    }

    public AdWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Reads the format toJsonString writes, taking the first two entries of each inner array as
     * strings; on a parse error the pairs read so far are kept, the error is logged, and kind is
     * still 13.
     */
    public AdWrapper(String str) {
        this.kind = 13;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.value = linkedHashMap;
        try {
            JSONArray array = new JSONArray(str);
            for (int i = 0; i < array.length(); i++) {
                JSONArray pair = array.getJSONArray(i);
                String key = pair.getString(0);
                String val = pair.getString(1);
                ((LinkedHashMap) this.value).put(key, val);
            }
        } catch (Throwable e) {
            try {
                ErrorLogger.log(e);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Kind 13 gets an empty LinkedHashMap for the JSON pair methods; every other kind gets an
     * empty ArrayList.
     */
    public AdWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.value = new LinkedHashMap();
                return;
            default:
                this.value = new ArrayList();
                return;
        }
    }

    /**
     * Walks the list from last to first, skipping null or hidden entries, and trims path in place;
     * start and end are percentages scaled to 0..1 and offset is degrees scaled to turns, so 25,
     * 75 and 90 become 0.25, 0.75 and 0.25.
     */
    public void applyMatrixToPath(Path path) {
        ArrayList list = (ArrayList) this.value;
        for (int size = list.size() - 1; size >= 0; size--) {
            TrimPathContent content = (TrimPathContent) list.get(size);
            Matrix matrix = PathUtils.matrix;
            if (content != null && !content.hidden) {
                PathUtils.applyTrimPath(path, content.start.getFloatValue() / 100.0f, content.end.getFloatValue() / 100.0f, content.offset.getFloatValue() / 360.0f);
            }
        }
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    /**
     * The transform is skipped only when the scale is already at or past maxScale and scale is 1
     * or more, so shrinking is always allowed; scaling about the focus point is posted before the
     * translation, then the attacher reapplies the matrix.
     */
    public void applyTransform(float scale, float focusX, float focusY, float dx, float dy) {
        ZoomAttacher attacher = (ZoomAttacher) this.value;
        if (attacher.getScale() < attacher.maxScale || scale < 1.0f) {
            Matrix matrix = attacher.scaleMatrix;
            matrix.postScale(scale, scale, focusX, focusY);
            matrix.postTranslate(dx, dy);
            attacher.applyMatrix();
        }
    }

    @Override
    public void onADClicked() {
        switch (this.kind) {
            case 9:
                ((NativeAdItem) this.value).notifyOnClickAd();
                return;
            case 10:
                ((ExpressAdItem) this.value).notifyOnClickAd();
                return;
            default:
                Caller caller = ((AdManager) this.value).mGMAd;
                if (caller != null) {
                    caller.call(1009, null, Void.class);
                }
                return;
        }
    }

    @Override
    public void onADClosed() {
        // value must be an AdManager here whatever the kind; a null mGMAd makes this a no-op, as
        // in onADExposure and onADLeftApplication.
        Caller caller = ((AdManager) this.value).mGMAd;
        if (caller != null) {
            caller.call(1014, null, Void.class);
        }
    }

    @Override
    public void onADError(AdError adError) {
        int currentKind = this.kind;
    }

    @Override
    public void onADExposed() {
        // Only kind 9 goes to a NativeAdItem; every other kind, not just 10, is cast to
        // ExpressAdItem.
        switch (this.kind) {
            case 9:
                ((NativeAdItem) this.value).notifyOnShowAd();
                return;
            default:
                ((ExpressAdItem) this.value).notifyOnShowAd();
                return;
        }
    }

    @Override
    public void onADExposure() {
        Caller caller = ((AdManager) this.value).mGMAd;
        if (caller != null) {
            caller.call(1008, null, Void.class);
        }
    }

    @Override
    public void onADLeftApplication() {
        Caller caller = ((AdManager) this.value).mGMAd;
        if (caller != null) {
            caller.call(1016, null, Void.class);
        }
    }

    @Override
    public void onADReceive() {
        // resultNotified makes success and failure one-shot and exclusive: whichever of
        // onADReceive or onNoAD runs first sets it, and any later call returns early.
        AdManager adManager = (AdManager) this.value;
        if (adManager.resultNotified) {
            return;
        }
        adManager.resultNotified = true;
        if (adManager.bannerView != null) {
            // With client bidding the banner eCPM is the price, non-positive values becoming 0;
            // with multi-bidding the eCPM level is passed instead; without a banner view no price
            // is set.
            if (adManager.loader.bridge.isClientBidding()) {
                int ecpm = adManager.bannerView.getECPM();
                adManager.setCpm(ecpm > 0 ? ecpm : 0.0d);
            } else if (adManager.loader.bridge.isMultiBidding()) {
                adManager.setCpmLevel(adManager.bannerView.getECPMLevel());
            }
        }
        // Success is still reported when bannerView is null.
        adManager.loader.bridge.notifyAdSuccess(adManager, adManager.mGMAd);
    }

    @Override
    public void onADStatusChanged() {
        int currentKind = this.kind;
    }

    @Override
    public void onButtonClick(int type) {
        MediationInitConfig mediationInitConfig;
        // Returns early unless both the init config and its callback exist; otherwise the button
        // type is packed into a value set and sent through that callback.
        InitHelper host = (InitHelper) this.value;
        if ((mediationInitConfig = host.initConfig) == null || mediationInitConfig.getInitCallback() == null) {
            return;
        }
        MediationValueSetBuilder builder = MediationValueSetBuilder.create();
        builder.add(8095, type);
        host.initConfig.getInitCallback().call(8212, builder.build(), Void.class);
    }

    @Override
    public void onNoAD(AdError adError) {
        AdManager adManager = (AdManager) this.value;
        if (adManager.resultNotified) {
            return;
        }
        adManager.resultNotified = true;
        // A null error is reported as code -1 with a fixed fallback message.
        adManager.loader.bridge.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "\u4f4d\u7f6e\u9519\u8bef");
    }

    @Override
    public void reportVideoAutoStart() {
    }

    @Override
    public void reportVideoBreak(long time) {
    }

    @Override
    public void reportVideoContinue(long time) {
    }

    @Override
    public void reportVideoError(long time, int what, int extra) {
    }

    @Override
    public void reportVideoFinish() {
        // value must be a KsNativeAdItem; only start and finish are forwarded to the SDK ad, and a
        // null ad skips the report.
        KsNativeAd ksNativeAd = ((KsNativeAdItem) this.value).ksNativeAd;
        if (ksNativeAd != null) {
            ksNativeAd.reportAdVideoPlayEnd();
        }
    }

    @Override
    public void reportVideoPause(long time) {
    }

    @Override
    public void reportVideoStart() {
        KsNativeAd ksNativeAd = ((KsNativeAdItem) this.value).ksNativeAd;
        if (ksNativeAd != null) {
            ksNativeAd.reportAdVideoPlayStart();
        }
    }

    @Override
    public void reportVideoStartError(int what, int extra) {
    }
}
