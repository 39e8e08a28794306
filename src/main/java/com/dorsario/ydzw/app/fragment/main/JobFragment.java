/*
 * Shows the work tab's four item views and fills the announcement item from the server's
 * unread-number request. onApplyData clears all four items and starts that request.
 * JobUnreadNumberCallback then hands the result to updateAnnounce, and refresh repeats the
 * request.
 */
package com.dorsario.ydzw.app.fragment.main;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.NotifyNumberEntity;
import com.dorsario.ydzw.app.model.CommonModel;
import com.dorsario.ydzw.app.view.work.AnnounceItem;
import com.dorsario.ydzw.app.view.work.ApproveItem;
import com.dorsario.ydzw.app.view.work.DayReportItem;
import com.dorsario.ydzw.app.view.work.SignItem;
import com.dorsario.ydzw.fragment.BaseFragment;

public class JobFragment extends BaseFragment implements IRefresh {
	@ViewInject(R.id.work_widget_announce)
	private AnnounceItem announceItem;
	@ViewInject(R.id.work_widget_dayreport)
	private DayReportItem dayReportItem;
	@ViewInject(R.id.work_widget_approve)
	private ApproveItem approveItem;
	@ViewInject(R.id.work_widget_sign)
	private SignItem signItem;
	private CommonModel commonModel;
	
	/**
	 * Called from JobUnreadNumberCallback once the request returns. The null check skips the
	 * update if the view was not injected, and only the result's announcement title is shown.
	 */
	void updateAnnounce(NotifyNumberEntity entity) {
		if(announceItem != null) {
			announceItem.setDataSource(entity.announceTitle);
		}
	}
	
	private void loadUnreadNumber() {
		// The model is created lazily and then reused, so repeated refreshes share one model.
		if(commonModel == null) {
			commonModel = new CommonModel(this);
		}
		commonModel.getUnreadNumber(new JobUnreadNumberCallback(this));
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.main_fragment_job;
	}
	
	@Override
	protected void onApplyData() {
		super.onApplyData();
		announceItem.setDataSource(null);
		dayReportItem.setDataSource(null);
		approveItem.setDataSource(null);
		signItem.setDataSource(null);
		loadUnreadNumber();
	}
	
	@Override
	public void refresh() {
		loadUnreadNumber();
	}
}
