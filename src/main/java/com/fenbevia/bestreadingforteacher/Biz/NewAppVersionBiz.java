/*
 * Asks the server for the newest app build and decides whether to open NewAppVersionDialog. Both
 * NewAppVersion overloads send the same request; the first also reports the outcome to a caller
 * callback, while the second only acts on the reply. On a reply, Switch_NewAppVersion compares the
 * server build id with the installed version code. Forced and recommended updates open the dialog
 * each time; other statuses open it until a per-build counter stored through AppConfigBiz reaches
 * its limit. hasAlwayOpen bypasses that counter and turns on toasts for "already latest" and for
 * errors.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.NewAppVersionModel;
import com.fenbevia.bestreadingforteacher.Module.Member.NewAppVersionDialog;
import com.fenbevia.bestreadingforteacher.Network.NewAppVersionNet;

public class NewAppVersionBiz {
    private Context context;
    private Activity activity;
    private boolean hasAlwayOpen=false;//是否强制去检测更新

    /**
     * Set from the reply before Switch_NewAppVersion runs, because that method reads it.
     */
    private NewAppVersionModel mNewAppVersionModel;

    public NewAppVersionBiz(Context context, Activity activity, boolean hasAlwayOpen) {
        this.context=context;
        this.activity=activity;
        this.hasAlwayOpen=hasAlwayOpen;
    }

    public interface OnNewAppVersionModelCallBack{
        void OnSuccess(NewAppVersionModel version);
        void OnFail(int errorid,String errormsg);
    }

//    回调函数
    public void NewAppVersion(int AppID, int AndroidID, final OnNewAppVersionModelCallBack onNewAppVersionModelCallBack){
        NewAppVersionNet mNewAppVersionNet=new NewAppVersionNet();
        mNewAppVersionNet.context=context;
        mNewAppVersionNet.setLis(new NewAppVersionNet.OnNewAppVersionListener() {
            @Override
            public void OnUpGrade(NewAppVersionModel newAppVersion) {
                mNewAppVersionModel=newAppVersion;
                Switch_NewAppVersion();
                // The dialog decision runs before the caller is told of success.
                onNewAppVersionModelCallBack.OnSuccess(newAppVersion);
            }

            @Override
            public void OnFailure(int errorid,String errormsg) {
                // Error 23 is paired with the "已是最新版本" toast. It is answered as a success carrying
                // an empty NewAppVersionModel, not as a failure.
                if (errorid==23){
                    if (hasAlwayOpen){
                        Toast.makeText(context,"已是最新版本",Toast.LENGTH_SHORT).show();
                    }
                    onNewAppVersionModelCallBack.OnSuccess(new NewAppVersionModel());
                }else{
                    if (hasAlwayOpen){
                        Toast.makeText(context,"获取应用信息失败："+errormsg,Toast.LENGTH_SHORT).show();
                    }
                    onNewAppVersionModelCallBack.OnFail(errorid,errormsg);
                }
            }
        });
        mNewAppVersionNet.getUpGrade(AppID,AndroidID);
    }

//    非回调函数
    public void NewAppVersion(int AppID, int AndroidID){
        NewAppVersionNet mNewAppVersionNet=new NewAppVersionNet();
        mNewAppVersionNet.context=context;
        mNewAppVersionNet.setLis(new NewAppVersionNet.OnNewAppVersionListener() {
            @Override
            public void OnUpGrade(NewAppVersionModel newAppVersion) {
                mNewAppVersionModel=newAppVersion;
                Switch_NewAppVersion();
            }

            @Override
            public void OnFailure(int errorid,String errormsg) {
                // Without a callback, failures surface only as toasts, and only when hasAlwayOpen
                // is set.
                if (hasAlwayOpen){
                    if (errorid==23){
                        Toast.makeText(context,"已是最新版本",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(context,"获取应用信息失败："+errormsg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mNewAppVersionNet.getUpGrade(AppID,AndroidID);
    }

    private void Switch_NewAppVersion(){
        // Only a server build id above the installed version code counts as an update. An equal
        // build id falls to the "已是最新版本" branch.
        if (mNewAppVersionModel.getBuildID()>Tool.getAppVersionCode(context)){
            if (mNewAppVersionModel.getStatus()==NewAppVersionModel.STATUS_FORCE||mNewAppVersionModel.getStatus()==NewAppVersionModel.STATUS_RECOMMEND){
//            直接弹窗提示更新
                Intent intent=new Intent(context,NewAppVersionDialog.class);
                intent.putExtra("newAppVersionModel",mNewAppVersionModel);
                activity.startActivity(intent);
            }else{
                AppConfigBiz mAppConfigBiz=new AppConfigBiz(context);
                // The key includes the build id, so each new build starts its own count. Example:
                // build 42 uses the key NewAppVersionCount42.
                String key="NewAppVersionCount"+mNewAppVersionModel.getBuildID();
                String strCount=mAppConfigBiz.getByItem(key).getValue();
                int Count=Tool.String2int(strCount);
                int CountSize=7;//默认显示次数
                if (mNewAppVersionModel.getStatus()==NewAppVersionModel.STATUS_RECOMMEND_THREE){
                    CountSize=3;//状态3时的显示次数
                }
                // Example with the default CountSize of 7: stored counts 0 through 6 show the
                // dialog and a count of 7 does not. With status STATUS_RECOMMEND_THREE the limit
                // is 3. hasAlwayOpen shows the dialog regardless of the count.
                if (Count<CountSize||hasAlwayOpen){
                    Intent intent=new Intent(context,NewAppVersionDialog.class);
                    intent.putExtra("newAppVersionModel",mNewAppVersionModel);
                    activity.startActivity(intent);
                }
                // The counter advances whether or not the dialog was shown. When the stored value
                // is empty, the key is created with "1".
                if (!Tool.equals(strCount,"")){
                    mAppConfigBiz.setAppConfig(key,Tool.int2String(Count+1));
                }else{
                    mAppConfigBiz.add(key,"1");
                }
            }
        }else{
            if (hasAlwayOpen){
                Toast.makeText(context,"已是最新版本",Toast.LENGTH_SHORT).show();
            }

        }
    }

}
