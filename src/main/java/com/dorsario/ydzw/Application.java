/*
 * On construction, publishes itself as the framework's shared instance and creates the
 * configuration that getBaseConfigure returns. onCreate opens the database and sets up location,
 * sharing, Umeng and the Easemob SDK. exit closes the databases and unregisters sharing and
 * location before the framework's own exit.
 */
package com.dorsario.ydzw;

import com.bralaren.framework.BaseApplication;
import com.bralaren.framework.BaseConfigure;
import com.dorsario.ydzw.database.AssetsDatabaseManager;
import com.dorsario.ydzw.database.DataBaseHelper;
import com.dorsario.ydzw.external.easemob.HXSDKHelper;
import com.dorsario.ydzw.external.sharesdk.ShareApplication;
import com.dorsario.ydzw.external.umeng.UmengApplication;

public class Application extends BaseApplication {

    private AppConfigure configure;

	public Application() {
		super();
		// Set in the constructor so that get_2, and through it AppLocation.registLocation in
		// onCreate, can find this instance.
		BaseApplication.instance = this;
		this.configure = new AppConfigure();
	}

    public static BaseApplication get() {
        return get_2();
    }

	public static Application get_2() {
		return (Application) BaseApplication.instance;
	}

	@Override
	public void exit() {
		DataBaseHelper.get().closeDataBase();
		AssetsDatabaseManager.closeAllDatabase();

		ShareApplication.get().unregist();
		AppLocation.get().unregistLocation();

        super.exit();
	}

    @Override
    public BaseConfigure getBaseConfigure() {
        return this.configure;
    }

    @Override
    public String getCrashToastText() {
        return "程序发生异常即将关闭，请重新启动应用";
    }

    @Override
	public void onCreate() {
		super.onCreate();
		// 首次加载数据库
		DataBaseHelper.get();
		AppLocation.get().registLocation();

		ShareApplication.get().regist();
		UmengApplication.get();
		// 初始化环信SDK
		HXSDKHelper.get().onInit(this);
	}

    @Override
	public void onTerminate() {
    	super.onTerminate();
		// Runs exit after the framework's own onTerminate handling.
		exit();
	}

    @Override
    public void uploadCrashLog(String filePath, String fileName) {
    }
	
}
