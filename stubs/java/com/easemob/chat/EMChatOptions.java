// Stand-in for the Easemob chat SDK 2 (not served; no chat server here): chat options; with no server they change nothing.
package com.easemob.chat;

public class EMChatOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setUseRoster(boolean value) {
    }

    public void setRequireAck(boolean value) {
    }

    public void setRequireDeliveryAck(boolean value) {
    }

    public void setNumberOfMessagesLoaded(int number) {
    }
}
