/*
 * Runs a two-choice quiz screen. On creation it asks ClassroomPresenter for a question, then fills
 * the title and both option buttons from the returned bean. Each option click sends whether that
 * choice matched the bean's correct index. When the presenter reports the submission succeeded,
 * the question panel is replaced by an answer panel showing the correct option, a right or wrong
 * icon and a feed reward message. The claim button closes the screen and has MainActivity's shared
 * instance clear and reload its task and sign lists.
 */
package com.fenrevan.xiaoji.android.ui.mvp.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrevan.xiaoji.android.R;
import com.fenrevan.xiaoji.android.bean.QuestionBean;
import com.fenrevan.xiaoji.android.ui.base.BaseActivity;
import com.fenrevan.xiaoji.android.ui.mvp.main.MainActivity;
import com.fenrevan.xiaoji.android.utils.ActivityStackUtil;
import com.fenrevan.xiaoji.android.utils.StatusBarUtil;
import com.fenrevan.xiaoji.android.utils.ToastUtil;

public class ClassroomActivity extends BaseActivity implements IClassroomView {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_two)
    Button btnTwo;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.tv_question_content)
    TextView tvQuestionContent;
    @BindView(R.id.tv_question_answer)
    TextView tvQuestionAnswer;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.iv_food)
    ImageView ivFood;
    @BindView(R.id.tv_food_num)
    TextView tvFoodNum;
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.fl_answer)
    FrameLayout flAnswer;
    private ClassroomPresenter presenter;
    /**
     * The last loaded question. It stays null until onQuestionSuccess receives a non-null bean,
     * and answer clicks do nothing while it is null.
     */
    private QuestionBean bean;


    /**
     * Starts this screen with no extras, because the question is fetched in onCreate rather than
     * passed in.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ClassroomActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom);
        // Views must be bound before initData, since the presenter's callbacks write into them.
        ButterKnife.bind(this);
        initPresenter();
        initData();
    }

    private void initPresenter() {
        presenter = new ClassroomPresenter(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        StatusBarUtil.setStatusBar(this, false);
        presenter.getQuestion(this, true);
    }


    @Override
    public void onQuestionSuccess(QuestionBean bean) {
        // A null result leaves the previous state untouched, so the buttons keep their layout text
        // and clicks still do nothing.
        if (bean != null) {
            this.bean = bean;
            tvQuestion.setText(bean.getTitle());
            btnOne.setText(bean.getAnswer0());
            btnTwo.setText(bean.getAnswer1());
        }
    }

    @OnClick({R.id.btn_get, R.id.btn_one, R.id.btn_two, R.id.ib_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get:
                // Closes this screen, then empties MainActivity's task and sign lists before
                // refetching them so the reloaded items are not added to the old ones. This step
                // depends on MainActivity.instance and its presenter being set.
                ActivityStackUtil.getInstance().popActivity(this, true);
                if (MainActivity.instance.taskBeans != null && MainActivity.instance.taskBeans.size() > 0) {
                    MainActivity.instance.taskBeans.clear();
                }
                if (MainActivity.instance.signBeans != null && MainActivity.instance.signBeans.size() > 0) {
                    MainActivity.instance.signBeans.clear();
                }
                MainActivity.instance.presenter.getTaskList(this, false, true);
                MainActivity.instance.presenter.getSignList(this, false);
                break;
            case R.id.btn_one:
                // the question may not have been loaded yet
                if (bean == null) {
                    break;
                }
                // Answer code "1" marks a correct pick and "0" a wrong one, and isError is the
                // inverse, which comes back to onSubmitAnswerSuccess. For example, if getCorrect()
                // returns 0, tapping btn_one sends "1" with isError false.
                if (bean.getCorrect() == 0) {
                    presenter.submitAnswer(this, true, "1", false);
                } else {
                    presenter.submitAnswer(this, true, "0", true);
                }
                break;
            case R.id.btn_two:
                if (bean == null) {
                    break;
                }
                // Uses the same mapping for the second option, which is right only when
                // getCorrect() is 1.
                if (bean.getCorrect() == 1) {
                    presenter.submitAnswer(this, false, "1", false);
                } else {
                    presenter.submitAnswer(this, false, "0", true);
                }
                break;
            case R.id.ib_back:
                ActivityStackUtil.getInstance().popActivity(this, true);
                break;
        }
    }

    @Override
    public void onSubmitAnswerSuccess(boolean isError) {
        // This is reached only after a click that found bean non-null, so bean is set here. The
        // answer panel always shows the correct option's text, whichever button was tapped.
        llQuestion.setVisibility(View.GONE);
        tvQuestionContent.setText(bean.getTitle());
        if (bean.getCorrect() == 0) {
            tvQuestionAnswer.setText(bean.getAnswer0());
        } else {
            tvQuestionAnswer.setText(bean.getAnswer1());
        }
        // A wrong pick shows the 30 g reward message, and a right pick shows the 150 g message.
        if (isError) {
            ivAnswer.setImageResource(R.drawable.classroom_question_icon_error);
            tvFoodNum.setText("获得30g饲料奖励");
            ivFood.setImageResource(R.drawable.classroom_icon_thirty);
        } else {
            ivAnswer.setImageResource(R.drawable.classroom_question_icon_right);
            tvFoodNum.setText("获得150g饲料奖励");
            ivFood.setImageResource(R.drawable.classroom_icon_fifteen);
        }
        flAnswer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailed(String msg) {
        // Load and submit failures both end up here and only show the message. The panels stay as
        // they were, so the user can tap again.
        ToastUtil.shortShow(this, msg);
    }
}
