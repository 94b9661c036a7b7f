// Stand-in for the Pangle SDK dislike types (com.bytedance.sdk.openadsdk.TTAdDislike): the
// callback told when the dislike choices open, when the user picks one, or cancels.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
