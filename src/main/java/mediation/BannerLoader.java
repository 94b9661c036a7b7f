package mediation;

/**
 * The loader of a custom-network banner slot; bridge reports its result to the mediation layer.
 */
public class BannerLoader {
    public final MediationBridge bridge;

    public BannerLoader(MediationBridge bridge) {
        this.bridge = bridge;
    }
}
