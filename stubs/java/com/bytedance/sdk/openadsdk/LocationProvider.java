// Stand-in for the Pangle SDK location type (com.bytedance.sdk.openadsdk.LocationProvider): only
// the type is used, as the return type of TTCustomController.getTTLocation().
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
