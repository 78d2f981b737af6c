// Stand-in for the Easemob chat SDK 2 (not served; no chat server here): the body of a message.
package com.easemob.chat;

public abstract class MessageBody {
}
