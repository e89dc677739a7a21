/*
 * Application subclass that keeps a static reference to itself. At startup it opens a writable
 * greenDAO database named "kwmxquestion" and holds one DaoSession, replaces the VM StrictMode
 * policy, registers a WeChat API instance and initializes UMConfigure. Other code reaches the
 * session and the WeChat API through getInstance, which returns null until onCreate has run.
 */
package com.melvirel.app.special.base;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.melvirel.app.special.greendao.DaoMaster;
import com.melvirel.app.special.greendao.DaoSession;
import com.melvirel.app.special.utils.MySQLiteOpenHelper;
import com.melvirel.app.special.utils.SpUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.greendao.database.Database;

public class MyApplication extends Application {


    private DaoSession daoSession;
    private static MyApplication myApplication;
    private IWXAPI msgApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static getter already works for code run by the init steps below.
        myApplication = this;
        setGreenDao();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // Installs a VM policy built from a builder with no detections set, replacing the
            // process's current VM policy.
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        initWeixin();
        initUmen();
    }

    private void initUmen() {
        // When SpUtils.getFrist returns true, only preInit runs and full init is skipped for this
        // launch.
        if(SpUtils.getFrist(this)){
            UMConfigure.preInit(getApplicationContext(),"YOUR_UMENG_APPKEY", "umeng");
            return;
        }
        UMConfigure.init(getApplicationContext(),"YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

    }

    private void initWeixin() {
        msgApi = WXAPIFactory.createWXAPI(this,null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    private void setGreenDao() {
        MySQLiteOpenHelper openHelper = new MySQLiteOpenHelper(getApplicationContext(), "kwmxquestion");
        Database writableDatabase = openHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession(){
        return daoSession;
    }

    public static MyApplication getInstance(){
        return myApplication;
    }

    public IWXAPI getWxApi() {
        return msgApi;
    }
}
