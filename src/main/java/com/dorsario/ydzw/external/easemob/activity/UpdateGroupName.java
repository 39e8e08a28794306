/*
 * Edits a group name: the current name arrives in the "title" extra and is prefilled into the text
 * field. On confirm, a non-empty value is returned to the caller with RESULT_OK under the same
 * "title" key and the screen finishes.
 */
package com.dorsario.ydzw.external.easemob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.activity.BaseActivity;
import com.dorsario.ydzw.utils.StringUtils;
import com.dorsario.ydzw.widget.TitleBar;

public class UpdateGroupName extends BaseActivity {
	
	@ViewInject(R.id.titleBar) private TitleBar titleBar;
	@ViewInject(R.id.tvContent) private EditText tvContent;

	private String mGroupName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_update);
	}
	
	@Override
	protected void onQueryArguments(Intent intent) {
		
		super.onQueryArguments(intent);
		
		// Without the extra this is null, and setText(null) leaves the field empty.
		mGroupName = intent.getStringExtra("title");
	}
	
	@Override
	protected void onBindListener() {
		
		super.onBindListener();
		
		titleBar.setLeftIconOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            	
                // Leaving through the left icon sets no result, so the caller receives
                // RESULT_CANCELED.
                performBackKeyClicked();
            }
        });
        
        titleBar.setRightTitleOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				doSubmit();
			}
		});
	}

	@Override
	protected void onApplyData() {
		
		super.onApplyData();
		
		titleBar.setTitle("更改群组名称");
		tvContent.setText(mGroupName);
		tvContent.setHint("请输入群组名称");
	}
	
	final void doSubmit()
	{
		String text = tvContent.getText().toString();
		if(StringUtils.isEmpty(text))
		{
			// The hint set in onApplyData doubles as the error toast, and focus goes back to the
			// field so the user can type at once.
			showToastMessage(tvContent.getHint().toString());
			tvContent.requestFocus();
		}
		else
		{
			Intent intent = new Intent();
			intent.putExtra("title", text);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
