/*
 * Pages through a list of images, one PictureFragment per image, with a "current / total" counter
 * and a back button. initVariables reads the start index and either a URL list or a byte-array
 * list from the intent. It builds every fragment up front with its own arguments bundle and wraps
 * them in an adapter. initViews then binds the views and hands that adapter to the ViewPager, so
 * it relies on initVariables having run first.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.PictureList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseFragmentActivity;
import com.fenbevia.bestreadingforteacher.R;

import java.util.ArrayList;
import java.util.List;

//图片展示列表(图片链接列表和图片缓存列表传入其一即可,两者都传入时以图片缓存为准)
public class PictureListActivity extends BaseFragmentActivity {

    @BindView(R.id.iv_Break)
    ImageView iv_Break;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_Now)
    TextView tv_Now;
    @BindView(R.id.tv_All)
    TextView tv_All;

    /**
     * Stays 0 when the intent carries neither list, which gives an empty pager.
     */
    private int Size;   //图片张数
    private int Now;    //当前展示图片索引
    private String Type;   //图片列表实质类型(URL:地址 Bytes:图片缓存)
    private List<String> mList_Ima;    //图片列表URL
    private List<byte[]> mList_ImaBytes;    //图片列表Bytes(图片缓存)
    private List<Fragment> mList_Fragment;  //可显示单图的Fragment
    private PagerAdapter mPagerAdapter;     //显示适配器

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        Now = intent.getIntExtra("Now",0);
        mList_Ima = (List<String>) intent.getSerializableExtra("ImaList");
        mList_ImaBytes = (List<byte[]>) intent.getSerializableExtra("ImaBytes");

        //接收网络链接
        if(mList_Ima==null)mList_Ima = new ArrayList<>();   //为空即占位
        else{
            Size = mList_Ima.size();
            Type = "URL";
        }

        //接收图片缓存
        if(mList_ImaBytes==null)mList_ImaBytes = new ArrayList<>();    //为空即占位
        else{
            Size = mList_ImaBytes.size();
            Type = "Bytes";
        }

        //填充Fragment列表
        mList_Fragment = new ArrayList<>();
        for(int i=0;i<Size;i++){
            PictureFragment Fragment = new PictureFragment();
            Bundle bundle = new Bundle();
            // Any Type other than "URL" takes the bytes branch. The loop only runs when Size is
            // above zero, so Type has been set by then.
            if(Tool.equals(Type,"URL")){
                bundle.putString("ImaUrl",mList_Ima.get(i));
            }else{
                bundle.putByteArray("ImaBytes",mList_ImaBytes.get(i));
            }
            Fragment.setArguments(bundle);
            mList_Fragment.add(Fragment);
        }

        //显示适配器
        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mList_Fragment.get(position);
            }

            @Override
            public int getCount() {
                return mList_Fragment.size();
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.photoview);
        ButterKnife.bind(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(Now);
        // Now is zero-based and the label is one-based: Now 0 with 5 images shows "1" and "/5".
        tv_Now.setText(""+(Now+1));
        tv_All.setText("/"+mList_Fragment.size());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Only the current number changes on a swipe; the total is set once in initViews.
                tv_Now.setText(""+(position+1));
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        iv_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

}
