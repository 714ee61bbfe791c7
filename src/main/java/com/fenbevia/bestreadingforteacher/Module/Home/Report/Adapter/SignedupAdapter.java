/*
 * Shows sign-up records in a RecyclerView, one item_signedup row per SignedupModel.
 * onCreateViewHolder inflates a row and wraps it in a ViewHolder whose fields ButterKnife binds.
 * onBindViewHolder formats the model at that position into those fields. The list is held by
 * reference and read by getItemCount and onBindViewHolder, so its owner fills it and then notifies
 * the adapter.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Report.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Model.SignedupModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class SignedupAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<SignedupModel> signedupModelList;

    public SignedupAdapter(Context context, List<SignedupModel> signedupModelList) {
        this.context = context;
        // Kept by reference, not copied; the caller changes this same list and then notifies the
        // adapter.
        this.signedupModelList = signedupModelList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_signedup, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vHoler = (ViewHolder) holder;
        SignedupModel signedupModel = signedupModelList.get(position);
        // Joins the sharing class id, class name, student name and book title. For example, id 12,
        // class "二班", student "小明" and book "西游记" give "分享源:12 二班小明朗读《西游记》".
        String from = "分享源:" + signedupModel.getFromschoolclassID() + " " + signedupModel.getFromclassname() + signedupModel.getFromstudentname() + "朗读《" + signedupModel.getFrombookname() + "》";
        String name = signedupModel.getName();
        String s_name = name;
        // Long names are shortened to fit the row, and a name of 10 characters or fewer is shown
        // whole. getName and getPhone must not return null, since length() is called on both.
        if (name.length() > 10){
            s_name = name.substring(0,9);
        }
        String phone = signedupModel.getPhone();
        String s_phone = phone;
        // Phone values over 15 characters keep only their first 15, so a 17-character value loses
        // its last 2.
        if (phone.length() > 15) {
            s_phone = phone.substring(0,15);
        }
        String age = "";
        // Ages above 3 show as "N岁", so 5 gives "5岁", and exactly 1 shows the "1～3岁" range. Any
        // other value (0, 2, 3 or below zero) leaves the age field empty.
        if (signedupModel.getAge() > 3) {
            age = signedupModel.getAge() + "岁";
        } else if (signedupModel.getAge() == 1) {
            age = "1～3岁";
        }
        // Every field is set on each bind, so a recycled holder shows nothing from its previous
        // record.
        vHoler.txtName.setText(s_name);
        vHoler.txtSex.setText(signedupModel.getSex());
        vHoler.txtAge.setText(age);
        vHoler.txtPhone.setText(s_phone);
        vHoler.txtDetail.setText(signedupModel.getDetail());
        vHoler.txtFrom.setText(from);
        vHoler.txtDate.setText(signedupModel.getSignupdate());
    }

    /**
     * This and the following overrides only call the base class and change no behaviour; with the
     * base getItemViewType every row shares one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return signedupModelList.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * The base payload variant calls the two-argument onBindViewHolder above, so a partial update
     * rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the generated
     * ViewHolder binding, before any bind reads them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.txtSex)
        TextView txtSex;
        @BindView(R.id.txtAge)
        TextView txtAge;
        @BindView(R.id.txtPhone)
        TextView txtPhone;
        @BindView(R.id.txtDetail)
        TextView txtDetail;
        @BindView(R.id.txtFrom)
        TextView txtFrom;
        @BindView(R.id.txtDate)
        TextView txtDate;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
