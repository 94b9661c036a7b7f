// Stand-in for the GroMore custom-network slot parameters (com.bytedance.sdk.openadsdk.mediation.
// bridge.valueset.MediationAdSlotValueSet): only the type is used, passed along by the app's
// adapter code (never reached).
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public interface MediationAdSlotValueSet {
}
