/*
 * Shows OrbitFragment as the whole page inside the shared container layout. The activity itself
 * loads no data and binds no listeners.
 */
package com.valrira.dhjy.activity;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.fragment.OrbitFragment;

/**
 * 学习轨迹：整页显示学习中心（我的课程、每日一练、学习路径）
 */
public class OrbitActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initView() {
        // Adds the fragment only on a fresh start. After recreation the restored fragment is kept,
        // which avoids two stacked copies.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new OrbitFragment()).commit();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListener() {
    }
}
