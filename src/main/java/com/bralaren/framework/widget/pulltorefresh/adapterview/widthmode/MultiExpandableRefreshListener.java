/*
 * Refresh listener for a PullToRefreshMultiExpandableListView. A pull calls getFirstPage(false) on
 * the wrapped MMultiExpandableListView, and canRefresh vetoes a refresh while that list reports
 * that it is busy.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import com.bralaren.framework.widget.adapterview.withmode.MMultiExpandableListView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshBase;

class MultiExpandableRefreshListener
  implements PullToRefreshBase.OnRefreshListener
{
  final PullToRefreshMultiExpandableListView owner;

  MultiExpandableRefreshListener(PullToRefreshMultiExpandableListView owner)
  {
    this.owner = owner;
  }
  
  public void onRefresh()
  {
    ((MMultiExpandableListView)owner.getRefreshableView()).getFirstPage(false);
  }
  
  public boolean canRefresh()
  {
    return !((MMultiExpandableListView)owner.getRefreshableView()).getIsBusy();
  }
}
