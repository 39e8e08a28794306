/*
 * An announcement tile on the work screen with a fixed icon and title. Its data is the
 * announcement text, and a default string replaces it when it is empty. Taps on the icon or
 * anywhere on the tile go to one AnnounceItemClickListener, which opens AnnounceActivity only when
 * UserEntity reports hasFinishedCompanys.
 */
package com.dorsario.ydzw.app.view.work;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralaren.framework.common.ViewInject;
import com.bralaren.framework.widget.imageview.MThumbImageView;
import com.bralaren.framework.widget.layoutview.MRelativeLayout;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.utils.StringUtils;

public class AnnounceItem extends MRelativeLayout<String>{
    
    @ViewInject(R.id.imgIcon)
	private MThumbImageView imgIcon;
    @ViewInject(R.id.tvTitle)
	private TextView tvTitle;
    @ViewInject(R.id.tvContent)
    private TextView tvContent;
    
    /**
     * One shared listener per tile, created when the field is initialised.
     */
    private OnClickListener clickListener = new AnnounceItemClickListener(this);

	public AnnounceItem(Context context) {
		super(context);
	}
	
	public AnnounceItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.work_item;
	}

	@Override
	protected void onApplyData() {
		// The icon and title are constant; only the content text depends on mDataItem.
		imgIcon.setImageResource(R.drawable.work_announce_icon);
		tvTitle.setText(R.string.work_announces);
		
		// Null or empty text, as judged by StringUtils.isEmpty, falls back to the default news
		// string from resources.
		String newsContent = mDataItem;
		if(StringUtils.isEmpty(newsContent)){
			newsContent = mContext.getResources().getString(R.string.default_news_content);
		}
		tvContent.setText(newsContent);
	}
	
	@Override
	protected void onBindListener() {
		super.onBindListener();
		// The icon and the whole tile share the listener, so either tap gives the same result.
		imgIcon.setOnClickListener(clickListener);
		setOnClickListener(clickListener);
	}
}
