/*
 * Shows one image full screen from the arguments bundle its creator passes in. onCreateView
 * inflates the layout and binds mPhotoView before initVariables runs, because initVariables
 * attaches the tap listener to that view. A URL wins over a byte array when both are set; with
 * neither, the view stays empty.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.PictureList;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

//单张图片展示
public class PictureFragment extends Fragment {

    View view;
    String ImaUrl;      //图片URL
    byte[] ImaBytes;    //图片缓存
    @BindView(R.id.mPhotoView)
    PhotoView mPhotoView;   //图片显示窗口

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_imalist,container,false);
        ButterKnife.bind(this,view);
        initVariables();
        initViews();
        loadData();
        return view;
    }

    /**
     * Expects arguments to be set before the fragment is attached, under the keys "ImaUrl" and
     * "ImaBytes", which are the keys PictureListActivity uses.
     */
    private void initVariables(){
        Bundle bundle = getArguments();
        ImaUrl = bundle.getString("ImaUrl");
        ImaBytes = bundle.getByteArray("ImaBytes");
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {   //监听Photo触摸
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Tapping the photo closes the whole host activity, not just this page.
                getActivity().finish();
            }

            public void onOutsidePhotoTap() {

            }
        });
    }

    private void initViews(){
        if(ImaUrl!=null)Glide.with(this).load(ImaUrl).into(mPhotoView);
        else if(ImaBytes!=null)Glide.with(this).load(ImaBytes).into(mPhotoView);
    }

    private void loadData(){

    }

}
