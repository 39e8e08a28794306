/*
 * Lists the cities of the province passed in as the "area" argument, read from the bundled area
 * database, with the province name as the title. List taps go to CityAreaClickCallback, which
 * returns the chosen city.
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

public class CityFragment extends BaseFragment {
	@ViewInject(R.id.titleBar)
	private TitleBar titleBar;
	@ViewInject(R.id.listView)
	private ListView listView;
	
	/**
	 * Set from the "area" argument in onQueryArguments. Its code selects the ProID rows, and its
	 * name becomes the screen title.
	 */
	private AreaEntity area; // 当前省份
	
	private ArrayList<AreaEntity> loadCities() {
		SQLiteDatabase database = AssetsDatabaseManager.get().getDatabase("dbarea.v1.db");
		ArrayList<AreaEntity> areas = new ArrayList<AreaEntity>();
		// 查询城市信息
		Cursor cursor = database.query("T_City", null, "ProID=" + area.code, null, null, null, "CitySort");
        // Each city gets a running number starting at 1, in CitySort order, instead of a stored
        // column value, so the third city listed gets "3".
        int sort = 1;
        while (cursor.moveToNext()) {
        	String cityName = cursor.getString(cursor.getColumnIndexOrThrow("CityName"));
        	areas.add(new AreaEntity(String.valueOf(sort), cityName));
    		sort++;
        }
        cursor.close();
        return areas;
	}
	
	@Override
	protected int getContentResId() {
		return R.layout.fragment_area_city;
	}

	@Override
	protected void onApplyData() {
		super.onApplyData();
		titleBar.setTitle(area.name);
		
		// 加载界面数据
		ArrayList<AreaEntity> cities = loadCities();
		listView.setDataSource(cities);
	}

	@Override
	protected void onBindListener() {
		super.onBindListener();
		titleBar.setLeftIconOnClickListener(new CityBackClickListener(this));
		listView.setActioncallback(new CityAreaClickCallback(this));
	}

	@Override
	protected void onQueryArguments() {
		super.onQueryArguments();
		area = (AreaEntity) getQueryParamSerializable("area");
		// Without a province there is nothing to query, so the screen shows the illegal-parameter
		// notice and backs out.
		if (area == null) {
			showToastMessage(R.string.illegalparam);
			performBackKeyClicked();
		}
	}
}
