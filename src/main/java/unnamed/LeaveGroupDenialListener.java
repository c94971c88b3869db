package unnamed;

public final class LeaveGroupDenialListener implements WebAppBottomSheet.ClickListener {
    final LeaveGroupHandler owner;

    LeaveGroupDenialListener(LeaveGroupHandler leaveGroupHandler) {
        owner = leaveGroupHandler;
    }

    @Override
    public void onClick() {
        // The denial is reported only while a bridge host exists; with none, the click does
        // nothing.
        BridgeHost host = owner.getBridgeHost();
        if (host != null) {
            AuthDialogs.DefaultImpls.sendError(host, com.vk.superapp.browser.internal.bridges.s.LEAVE_GROUP,
                    com.vk.superapp.core.errors.s.s_2.USER_DENIED, null, null, null, 28, null);
        }
    }
}
