/*
 * Shows one page of up to four picture slots from a larger picture list held by its activity, with
 * a close button on each picture and an add icon on the first free slot. The activity sets the
 * 1-based page number and the listener through setOnDelImaListener, then pushes this page's bytes
 * and the overall count with setBytes. The fragment answers with Add or Del callbacks, and Add
 * also starts the image cropper on the host activity. ShowIma redraws every slot from
 * PicturesBytes each time the data changes.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.PublicModule;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.fenbevia.bestreadingforteacher.R;

import java.util.ArrayList;
import java.util.List;

public class PictureUtilFragment extends Fragment {
    private View view;
    private int position;
    private List<byte[]> PicturesBytes;//存放界面上显示的图片
    private ImageView[] iv_Ima = new ImageView[4];
    private ImageView[] iv_Close = new ImageView[4];
    private OnDelImaListener onDelImaListener;
    /**
     * Total number of pictures across all pages, used to place the add icon.
     */
    private int AllSize;
    private int ClickType;
    public static final int Add = 1;
    public static final int Edit = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.addhomework_imafragment, container, false);
        ButterKnife.bind(this, view);
        // initVariables must run before initViews, because initViews ends in ShowIma, which reads
        // PicturesBytes.
        initVariables();
        initViews(inflater, container);
        loadData();

        return view;
    }

    private void initViews(LayoutInflater inflater, ViewGroup container) {
        // The slot arrays are filled only here, so ShowIma and setBytes need the view to exist
        // first.
        iv_Ima[0] = (ImageView) view.findViewById(R.id.iv_1);
        iv_Ima[1] = (ImageView) view.findViewById(R.id.iv_2);
        iv_Ima[2] = (ImageView) view.findViewById(R.id.iv_3);
        iv_Ima[3] = (ImageView) view.findViewById(R.id.iv_4);
        iv_Close[0] = (ImageView) view.findViewById(R.id.iv_Close1);
        iv_Close[1] = (ImageView) view.findViewById(R.id.iv_Close2);
        iv_Close[2] = (ImageView) view.findViewById(R.id.iv_Close3);
        iv_Close[3] = (ImageView) view.findViewById(R.id.iv_Close4);
        for (int i = 0; i < iv_Ima.length; i++) {
            final int no = i;
            iv_Ima[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断点击类型 如果该位置超过当前存在的图片则为添加类型 否则为修改类型
                    if (no + 1 > PicturesBytes.size()) {
                        ClickType = Add;
                    } else {
                        ClickType = Edit;
                    }
                    //赋予当前图片的位置
                    int curPostion = (position - 1) * iv_Ima.length + no;
                    // The listener learns the global index before the cropper starts; with page 2
                    // and slot index 1 it is (2 - 1) * 4 + 1 = 5.
                    onDelImaListener.Add(ClickType, curPostion);
                    // The cropper's result goes to the host activity, not to this fragment, at a
                    // requested size of 1920 by 1080.
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(1920, 1080).start(getActivity());
                }
            });
            //点击删除图片
            iv_Close[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this page's copy loses the entry at that slot; Del lets the activity
                    // rebuild the full list, and ShowIma redraws at once.
                    PicturesBytes.remove(no);
                    onDelImaListener.Del();
                    ShowIma();
                }
            });
        }
        ShowIma();
    }

    //显示图片
    public void ShowIma() {
        //先把四个图片设定为不显示 只显示有内容的控件
        for (int i = 0; i < iv_Ima.length; i++) {
            iv_Ima[i].setVisibility(View.GONE);
            iv_Close[i].setVisibility(View.GONE);
        }
        //循环图片的list 将不为空的对应控件赋予相应的内容
        for (int i = 0; i < PicturesBytes.size(); i++) {
            // Slot i shows picture i, so PicturesBytes must hold no more than four entries.
            Glide.with(getActivity()).load(PicturesBytes.get(i)).into(iv_Ima[i]);
            iv_Ima[i].setVisibility(View.VISIBLE);
            iv_Close[i].setVisibility(View.VISIBLE);
        }

        //判断当前传入的数量 让加号处于第一个空闲的位置
        int size = AllSize - (position - 1) * iv_Ima.length;
        // size is the first free slot on this page; for AllSize 5 on page 2 it is 5 - 4 = 1. The
        // icon appears only on the page holding that slot and only while AllSize is at most 11, so
        // twelve pictures show no icon.
        if (AllSize >= 0 && AllSize <= 3 && position == 1) {
            iv_Ima[size].setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(R.drawable.image_add).into(iv_Ima[size]);
        } else if (AllSize >= 4 && AllSize <= 7 && position == 2) {
            iv_Ima[size].setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(R.drawable.image_add).into(iv_Ima[size]);
        } else if (AllSize >= 8 && AllSize <= 11 && position == 3) {
            iv_Ima[size].setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(R.drawable.image_add).into(iv_Ima[size]);
        }
    }

    private void loadData() {

    }

    //上层需要调用的接口方法
    public void setOnDelImaListener(int position, OnDelImaListener onDelImaListener) {
        // position is the 1-based page number, and this must be called before any tap because both
        // click handlers call onDelImaListener.
        this.position = position;
        this.onDelImaListener = onDelImaListener;
    }

    private void initVariables() {
        // An existing list is kept, so data already pushed survives when the view is created
        // again.
        if (PicturesBytes == null) {
            PicturesBytes = new ArrayList<byte[]>();
        }
    }

    //接口的抽象方法
    public interface OnDelImaListener {
        //删除图片后，让activity重新设置list
        public void Del();
        //添加图片时，调用拍照的功能
        public void Add(int ClickType, int curPostion);
    }

    //设置图片数据
    public void setBytes(List<byte[]> ImaPath, int size) {
        AllSize = size;
        if (PicturesBytes == null) {
            PicturesBytes = new ArrayList<byte[]>();
        }
        // The entries are copied one by one, so later changes to ImaPath leave this page alone,
        // though the byte arrays themselves are shared.
        PicturesBytes.clear();
        for (int i = 0; i < ImaPath.size(); i++) {
            PicturesBytes.add(ImaPath.get(i));
        }
        ShowIma();
    }
    public List<byte[]> getPicturesBytes() {
        // Returns the live list, so changes the caller makes to it show up at the next ShowIma.
        return PicturesBytes;
    }


}
