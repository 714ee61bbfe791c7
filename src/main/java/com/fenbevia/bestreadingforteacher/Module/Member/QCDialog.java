package com.fenbevia.bestreadingforteacher.Module.Member;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.R;

public class QCDialog extends DialogFragment {
    ImageView iv;

    private View view;
    private Bitmap bitmap;

    public QCDialog() {
    }

    public void init(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt after its activity is recreated, the dialog has lost the values set before it
        // was shown, so it closes; the screen opens it again.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_qc, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }


    private void initView() {
        iv.setImageBitmap(bitmap);
    }
}
