/*
 * First step of area picking: lists every province row from the bundled area database. A tap opens
 * the matching city list through ProvinceAreaClickCallback.
 */
package com.dorsario.ydzw.app.fragment.area;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bralaren.framework.common.ViewInject;
import com.dorsario.ydzw.R;
import com.dorsario.ydzw.app.entity.AreaEntity;
import com.dorsario.ydzw.app.view.area.ListView;
import com.dorsario.ydzw.database.AssetsDatabaseManager;
import com.dorsario.ydzw.fragment.BaseFragment;
import com.dorsario.ydzw.widget.TitleBar;

import java.util.ArrayList;

public class ProvinceFragment extends BaseFragment {
	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;
	@ViewInject(R.id.listView)
	private ListView listView;
	
	private ArrayList<AreaEntity> loadProvinces() {
		SQLiteDatabase database = AssetsDatabaseManager.get().getDatabase("dbarea.v1.db");
		ArrayList<AreaEntity> areas = new ArrayList<AreaEntity>();
		// 查询省份信息
		Cursor cursor = database.query("T_Province", null, null, null, null, null, null);
        // No ordering is given, so rows come in the table's default order. Each row gets a running
        // number starting at 1 instead of a stored id, and CityFragment later queries ProID with
        // the picked entry's code.
        int sort = 1;
        while (cursor.moveToNext()) {
        	String provName = cursor.getString(cursor.getColumnIndexOrThrow("ProName"));
        	areas.add(new AreaEntity(String.valueOf(sort), provName));
    		sort++;
        }
        cursor.close();
        return areas;
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.fragment_area_province;
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		
		// 加载界面数据
		ArrayList<AreaEntity> provinces = loadProvinces();
		// The provinces are loaded synchronously on the calling thread before the list is filled.
		listView.setDataSource(provinces);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new ProvinceBackClickListener(this));
		listView.setActioncallback(new ProvinceAreaClickCallback(this));
	}
}
