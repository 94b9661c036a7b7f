// Stand-in for the GroMore custom-network video reporting interface (com.bytedance.sdk.openadsdk.
// mediation.bridge.IMediationCustomizeVideo), implemented by the app's adapter code (never reached).
package com.bytedance.sdk.openadsdk.mediation.bridge;

public interface IMediationCustomizeVideo {

    String getVideoUrl();

    void reportVideoStart();

    void reportVideoPause(long time);

    void reportVideoContinue(long time);

    void reportVideoFinish();

    void reportVideoBreak(long time);

    void reportVideoAutoStart();

    void reportVideoStartError(int what, int extra);

    void reportVideoError(long time, int what, int extra);
}
