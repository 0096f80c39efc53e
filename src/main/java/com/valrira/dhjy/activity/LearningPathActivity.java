/*
 * Hosts LearningPathFragment as the whole page inside the shared container layout, adding it only
 * when the container holds no fragment.
 */
package com.valrira.dhjy.activity;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.fragment.LearningPathFragment;

/**
 * 学习路径：整页显示视频轨迹和做题轨迹，页内的返回键关闭本页
 */
public class LearningPathActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initView() {
        // A fragment restored after the activity is recreated already fills the container, so
        // checking first keeps a second copy from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new LearningPathFragment()).commit();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListener() {
    }
}
