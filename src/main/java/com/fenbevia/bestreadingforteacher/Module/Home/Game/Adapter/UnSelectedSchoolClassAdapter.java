/*
 * Reuses all of the parent adapter's cell code and only passes a different mark drawable and name
 * colour. Any change to the parent's layout or binding therefore applies here too.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game.Adapter;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

/**
 * 还没有添加到比赛的班级：每格显示班级图标、名字和未选标记，点一下把班级加入比赛（由页面处理）。
 * 列表由页面持有，就地更新后调用notifyDataSetChanged。
 */
public class UnSelectedSchoolClassAdapter extends SelectedSchoolClassAdapter {

    public UnSelectedSchoolClassAdapter(Context context, List<SchoolClassModel> list) {
        super(context, list, R.drawable.icon_selectclass_hide, R.color.textGray);
    }
}
