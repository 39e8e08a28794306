/*
 * Start condition for a download: it passes when networkTypes is null, or when the device's
 * current network type equals one of the listed values. An empty array never passes, so a default
 * Wifi-only task fails the check on other networks.
 */
package com.bralaren.framework.service;

import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.net.Entity;
import com.bralaren.framework.net.NetType;
import com.bralaren.framework.utils.HttpUtils;

class NetworkTypeCondition implements Entity.ITaskCondition
{
	final DownloadTask task;

	NetworkTypeCondition(DownloadTask task)
	{
		this.task = task;
	}

	@Override
	public boolean isValid()
	{
		boolean flag = false;
		if (this.task.networkTypes != null)
		{
			NetType currentNetworkType = HttpUtils.getNetworkType(BaseApplication.get());
			for (int i = 0; i < this.task.networkTypes.length; i++)
				if (this.task.networkTypes[i] == currentNetworkType.value())
				{
					flag = true;
					break;
				}
			return flag;
		}
		return true;
	}
}
