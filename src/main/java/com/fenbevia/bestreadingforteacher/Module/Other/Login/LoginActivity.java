/*
 * Login screen where a teacher enters a school number. login() checks the network, parses a member
 * id from the text, and passes both to SchoolProBiz.login_init. On success it opens SeatActivity
 * for request 1, and when that returns result 2139 this screen finishes and opens MainActivity.
 * isLoading blocks overlapping requests and is reset on every path out of login(). The back key
 * uses a two-press exit: the first press arms a 2-second window, and a second press within it
 * finishes and ends the process.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.SchoolProBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.Join.CreateSchoolActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.RL_Left)
    RelativeLayout RL_Left;
    @BindView(R.id.tv_Join)
    TextView tv_Join;
    @BindView(R.id.tv_NullSchoolID)
    TextView tv_NullSchoolID;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.ET_Number)
    EditText ET_Number;
    @BindView(R.id.RL_GO)
    LinearLayout RL_GO;
    @BindView(R.id.tv_Version)
    TextView tv_Version;

    /**
     * Static, so the armed state is shared across instances. It is set on the UI thread and reset
     * to false on the timer's background thread.
     */
    private static Boolean isExit = false;
    /**
     * True from the start of login() until a callback or an early exit resets it; extra taps or
     * editor actions in that time do nothing.
     */
    private boolean isLoading=false;

    /**
     * Read from the intent extra that BeginActivity sets to true; it is false when the extra is
     * absent.
     */
    private boolean hasGetNewAppVersion=false;

    private DialogUtil mDialog_Loading;

    @Override
    protected void initVariables() {

        Intent intent = getIntent();
        hasGetNewAppVersion = intent.getBooleanExtra("hasGetNewAppVersion", false);

        mDialog_Loading = new DialogUtil(this);

    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        //已登录，输入学校代码处不显示
        if (new TeacherBiz(this).getLoginteacher().getTeachermemberid() > 0) {
            RL_Left.setVisibility(View.GONE);
        }else {
            RL_Left.setVisibility(View.VISIBLE);
        }

        Glide.with(this).load(R.drawable.image_user_bg).into(iv_bg);
        tv_Version.setText("版本号: V " + Tool.getAppVersionName(this));


        RL_GO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });

        tv_Join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, CreateSchoolActivity.class));
            }
        });

        tv_Version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ET_Number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按搜索键时登录
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    login();
                    return true;
                } else {
                    return false;
                }
            }
        });

        //亲，获取不到学校码了吗
        tv_NullSchoolID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog("需要输入学校号登录，若不清楚学校号可询问学校申请人！亦或联系客服\n微信号：13000000000");
            }
        });

    }

    private void login() {
        // Calls made while a request is in flight are dropped.
        if (!isLoading) {
            isLoading=true;
            if (Tool.hasNetwork(this)) {
                int schoolmemberid = getSchoolMemberID();
                // Zero marks the input as unusable, for example text of two characters or fewer;
                // no request is sent then.
                if (schoolmemberid != 0) {
                    mDialog_Loading.ShowDialog_Loading();
                    SchoolProBiz schoolProBiz = new SchoolProBiz(LoginActivity.this);
                    // The full untrimmed text goes to login_init together with the id parsed from
                    // the trimmed text after its first two characters.
                    schoolProBiz.login_init(ET_Number.getText().toString(), schoolmemberid, new SchoolProBiz.onLoaginCallBack() {
                        @Override
                        public void onSuccess(SchoolModel schoolModel) {
                            isLoading=false;
                            mDialog_Loading.DialogHide();
                            Toast.makeText(LoginActivity.this, "请选择座位", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(LoginActivity.this, SeatActivity.class);
                            intent.putExtra("schoolModel",schoolModel);
                            // Request code 1 is the one onActivityResult checks.
                            startActivityForResult(intent,1);
                        }

                        @Override
                        public void onStopUseApp() {
                            isLoading=false;
                            mDialog_Loading.DialogHide();
                            Toast.makeText(LoginActivity.this, "学校已过期", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onFail(int State, String Massage) {
                            isLoading=false;
                            mDialog_Loading.DialogHide();
                            Toast.makeText(LoginActivity.this, "没有这个学校 ", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    isLoading=false;
                    dialog("您输入的学校编号不正确");
                }
            } else {
                Toast.makeText(this, "网络连接尚未打开", Toast.LENGTH_SHORT).show();
                isLoading=false;
            }
        }

    }

    /**
     * 获取学校号
     *
     * @return 学校号
     */
    private int getSchoolMemberID() {
        // Drops the first two characters of the trimmed text and converts the rest: "AB1234" gives
        // "1234" and then 1234. Text of length 2 or less returns 0, which login treats as invalid.
        String schoolnumber = ET_Number.getText().toString().trim();
        if (schoolnumber.length() > 2) {
            return Tool.String2int(schoolnumber.substring(2, schoolnumber.length()));
        } else {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 2139 leads to MainActivity; any other result leaves this
        // screen open.
        if (requestCode == 1 && resultCode == 2139 ) {
            finish();
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }

    }

    private void exitBy2Click() {
        Timer tExit;
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            // The reset runs once after 2000 ms. For example, presses at 0 s and 1.5 s exit, while
            // presses at 0 s and 2.5 s only show the toast twice.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后取消退出状态
        } else {
            finish();
            // Ends the whole process after finishing, not just this activity.
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to exitBy2Click; the method returns false for every key without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }


    @Override
    protected void loadData() {

    }

    /**
     * Builds an alert that cannot be cancelled, so only the 确定 button closes it; on API 14 and up
     * it uses the R.style.dialog theme.
     */
    protected void dialog(String info) {

        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            builder = new AlertDialog.Builder(this, R.style.dialog);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        builder.setMessage(info);
        builder.setTitle("提示");

        builder.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);
        builder.create().show();
    }

}
