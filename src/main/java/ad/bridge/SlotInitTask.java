/*
 * Hands the stored slot value set to the MediationSlotHandler, then reports completion to
 * TaskUtils under this class's name.
 */
package ad.bridge;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public final class SlotInitTask implements Runnable {
    public final MediationSlotHandler slotHandler;
    public final MediationAdSlotValueSet slotValueSet;
    public final Context context;
    
    public SlotInitTask(MediationSlotHandler adapterConfiguration, MediationAdSlotValueSet mediationAdSlotValueSet, Context context) {
        this.slotHandler = adapterConfiguration;
        this.slotValueSet = mediationAdSlotValueSet;
        this.context = context;
    }

    @Override
    public void run() {
        Context rootContext;
        this.slotHandler.handleSlot(this.slotValueSet);
        rootContext = this.context;
        // Reached only if handleSlot returns normally, so an exception there skips the completion
        // report.
        TaskUtils.onTaskDone(rootContext, SlotInitTask.class.getName());
    }
}
