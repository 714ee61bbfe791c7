/*
 * Lists the students of one class, with a leading empty slot for adding seats. The owner must call
 * setSchoolClassModel before the view is created, since onCreateView builds the adapter and dialog
 * from that model, then inflates the layout and loads. loadData fetches the class's students, puts
 * a null entry first and shows loading, empty or network states through mStateView. Tapping a
 * student opens MemberActivity and tapping the null entry opens the add-seat dialog, whose success
 * reloads the list; setload lets the owner reload too.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.SchoolClassBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.Adapter.StudentAdapter;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class StudentListFragment extends Fragment {
    @BindView(R.id.mStateView)
    StateView mStateView;
    @BindView(R.id.mListView)
    ListView mListView;//学生列表
    StudentAdapter mBaseAdapter;//学生列表适配器
    /**
     * Must be set before onCreateView; if it is still null there, initVariables throws a
     * NullPointerException.
     */
    private SchoolClassModel schoolClassModel;//班级实体类
    /**
     * After every load, index 0 holds null as the add-seat slot and the students follow in the
     * order received.
     */
    List<StudentModel> mList;//数据源
    private View view;
    private boolean isLoading = false;
    private DialogUtil dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        initVariables();
        initViews(inflater, container);
        loadData();
        return view;
    }

    private void initVariables() {
        mList = new ArrayList<>();
        mBaseAdapter = new StudentAdapter(getActivity(), getContext(), mList, schoolClassModel.getPreid());//前面加班级号
        // A successful add reloads the list so the new seats appear.
        dialog = new DialogUtil(getActivity(), schoolClassModel.getSchoolclassid(), new AddSeatDialogFragment.OnAddSerCallBack() {
            @Override
            public void AddSeatSuccess() {
                loadData();
            }
        });
    }

    private void initViews(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.rank_fragment, container, false);
        ButterKnife.bind(this, view);
        mListView.setAdapter(mBaseAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null entry is the add-seat slot at index 0.
                if (mList.get(position) != null)//不为空才进入成员页面
                {
                    Intent intent = new Intent(getContext(), MemberActivity.class);
                    intent.putExtra("SchoolClassID", mList.get(position).getSchoolclassid());
                    intent.putExtra("MemberID", mList.get(position).getMemberid());
                    startActivity(intent);
                } else {
                    // The size includes the null slot, so with 3 students it passes 4.
                    dialog.ShowDialog_AddSeat(mList.size());
                }
            }
        });
        // The state view's button retries the load after an error.
        mStateView.setOnBtnClickListener(new StateView.OnBtnClickListener() {
            @Override
            public void OnBtnClick() {
                loadData();
            }
        });
    }

    private void loadData() {
        isLoading = true;
        mStateView.ShowStateView(StateType.Loading, getContext());
        mStateView.setVisibility(View.VISIBLE);
        //获取班级全部学生数据源
        new SchoolClassBiz(getContext()).getStudentListBySchoolClassid(schoolClassModel.getSchoolclassid(), new SchoolClassBiz.OnGetStudentListBySchoolClassidListener() {
            @Override
            public void onSuccess(List<StudentModel> list) {
                mList.clear();
                // The null placeholder goes first so the add-seat slot stays at the top of the
                // list.
                mList.add(null);
                for (int i = 0; i < list.size(); i++) {//按顺序添加到数据源
                    mList.add(list.get(i));
                }
                mBaseAdapter.notifyDataSetChanged();
                mStateView.ShowStateView(StateType.ShowView, getContext());
                mStateView.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int ErrorCode, String message) {
                // Stops when the fragment is no longer attached, since the toast and the state
                // view need a context.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                mList.clear();
                mList.add(null);
                mBaseAdapter.notifyDataSetChanged();
                // This message means the class has no students: the list keeps only the add slot
                // and the state view is hidden. Any other failure shows the network state, whose
                // button retries.
                if (message.equals("没有信息")) {
                    mStateView.ShowStateView(StateType.NullContent, getContext());
                    mStateView.setVisibility(View.GONE);
                } else {
                    mStateView.ShowStateView(StateType.NullNetwork, getContext());
                    mStateView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //设置班级实体类，用于确定加载哪个班级的学生
    public void setSchoolClassModel(SchoolClassModel schoolClassModel) {
        this.schoolClassModel = schoolClassModel;
    }

    //刷新学生列表
    public void setload() {
        loadData();
    }
}
