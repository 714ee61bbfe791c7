/*
 * Runs a form for registering a new school with five rows: name, address, size, contact person and
 * phone. Each row's container takes a tap and passes focus to its edit text. A focus listener
 * turns the row green and recolors its label while it is being edited. The OK button runs
 * CheckInput, then NewSchool, which sends the values through SchoolBiz under a loading dialog. On
 * success it opens a success screen with request code 1, and onActivityResult closes this form
 * when that screen returns result code 2139.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class CreateSchoolActivity extends BaseActivity {
    /**
     * The whole top bar, not only a back icon, takes the click that finishes this screen, and no
     * result is set for the caller.
     */
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.RL_SchoolName)
    RelativeLayout RL_SchoolName;
    /**
     * tv_1 to tv_5 are the row labels, bound to ids tv_11 to tv_55. Each label's color follows the
     * focus of its row's edit text.
     */
    @BindView(R.id.tv_11)
    TextView tv_1;
    @BindView(R.id.tv_22)
    TextView tv_2;
    @BindView(R.id.tv_33)
    TextView tv_3;
    @BindView(R.id.tv_44)
    TextView tv_4;
    @BindView(R.id.tv_55)
    TextView tv_5;
    @BindView(R.id.et_schoolname)
    EditText et_schoolname;
    @BindView(R.id.RL_Address)
    RelativeLayout RL_Address;
    @BindView(R.id.et_schooladdress)
    EditText et_schooladdress;
    @BindView(R.id.RL_SchoolSize)
    RelativeLayout RL_SchoolSize;
    @BindView(R.id.et_schoolsize)
    EditText et_schoolsize;
    @BindView(R.id.RL_Member)
    RelativeLayout RL_Member;
    @BindView(R.id.et_member)
    EditText et_member;
    @BindView(R.id.RL_PhoneNumber)
    RelativeLayout RL_PhoneNumber;
    @BindView(R.id.et_phonenumber)
    EditText et_phonenumber;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Loading dialog shared by NewSchool and both SchoolBiz callbacks. It is created in
     * initVariables, so it must exist before the OK button can be used.
     */
    DialogUtil dialog;
    @Override
    protected void initVariables() {
        dialog=new DialogUtil(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because it looks the views up in the
        // inflated layout; any id not found there throws instead of leaving a field null.
        setContentView(R.layout.joinactivity);
        ButterKnife.bind(this);

        // The labels use a full-width space between their two characters. tv_4 is not set here, so
        // it keeps the text given by the layout.
        tv_1.setText("学　校");
        tv_2.setText("地　址");
        tv_3.setText("规　模");
        tv_5.setText("手　机");

        mTopBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NewSchool runs only when CheckInput returns true; otherwise CheckInput has
                // already shown a toast for the first bad field.
                if(CheckInput()){
                    NewSchool();
                }
            }
        });


        // A tap anywhere on the row edits the school name. Focusable flags are set before
        // requestFocus because requestFocus does nothing on a view that cannot take focus.
        // toggleSoftInput flips the keyboard, so a second tap while it is showing may hide it
        // again.
        RL_SchoolName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_schoolname.setFocusable(true);
                et_schoolname.setFocusableInTouchMode(true);
                et_schoolname.requestFocus();

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


        // While focused, the row gets the green line drawable and the label gets color b. On
        // losing focus, they return to the gray line and textGray.
        et_schoolname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {
                    RL_SchoolName.setBackgroundResource(R.drawable.shape_green_line);
                    tv_1.setTextColor(getResources().getColor(R.color.b));
                }
                else
                {
                    RL_SchoolName.setBackgroundResource(R.drawable.shape_gray_line);
                    tv_1.setTextColor(getResources().getColor(R.color.textGray));
                }
            }
        });


        // Same tap-to-focus handling as the school name row, for the address field.
        RL_Address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_schooladdress.setFocusable(true);
                et_schooladdress.setFocusableInTouchMode(true);
                et_schooladdress.requestFocus();

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


        // Same focus styling, pairing RL_Address with label tv_2.
        et_schooladdress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {
                    RL_Address.setBackgroundResource(R.drawable.shape_green_line);
                    tv_2.setTextColor(getResources().getColor(R.color.b));
                }
                else
                {
                    RL_Address.setBackgroundResource(R.drawable.shape_gray_line);
                    tv_2.setTextColor(getResources().getColor(R.color.textGray));
                }
            }
        });


        // Same tap-to-focus handling, for the school size field.
        RL_SchoolSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_schoolsize.setFocusable(true);
                et_schoolsize.setFocusableInTouchMode(true);
                et_schoolsize.requestFocus();

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


        // Same focus styling, pairing RL_SchoolSize with label tv_3.
        et_schoolsize.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {
                    RL_SchoolSize.setBackgroundResource(R.drawable.shape_green_line);
                    tv_3.setTextColor(getResources().getColor(R.color.b));
                }
                else
                {
                    RL_SchoolSize.setBackgroundResource(R.drawable.shape_gray_line);
                    tv_3.setTextColor(getResources().getColor(R.color.textGray));
                }
            }
        });


        // Same tap-to-focus handling, for the contact person field.
        RL_Member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_member.setFocusable(true);
                et_member.setFocusableInTouchMode(true);
                et_member.requestFocus();

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


        // Same focus styling, pairing RL_Member with label tv_4.
        et_member.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {
                    RL_Member.setBackgroundResource(R.drawable.shape_green_line);
                    tv_4.setTextColor(getResources().getColor(R.color.b));
                }
                else
                {
                    RL_Member.setBackgroundResource(R.drawable.shape_gray_line);
                    tv_4.setTextColor(getResources().getColor(R.color.textGray));
                }
            }
        });


        // Same tap-to-focus handling, for the phone number field.
        RL_PhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phonenumber.setFocusable(true);
                et_phonenumber.setFocusableInTouchMode(true);
                et_phonenumber.requestFocus();

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });



        // Same focus styling, pairing RL_PhoneNumber with label tv_5.
        et_phonenumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {
                    RL_PhoneNumber.setBackgroundResource(R.drawable.shape_green_line);
                    tv_5.setTextColor(getResources().getColor(R.color.b));
                }
                else
                {
                    RL_PhoneNumber.setBackgroundResource(R.drawable.shape_gray_line);
                    tv_5.setTextColor(getResources().getColor(R.color.textGray));
                }
            }
        });







    }

    /**
     * Reads all five fields as raw text, with no trimming, and submits them once. Each exit path
     * hides the loading dialog: a bad size, the success callback and the failure callback.
     */
    private void NewSchool(){
        dialog.ShowDialog_Loading();
        String SchoolName=et_schoolname.getText().toString();
        String SchoolAddress=et_schooladdress.getText().toString();
        // Only emptiness is checked beforehand, so non-digit, signed-overflow or over-long input
        // (for example "12a" or "99999999999") makes parseInt throw NumberFormatException here,
        // after the loading dialog is already showing, so the dialog is hidden again on that path.
        int SchoolSize;
        try {
            SchoolSize=Integer.parseInt(et_schoolsize.getText().toString());
        } catch (NumberFormatException e) {
            dialog.DialogHide();
            Toast.makeText(this,"请输入学校规模",Toast.LENGTH_SHORT).show();
            return;
        }
        String Members=et_member.getText().toString();
        String PhoneNumber=et_phonenumber.getText().toString();
        // Each submission builds a new SchoolBiz. The result arrives through the listener, so this
        // method returns before the request finishes.
        new SchoolBiz(this).NewSchool(SchoolName, SchoolAddress, SchoolSize, Members, PhoneNumber, new SchoolBiz.OnNewSchoolListener() {
            @Override
            public void onSuccess(SchoolModel schoolModel) {
                dialog.DialogHide();
                Intent intent=new Intent(CreateSchoolActivity.this,CreateSchoolSuccessActivty.class);
                intent.putExtra("schoolModel",schoolModel);
                // The name is read from the field again when the callback runs, not taken from
                // SchoolName captured above.
                intent.putExtra("SchoolName",et_schoolname.getText().toString());
                // Request code 1 is what onActivityResult checks for before closing this form.
                startActivityForResult(intent,1);
            }

            @Override
            public void onFail(int errorId, String message) {
                // The failure message comes from SchoolBiz and is shown as is; errorId is not
                // used.
                Toast.makeText(CreateSchoolActivity.this,message,Toast.LENGTH_SHORT).show();
                dialog.DialogHide();
            }
        });
    }

    /**
     * Checks the fields in order: name, address, size, member, phone. It stops at the first one
     * that fails and shows only that field's toast. A field holding only spaces counts as filled.
     * The phone check looks only at length, so "1380013800" (10 characters) fails and any 11
     * characters pass.
     */
    private boolean CheckInput(){
          boolean Check=false;
          if(!et_schoolname.getText().toString().equals(""))
          {
              if(!et_schooladdress.getText().toString().equals(""))
              {
                  if(!et_schoolsize.getText().toString().equals(""))
                  {
                      if(!et_member.getText().toString().equals(""))
                      {
                          if(!et_phonenumber.getText().toString().equals("")&&et_phonenumber.getText().toString().length()==11)
                              Check=true;
                          else
                              Toast.makeText(this,"联系人手机号码输入错误",Toast.LENGTH_SHORT).show();
                      }
                      else
                          Toast.makeText(this,"请输入联系人名称",Toast.LENGTH_SHORT).show();
                  }
                  else
                      Toast.makeText(this,"请输入学校规模",Toast.LENGTH_SHORT).show();
              }
              else
                  Toast.makeText(this,"请输入学校地址",Toast.LENGTH_SHORT).show();
          }
          else
              Toast.makeText(this,"请输入学校名称",Toast.LENGTH_SHORT).show();
          // Check stays false unless every nested test passed.
          return Check;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning result 2139 closes the form. Any other result, such as the
        // success screen being backed out of, leaves the entered values in place.
        if(requestCode==1&&resultCode==2139){
            finish();
        }
    }
}
