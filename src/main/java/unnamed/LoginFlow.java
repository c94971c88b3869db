/*
 * Keeps a flow service name and token and reports flow events through a Handler3 tracker. Start
 * and stop each report a click with the service alone, while refresh reports a bar shown and
 * submit reports an enter click, both with service and token.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFlow
{
    private final Handler3 tracker;
    private String flowService;
    private String flowToken;
    
    public LoginFlow(final String flowService, final String flowToken) {
        this.flowService = flowService;
        this.flowToken = flowToken;
        this.tracker = new Handler3();
    }
    
    // Each set bit in defaultsMask replaces the matching argument with null.
    public LoginFlow(final String flowService, final String flowToken, final int defaultsMask, final DefaultConstructorMarker marker) {
        // E.g. mask 2 keeps flowService and nulls flowToken; mask 3 nulls both.
        this((defaultsMask & 1) != 0 ? null : flowService, (defaultsMask & 2) != 0 ? null : flowToken);
    }
    
    public final void start() {
        this.tracker.reportVkComboClick(this.flowService);
    }
    
    public final void stop() {
        this.tracker.reportVkPayClick(this.flowService);
    }
    
    public final void setFlowService(final String flowService) {
        // The service setter rejects null, while setFlowToken accepts it.
        Intrinsics.checkNotNullParameter(flowService, "flowService");
        this.flowService = flowService;
    }
    
    public final void refresh() {
        this.tracker.reportBarShown(this.flowService, this.flowToken);
    }
    
    public final void submit() {
        this.tracker.reportEnterClick(this.flowService, this.flowToken);
    }
    
    public final void setFlowToken(final String flowToken) {
        this.flowToken = flowToken;
    }
}
