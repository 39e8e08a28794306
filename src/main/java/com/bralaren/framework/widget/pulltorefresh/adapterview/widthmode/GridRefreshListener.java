/*
 * Refresh listener for a PullToRefreshGridView. A pull reloads the first page of the wrapped
 * MGridView, passing false, and a refresh is refused while the grid reports that it is busy.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import com.bralaren.framework.widget.adapterview.withmode.MGridView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshBase;

class GridRefreshListener
  implements PullToRefreshBase.OnRefreshListener
{
  final PullToRefreshGridView owner;

  GridRefreshListener(PullToRefreshGridView owner)
  {
    this.owner = owner;
  }
  
  public void onRefresh()
  {
    ((MGridView)owner.getRefreshableView()).getFirstPage(false);
  }
  
  public boolean canRefresh()
  {
    return !((MGridView)owner.getRefreshableView()).getIsBusy();
  }
}
