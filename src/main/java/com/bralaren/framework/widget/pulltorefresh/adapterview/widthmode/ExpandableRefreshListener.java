/*
 * Refresh listener for a PullToRefreshExpandableListView. A pull reloads the first page of the
 * wrapped MExpandableListView, and a refresh is allowed only while that list reports that it is
 * not busy.
 */
package com.bralaren.framework.widget.pulltorefresh.adapterview.widthmode;

import com.bralaren.framework.widget.adapterview.withmode.MExpandableListView;
import com.bralaren.framework.widget.pulltorefresh.PullToRefreshBase;

class ExpandableRefreshListener
  implements PullToRefreshBase.OnRefreshListener
{
  final PullToRefreshExpandableListView owner;

  ExpandableRefreshListener(PullToRefreshExpandableListView owner)
  {
    this.owner = owner;
  }
  
  public void onRefresh()
  {
    ((MExpandableListView)owner.getRefreshableView()).getFirstPage(false);
  }
  
  public boolean canRefresh()
  {
    return !((MExpandableListView)owner.getRefreshableView()).getIsBusy();
  }
}
