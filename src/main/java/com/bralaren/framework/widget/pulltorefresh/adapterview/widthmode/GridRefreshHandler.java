/*
 * Turns a message whose what is 1 into setRefreshing on its owner grid view; other messages run no
 * code.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import android.os.Handler;
import android.os.Message;

class GridRefreshHandler
  extends Handler
{
  final PullToRefreshGridView owner;

  GridRefreshHandler(PullToRefreshGridView owner)
  {
    this.owner = owner;
  }
  
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1: 
      owner.setRefreshing();
      break;
    }
  }
}
