/*
 * Shows a 3×5 grid of picture cells that the user taps on and off to build a graphic password,
 * then either logs in with it or hands it back to the caller. The Item boolean grid holds the
 * selection state: each cell's click listener writes it, and CheckPassWordIsNull and GetPassWord
 * read it. In "Login" mode the OK button chains two asynchronous steps: a school lookup through
 * SchoolBiz, and then a teacher login through TeacherBiz with the encoded password. Success ends
 * with result 2139. For any other Type, the encoded password goes back under the "PassWord" extra
 * with result code 2. IsChecking blocks a second submission while the chained calls run, and every
 * callback that ends the chain clears it.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;

public class PassWordActivity extends BaseActivity {
    @Override
    protected void initVariables() {
        // Reads the launch extras. In "Login" mode, CheckPassWord1 and CheckPassWord2 dereference
        // mTeacherModel and schoolModel, so the caller must supply both in that mode.
        Intent i_get=getIntent();
        mTeacherModel=(TeacherModel)i_get.getSerializableExtra("TeacherModel");
        Type=i_get.getStringExtra("Type");
        schoolModel=(SchoolModel)i_get.getSerializableExtra("schoolModel");
        // Creates the loading dialog once here; it is shown before the login chain starts and
        // hidden in each terminal callback.
        dialog=new DialogUtil(PassWordActivity.this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_input_password);
        // ButterKnife is bound, but the views below are still looked up one by one with
        // findViewById.
        ButterKnife.bind(this);
        tv_Title=(TextView)findViewById(R.id.tv_Title);
        RL_Close=(RelativeLayout)findViewById(R.id.RL_Close);
        btn_OK=(Button)findViewById(R.id.btn_OK);
        // Grid indices are zero-based [row][column], while the view ids are one-based, so
        // iv_Item[r][c] maps to iv_{r+1}_{c+1}.
        iv_Item[0][0]=(ImageView)findViewById(R.id.iv_1_1);
        iv_Item[0][1]=(ImageView)findViewById(R.id.iv_1_2);
        iv_Item[0][2]=(ImageView)findViewById(R.id.iv_1_3);
        iv_Item[0][3]=(ImageView)findViewById(R.id.iv_1_4);
        iv_Item[0][4]=(ImageView)findViewById(R.id.iv_1_5);
        iv_Item[1][0]=(ImageView)findViewById(R.id.iv_2_1);
        iv_Item[1][1]=(ImageView)findViewById(R.id.iv_2_2);
        iv_Item[1][2]=(ImageView)findViewById(R.id.iv_2_3);
        iv_Item[1][3]=(ImageView)findViewById(R.id.iv_2_4);
        iv_Item[1][4]=(ImageView)findViewById(R.id.iv_2_5);
        iv_Item[2][0]=(ImageView)findViewById(R.id.iv_3_1);
        iv_Item[2][1]=(ImageView)findViewById(R.id.iv_3_2);
        iv_Item[2][2]=(ImageView)findViewById(R.id.iv_3_3);
        iv_Item[2][3]=(ImageView)findViewById(R.id.iv_3_4);
        iv_Item[2][4]=(ImageView)findViewById(R.id.iv_3_5);
        // The LinearLayouts wrapping each picture are what receive taps and show the selected
        // background; they use the same [row][column] mapping as iv_Item.
        LL_Item[0][0]=(LinearLayout)findViewById(R.id.LL_1_1);
        LL_Item[0][1]=(LinearLayout)findViewById(R.id.LL_1_2);
        LL_Item[0][2]=(LinearLayout)findViewById(R.id.LL_1_3);
        LL_Item[0][3]=(LinearLayout)findViewById(R.id.LL_1_4);
        LL_Item[0][4]=(LinearLayout)findViewById(R.id.LL_1_5);
        LL_Item[1][0]=(LinearLayout)findViewById(R.id.LL_2_1);
        LL_Item[1][1]=(LinearLayout)findViewById(R.id.LL_2_2);
        LL_Item[1][2]=(LinearLayout)findViewById(R.id.LL_2_3);
        LL_Item[1][3]=(LinearLayout)findViewById(R.id.LL_2_4);
        LL_Item[1][4]=(LinearLayout)findViewById(R.id.LL_2_5);
        LL_Item[2][0]=(LinearLayout)findViewById(R.id.LL_3_1);
        LL_Item[2][1]=(LinearLayout)findViewById(R.id.LL_3_2);
        LL_Item[2][2]=(LinearLayout)findViewById(R.id.LL_3_3);
        LL_Item[2][3]=(LinearLayout)findViewById(R.id.LL_3_4);
        LL_Item[2][4]=(LinearLayout)findViewById(R.id.LL_3_5);

        // Each cell's picture drawable follows the same row/column naming, so a cell's position in
        // the grid matches its image.
        Glide.with(this).load(R.drawable.image_password1_1).into(iv_Item[0][0]);
        Glide.with(this).load(R.drawable.image_password1_2).into(iv_Item[0][1]);
        Glide.with(this).load(R.drawable.image_password1_3).into(iv_Item[0][2]);
        Glide.with(this).load(R.drawable.image_password1_4).into(iv_Item[0][3]);
        Glide.with(this).load(R.drawable.image_password1_5).into(iv_Item[0][4]);
        Glide.with(this).load(R.drawable.image_password2_1).into(iv_Item[1][0]);
        Glide.with(this).load(R.drawable.image_password2_2).into(iv_Item[1][1]);
        Glide.with(this).load(R.drawable.image_password2_3).into(iv_Item[1][2]);
        Glide.with(this).load(R.drawable.image_password2_4).into(iv_Item[1][3]);
        Glide.with(this).load(R.drawable.image_password2_5).into(iv_Item[1][4]);
        Glide.with(this).load(R.drawable.image_password3_1).into(iv_Item[2][0]);
        Glide.with(this).load(R.drawable.image_password3_2).into(iv_Item[2][1]);
        Glide.with(this).load(R.drawable.image_password3_3).into(iv_Item[2][2]);
        Glide.with(this).load(R.drawable.image_password3_4).into(iv_Item[2][3]);
        Glide.with(this).load(R.drawable.image_password3_5).into(iv_Item[2][4]);


        // Only "UpPassWord" mode changes the title; the other modes keep the text set in the
        // layout.
        if (Tool.equals(Type,"UpPassWord")){
            tv_Title.setText("修改图形密码");
        }
        RL_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the login chain is running, IsChecking stays true, so a repeated tap only
                // shows a wait message and never starts a second request.
                if (!IsChecking){
                    // Pressing OK with no cell selected stops here, so every branch below has at
                    // least one selected cell.
                    if (!CheckPassWordIsNull()){
                        if (Tool.equals(Type,"Login")){
                            // IsChecking is set before the asynchronous call, so taps that arrive
                            // before any callback hit the guard above.
                            IsChecking=true;
                            dialog.ShowDialog_Loading();
                            CheckPassWord1();
                        }else{
                            // In "UpPassWord" mode GetPassWord returns "" when fewer than three
                            // cells are selected. With one cell already guaranteed, "" here means
                            // too few cells: selecting two gives "" and the short-password toast.
                            String pwKey=GetPassWord();
                            if (Tool.equals(pwKey,"")){
                                Toast.makeText(PassWordActivity.this,"密码长度太短！",Toast.LENGTH_SHORT).show();
                            }else{
                                Intent i_Data=new Intent();
                                i_Data.putExtra("PassWord",pwKey);
                                // Result code 2 carries the encoded password back to the launching
                                // activity. The login path uses 2139 instead, with no data.
                                setResult(2,i_Data);
                                finish();
                            }
                        }
                    }else{
                        Toast.makeText(PassWordActivity.this,"密码不能为空",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(PassWordActivity.this,"正在获取数据，请稍等！",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each cell listener toggles its own Item flag and background. Selecting vibrates for 50
        // and paints the cell green; deselecting restores shape_null. Only membership is kept, not
        // tap order, so tapping cells in any sequence gives the same password.
        LL_Item[0][0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[0][0]){
                    Item[0][0]=false;
                    LL_Item[0][0].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[0][0]=true;
                    LL_Item[0][0].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[0][1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[0][1]){
                    Item[0][1]=false;
                    LL_Item[0][1].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[0][1]=true;
                    LL_Item[0][1].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[0][2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[0][2]){
                    Item[0][2]=false;
                    LL_Item[0][2].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[0][2]=true;
                    LL_Item[0][2].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[0][3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[0][3]){
                    Item[0][3]=false;
                    LL_Item[0][3].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[0][3]=true;
                    LL_Item[0][3].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[0][4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[0][4]){
                    Item[0][4]=false;
                    LL_Item[0][4].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[0][4]=true;
                    LL_Item[0][4].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        // Second-row cells use the same toggle logic; GetPassWord numbers them 6 through 10.
        LL_Item[1][0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[1][0]){
                    Item[1][0]=false;
                    LL_Item[1][0].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[1][0]=true;
                    LL_Item[1][0].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[1][1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[1][1]){
                    Item[1][1]=false;
                    LL_Item[1][1].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[1][1]=true;
                    LL_Item[1][1].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[1][2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[1][2]){
                    Item[1][2]=false;
                    LL_Item[1][2].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[1][2]=true;
                    LL_Item[1][2].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[1][3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[1][3]){
                    Item[1][3]=false;
                    LL_Item[1][3].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[1][3]=true;
                    LL_Item[1][3].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[1][4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[1][4]){
                    Item[1][4]=false;
                    LL_Item[1][4].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[1][4]=true;
                    LL_Item[1][4].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        // Third-row cells use the same toggle logic; GetPassWord numbers them 11 through 15.
        LL_Item[2][0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[2][0]){
                    Item[2][0]=false;
                    LL_Item[2][0].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[2][0]=true;
                    LL_Item[2][0].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[2][1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[2][1]){
                    Item[2][1]=false;
                    LL_Item[2][1].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[2][1]=true;
                    LL_Item[2][1].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[2][2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[2][2]){
                    Item[2][2]=false;
                    LL_Item[2][2].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[2][2]=true;
                    LL_Item[2][2].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[2][3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[2][3]){
                    Item[2][3]=false;
                    LL_Item[2][3].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[2][3]=true;
                    LL_Item[2][3].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
        LL_Item[2][4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Item[2][4]){
                    Item[2][4]=false;
                    LL_Item[2][4].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_null));
                }else{
                    Tool.vibrate(PassWordActivity.this, 50);
                    Item[2][4]=true;
                    LL_Item[2][4].setBackgroundColor(getResources().getColor(R.color.Green));
                }
            }
        });
    }

    /**
     * Nothing is loaded up front. The only network work starts from the OK button in "Login" mode.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Returns true only when no cell in the grid is selected. The break leaves just the inner
     * loop, but once IsNull is false no later cell can set it back, so the result is unaffected.
     */
    private boolean CheckPassWordIsNull() {
        boolean IsNull=true;
        for (int i=0;i<3;i++){
            for (int k=0;k<5;k++){
                if (Item[i][k]){
                    IsNull=false;
                    break;
                }
            }
        }
        return IsNull;
    }

    /**
     * First step of the login chain, which looks up the school by its member id. On success it
     * moves straight to CheckPassWord2 and leaves the dialog and IsChecking as they are. The other
     * two outcomes end the chain, so they hide the dialog and clear IsChecking.
     */
    private void CheckPassWord1() {
        new SchoolBiz(PassWordActivity.this).getSchoolByMemberID(schoolModel.getSchoolmemberid(), new SchoolBiz.OnGetSchoolByMemberID() {
            @Override
            public void onSuccess(SchoolModel mSchoolModel) {
                CheckPassWord2();
            }

            @Override
            public void onStopUseApp() {
                Toast.makeText(PassWordActivity.this,"学校已过期",Toast.LENGTH_SHORT).show();
                dialog.DialogHide();
                IsChecking=false;
            }

            @Override
            public void onFail(int id, String msg) {
                Toast.makeText(PassWordActivity.this,msg,Toast.LENGTH_SHORT).show();
                dialog.DialogHide();
                IsChecking=false;
            }
        });
    }

    private void CheckPassWord2() {
        // Logs in with the username from the launch extras and the encoded grid. In "Login" mode
        // GetPassWord applies no minimum count, so even one selected cell, such as "7", is sent.
        new TeacherBiz(PassWordActivity.this).login(mTeacherModel.getUsername(), GetPassWord(), new TeacherBiz.OnLoginListener() {
            @Override
            public void OnSuccess(TeacherModel mDataTeacherModel) {
                // Success and failure both hide the dialog and clear IsChecking, which keeps the
                // OK guard from staying locked.
                dialog.DialogHide();
                IsChecking=false;
                Log.d("msgg",mDataTeacherModel.getLogoUrl()+"\n"+mDataTeacherModel.getLogo());
                Toast.makeText(PassWordActivity.this,"登陆成功",Toast.LENGTH_SHORT).show();
                // Result 2139 with no data signals a completed login to the caller; the activity
                // then closes.
                setResult(2139);
                finish();
            }

            @Override
            public void OnFail(int id, String msg) {
                dialog.DialogHide();
                IsChecking=false;
                // Failure keeps the activity open with the current selection, so the user can
                // adjust cells and press OK again.
                Toast.makeText(PassWordActivity.this,"OnFail！"+msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Cells are numbered 1..15 row by row; selected numbers are joined with "-".
    private String GetPassWord() {
        // Number counts every cell in row-major order, whether selected or not, so a cell's number
        // depends only on its position.
        String pwKey="";
        int Number=0;
        int Count=0;
        boolean IsHaveLast=false;
        for (int i=0;i<3;i++){
            for (int k=0;k<5;k++){
                Number++;
                if (Item[i][k]){
                    // IsHaveLast keeps a dash off the front. Selecting [0][1], [1][0] and [2][4]
                    // gives Numbers 2, 6 and 15, which builds "2" then "2-6" then "2-6-15".
                    if (!IsHaveLast){
                        pwKey=pwKey+String.valueOf(Number);
                    }else{
                        pwKey=pwKey+"-"+String.valueOf(Number);
                    }
                    Count++;
                    IsHaveLast=true;
                }
            }
        }
        // The three-cell minimum applies only to "UpPassWord" mode. Below it, "" is returned and
        // the OK handler turns that into the short-password toast.
        if (Tool.equals(Type,"UpPassWord")){
            if (Count>=3){
                return pwKey;
            }else{
                return "";
            }
        }else{
            return pwKey;
        }
    }

    /**
     * Mode string from the launch intent. "Login" runs the login chain, "UpPassWord" changes the
     * title and enforces the minimum length, and any other value just returns the password.
     */
    private String Type;
    private TextView tv_Title;
    private RelativeLayout RL_Close;
    private Button btn_OK;
    /**
     * Container views that take taps and show selection, laid out in the same [row][column] grid
     * as Item.
     */
    private LinearLayout[][] LL_Item=new LinearLayout[3][5];
    private ImageView[][] iv_Item=new ImageView[3][5];
    /**
     * Selection state of the 15 cells. It starts all false and changes only through the cell click
     * listeners.
     */
    private boolean[][] Item=new boolean[3][5];
    private TeacherModel mTeacherModel;
    private SchoolModel schoolModel;
    private DialogUtil dialog;
    /**
     * True from the OK press in "Login" mode until the chain ends in success, failure or the
     * stopped-school callback.
     */
    private boolean IsChecking=false;
}
