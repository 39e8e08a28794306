// Stand-in for the Easemob chat SDK (com.easemob): the common type of a message's content.
package com.easemob.chat;

public abstract class MessageBody {
}
