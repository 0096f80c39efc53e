/*
 * Holds two fragments in one container, a viewing mode at index 0 and a practice mode at index 1,
 * and swaps them when the radio group changes. initData reads the "subject" int from the intent,
 * passes it to both fragments and adds only the first. The check-change listener turns the checked
 * id into a position and calls switchFragment, which hides the shown fragment and adds or shows
 * the chosen one. initView must fill radioButtons before any check change, and onResume and
 * onPause open and close an analytics page record.
 */
package com.valrira.dhjy.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.fragment.DoExerciseFragment;
import com.valrira.dhjy.fragment.LookExerciseFragment;
import com.valrira.dhjy.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankSActivity extends BaseActivity {


    @BindView(R.id.textView_questionbank_backIcon)
    public IconTextView textViewQuestionbankBackIcon;
    @BindView(R.id.relativeLayout_questionbank_back)
    public RelativeLayout relativeLayoutQuestionbankBack;
    @BindView(R.id.radioButton_questionbank_lookQuestion)
    public RadioButton radioButtonQuestionbankLookQuestion;
    @BindView(R.id.radioButton_questionbank_DoQuestion)
    public RadioButton radioButtonQuestionbankDoQuestion;
    @BindView(R.id.radioGroup_questionbank_choose)
    public RadioGroup radioGroupQuestionbankChoose;
    @BindView(R.id.relativelayout_questionbank_topBar)
    public RelativeLayout relativelayoutQuestionbankTopBar;
    @BindView(R.id.frameLayout_questionbank_container)
    public FrameLayout frameLayoutQuestionbankContainer;

    /**
     * Position in fragments of the fragment on screen; the initial 0 matches the one initData
     * adds.
     */
    private int currentIndex = 0;

    private List<Fragment> fragments = new ArrayList<>();
    private int subject;
    private RadioButton[] radioButtons;

    @Override
    public void bindListener() {

        relativeLayoutQuestionbankBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //底部按钮的选择事件
        radioGroupQuestionbankChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // The checked id is matched against each button's id to get its position, e.g.
                // checking the second child gives j = 1 and shows the practice fragment.
                for (int j = 0; j < radioGroupQuestionbankChoose.getChildCount(); j++) {
                    if (radioButtons[j].getId() == i) {
                        switchFragment(j);
                    }
                }
            }
        });
    }


    @Override
    public void initData() {



        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, subject keeps its default 0.
            subject = bundle.getInt("subject");
        }

        //查看模式
        Fragment f1 = new LookExerciseFragment();
        // One Bundle is shared by both fragments, so they receive the same subject.
        Bundle args = new Bundle();
        args.putInt("subject",subject);
        f1.setArguments(args);
        fragments.add(f1);

        //练习模式
        Fragment f2 = new DoExerciseFragment();
        f2.setArguments(args);
        fragments.add(f2);


        // The practice fragment is not added here; switchFragment adds it the first time it is
        // chosen.
        getSupportFragmentManager().beginTransaction().add(R.id.frameLayout_questionbank_container, fragments.get(0)).commit();

    }

    @Override
    public void initView() {

        String[] arrTikuTitles = getResources().getStringArray(R.array.arrTikuTitles);
        //题库模式底部导航设置
        radioButtons=new RadioButton[arrTikuTitles.length];
        for (int i=0;i<radioGroupQuestionbankChoose.getChildCount();i++){
            radioButtons[i]=(RadioButton) radioGroupQuestionbankChoose.getChildAt(i);
            radioButtons[i].setText(arrTikuTitles[i]);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_questionbanks;
    }




    @Override
    public void onPause() {
        // The page name must equal the one given to onPageStart in onResume for the two calls to
        // pair up.
        MobclickAgent.onPageEnd("题库页面（题目展示）");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("题库页面（题目展示）");
        super.onResume();
    }

    /**
     * 切换fragment
     *
     * @param index
     */
    public void switchFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        //获取当前的fragment
        Fragment current = fragments.get(currentIndex);
        Fragment nextf = fragments.get(index);
        //判断当前fragment是否被add
        //true:added false:not added
        if (!nextf.isAdded()) {
            ft.hide(current).add(R.id.frameLayout_questionbank_container,
                    nextf);
        } else {
            ft.hide(current).show(nextf);
        }
        ft.commit();
        // Updated right after commit so the next switch hides this fragment.
        currentIndex = index;
    }

}
