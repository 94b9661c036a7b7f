// Stand-in for the Pangle SDK constants (com.bytedance.sdk.openadsdk.TTAdConstant): the screen
// orientation value passed to AdSlot.Builder.setOrientation.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
}
