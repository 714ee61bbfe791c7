/*
 * Lists the logged-in teacher's classes, with pull-to-refresh, a state view for loading and error
 * states, and a top-bar menu to create a class. onCreateView prepares the data, binds the views
 * and starts the first load. loadData fetches the classes by teacher member id and refills mList,
 * which the adapter shares. IsLoading stops retry, refresh and activity results from starting a
 * second load while one is running. Tapping a row opens SchoolClassActivity; a 2139 result from it
 * or from the create screen reloads the list.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Adapter.SchoolClassAdapter;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin.CreateClassActivity;
import com.fenbevia.bestreadingforteacher.NAL.SchoolClassNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class SchoolClassListFragment extends Fragment {
    @BindView(R.id.mStateView)
    StateView mStateView;
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mListView)
    ListView mListView;
    private View view;


    SchoolClassAdapter mBaseAdapter;
    /**
     * The same instance is given to the adapter; it is cleared and refilled, never replaced, so
     * notifyDataSetChanged sees the new rows.
     */
    List<SchoolClassModel> mList;
    private TeacherModel teacherModel;
    /**
     * Set true when loadData starts and false in both callbacks; retry, refresh and
     * onActivityResult skip loading while it is true.
     */
    private boolean IsLoading = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initViews attaches the adapter made in initVariables, and loadData uses
        // the views bound in initViews.
        initVariables();
        initViews(inflater, container);
        loadData();
        return view;
    }

    private void initVariables() {
        mList = new ArrayList<>();
        mBaseAdapter = new SchoolClassAdapter(getActivity(), getContext(), mList);
        // Read once here; its member id is the key for every list fetch.
        teacherModel = new TeacherBiz(getContext()).getLoginteacher();

    }


    private void initViews(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the returned view is attached by the fragment machinery.
        view = 	inflater.inflate(R.layout.teacher_class, container,false);
        ButterKnife.bind(this, view);
        mListView.setAdapter(mBaseAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getContext(), SchoolClassActivity.class);
                // No headers are added to the ListView, so position i indexes mList directly.
                intent.putExtra("SchoolClassModel", mList.get(i));
                // Started from the fragment, so the result reaches this fragment's
                // onActivityResult with request code 1.
                startActivityForResult(intent, 1);
            }
        });
        mStateView.setOnBtnClickListener(new StateView.OnBtnClickListener() {
            @Override
            public void OnBtnClick() {
                if (!IsLoading) {
                    loadData();
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!IsLoading) {
                    loadData();
                }
            }
        });
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {

            }

            @Override
            public void OnMenuClick() {
                Intent intent = new Intent(getContext(), CreateClassActivity.class);
                // Shares request code 1 with the class screen, so a 2139 from either one triggers
                // a reload.
                startActivityForResult(intent, 1);

            }
        });

    }

    private void loadData() {
        IsLoading = true;
        // The loading state covers the list until the success callback hides it.
        mStateView.ShowStateView(StateType.Loading, getContext());
        mStateView.setVisibility(View.VISIBLE);
        new SchoolClassNAL(getContext())
                .getSchoolClasslist(teacherModel.getTeachermemberid(), new SchoolClassNAL.OnGetSchoolClasslistListener() {
                    @Override
                    public void OnSuccess(List<SchoolClassModel> list) {
                        // Contents are replaced rather than appended; an empty result leaves an
                        // empty list with the state view hidden.
                        mList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            mList.add(list.get(i));
                        }
                        mBaseAdapter.notifyDataSetChanged();
                        mStateView.ShowStateView(StateType.ShowView, getContext());
                        mStateView.setVisibility(View.GONE);
                        IsLoading = false;
                        // Stops the refresh spinner whether the load came from a pull, a retry or
                        // a result.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void OnFail(int stateCode, String msg) {
                        // State -1 (no connection) shows the no-network view with its button for
                        // retrying.
                        if (stateCode == -1) {
                            mStateView.ShowStateView(StateType.NullNetwork, getContext());
                            mStateView.setVisibility(View.VISIBLE);
                        } else {
                            // Any other failure switches to the normal content state but keeps the
                            // state view visible.
                            mStateView.ShowStateView(StateType.ShowView, getContext());
                            mStateView.setVisibility(View.VISIBLE);
                        }
                        // The callback may arrive after the fragment has detached, when getContext
                        // is null; the toast is skipped in that case.
                        if (getContext()!=null) Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        IsLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads when the class screen or the create screen returns 2139, unless a load is
        // already running.
        if (requestCode == 1 && resultCode == 2139) {
            if (!IsLoading) {
                loadData();
            }
        }

    }
}
