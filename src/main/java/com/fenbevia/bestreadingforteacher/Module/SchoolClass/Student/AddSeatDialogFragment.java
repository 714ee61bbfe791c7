/*
 * Dialog that adds seats to one school class. The caller stores the class id and a success
 * callback through setOnAddSerCallBack and passes the current seat count through initData, both
 * before the view is built, because initView and AddSeat read those fields. Pressing OK checks the
 * entered number against a ceiling of 65 seats in total, then sends the request through
 * SchoolClassNAL while a loading overlay from DialogUtil is shown. On success the dialog closes
 * and reports back through OnAddSerCallBack. On failure it shows the server's message and stays
 * open.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.NAL.SchoolClassNAL;
import com.fenbevia.bestreadingforteacher.R;

public class AddSeatDialogFragment extends DialogFragment {
    @BindView(R.id.RL_Close)
    RelativeLayout RL_Close;
    @BindView(R.id.tv_Seat)
    TextView tv_Seat;
    @BindView(R.id.et_Seat)
    EditText et_Seat;
    @BindView(R.id.btn_OK)
    Button btn_OK;
    /**
     * Class sent with the add-seat request; it is set only by setOnAddSerCallBack.
     */
    private int schoolclassid;
    private View view;
    /**
     * Seat count shown in tv_Seat, and through that text it forms the base of the 65-seat check.
     */
    private int seatCount;
    public OnAddSerCallBack onAddSerCallBack;
    /**
     * Loading overlay created in onCreate, shown while the request runs and hidden in both
     * callbacks.
     */
    private DialogUtil dialog;
    public void setOnAddSerCallBack(int schoolclassid, OnAddSerCallBack onAddSerCallBack) {
        this.schoolclassid = schoolclassid;
        this.onAddSerCallBack = onAddSerCallBack;
    }

    /**
     * Stores the count one lower than passed whenever it is positive, so 10 is displayed as 9
     * while 0 stays 0. Must be called before the view is created, since initView reads the field
     * only once.
     */
    public void initData(int seatCount) {
        this.seatCount = seatCount;
        if (seatCount > 0) {
            this.seatCount = seatCount - 1;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt after its activity is recreated, the dialog has lost the values set before it
        // was shown, so it closes; the screen opens it again.
        if (savedInstanceState != null) {
            dismiss();
        }
        // Style and the DialogUtil are set up here, before onCreateView, which needs both.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Light_DialogFalse);
        dialog = new DialogUtil(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.dialog_addseat, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The limit check further down parses this text rather than the field, so the two must
        // stay consistent.
        tv_Seat.setText(Tool.int2String(seatCount));
        RL_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-blank entry reaches the sum check; a blank field gets the "cannot be
                // empty" toast instead.
                if (!Tool.equals(et_Seat.getText().toString(), "")) {
                    // Sum of the displayed and entered counts. For example, 60 shown plus 6
                    // entered gives 66, which is rejected, while 60 plus 5 gives 65, which is
                    // allowed.
                    if (Integer.valueOf(tv_Seat.getText().toString()) + Integer.valueOf(et_Seat.getText().toString()) > 65) {
                        Toast.makeText(getActivity(), "抱歉！座位总数大于65，创建失败", Toast.LENGTH_SHORT).show();
                    } else {
                        AddSeat();
                    }
                } else {
                    Toast.makeText(getActivity(), "添加内容不能为空", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void AddSeat() {
        dialog.ShowDialog_Loading();
        // The entered text is parsed again here, so the request sends the same number that passed
        // the limit check.
        new SchoolClassNAL(getActivity()).AddSeat(schoolclassid, Integer.valueOf(et_Seat.getText().toString()), new SchoolClassNAL.OnAddSeatListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(getActivity(), "添加座位成功", Toast.LENGTH_SHORT).show();
                dialog.DialogHide();
                dismiss();
                // Clearing the entry means the field starts empty if the same fragment instance is
                // shown again.
                et_Seat.setText("");
                // This requires setOnAddSerCallBack to have been called first, since the callback
                // field is not checked for null.
                onAddSerCallBack.AddSeatSuccess();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                // The dialog stays open on failure, so the user can change the number and retry.
                dialog.DialogHide();
            }
        });
    }

    /**
     * Lets the opening screen react, for example by reloading its seats, once the server accepts
     * the new seats.
     */
    public interface OnAddSerCallBack {
        void AddSeatSuccess();
    }
}
