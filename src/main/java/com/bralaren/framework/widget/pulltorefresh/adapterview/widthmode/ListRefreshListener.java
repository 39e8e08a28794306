/*
 * Refresh listener for a PullToRefreshListView. A pull reloads the first page of the wrapped
 * MListView, passing false, and a refresh is refused while the list reports that it is busy.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import com.bralaren.framework.widget.adapterview.withmode.MListView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshBase;

class ListRefreshListener
  implements PullToRefreshBase.OnRefreshListener
{
  final PullToRefreshListView owner;

  ListRefreshListener(PullToRefreshListView owner)
  {
    this.owner = owner;
  }
  
  public void onRefresh()
  {
    ((MListView)owner.getRefreshableView()).getFirstPage(false);
  }
  
  public boolean canRefresh()
  {
    return !((MListView)owner.getRefreshableView()).getIsBusy();
  }
}
