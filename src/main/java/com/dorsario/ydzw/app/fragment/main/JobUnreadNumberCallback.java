/*
 * Handles the result of JobFragment's unread-number request. A successful parse that yields data
 * updates the announcement item, and any other outcome shows a toast. onError stays silent when
 * the entity status is -2 and shows the system-error tip for every other status.
 */
package com.dorsario.ydzw.app.fragment.main;

import android.text.TextUtils;

import com.bralaren.framework.data.parser.IParser;
import com.bralaren.framework.net.http.Callback;
import com.bralaren.framework.net.http.Entity;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.NotifyNumberEntity;

class JobUnreadNumberCallback extends Callback<NotifyNumberEntity> {
	final JobFragment fragment;

	JobUnreadNumberCallback(JobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(Entity<NotifyNumberEntity> entity) {
		if(entity.getEntityStatus() != -2) {
			fragment.showToastMessage(R.string.tips_sys_error);
		}
	}

	@Override
	public void onFinish(Entity<NotifyNumberEntity> entity) {
		IParser<NotifyNumberEntity> parser = entity.getParser();
		NotifyNumberEntity resultEntity = entity.getParsedData();
		if (parser.getIsOk() && resultEntity != null) {
			fragment.updateAnnounce(resultEntity);
		}
		else {
			String tips = parser.getMessage();
			// When a failed parse comes with an empty server message, the generic system-error
			// string is shown instead.
			if (TextUtils.isEmpty(tips)) {
				tips = fragment.getResources().getString(R.string.tips_sys_error);
			}
			fragment.showToastMessage(tips);
		}
	}
}
