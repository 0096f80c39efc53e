/*
 * Wires the course-intro holder's view fields to views found under a given root, and clears them
 * again on unbind. The constructor looks up each id under source and assigns it to the matching
 * field on the holder. unbind nulls the same fields and drops the holder reference, so it works
 * once per binding. The ids must exist under source when the constructor runs.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.IconTextView;

/**
 * Binds the course-intro page (video_course_introduction_layout) to CourseIntroHolder.
 */
public class VideoDetailActivity$CourseIntroHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; it is null after unbind, which is how a second call
   * is detected.
   */
  private VideoDetailActivity.CourseIntroHolder target;

  @UiThread
  public VideoDetailActivity$CourseIntroHolder_ViewBinding(VideoDetailActivity.CourseIntroHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in that exception's message; the id and class
    // arguments decide the lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // IconTextView is checked here as the required type, so the view at this id in the layout has
    // to be that class or a subclass of it.
    target.itvToRank = Utils.findRequiredViewAsType(source, R.id.itv_to_rank, "field 'itvToRank'", IconTextView.class);
    target.itvDetailShare = Utils.findRequiredViewAsType(source, R.id.itv_detail_share, "field 'itvDetailShare'", IconTextView.class);
    target.tvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'tvCourseIntro'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    // Binding assigns references only; no text, progress value or visibility is set on any of
    // these views.
    target.pbExerciseComplete = Utils.findRequiredViewAsType(source, R.id.pb_exercise_complete, "field 'pbExerciseComplete'", ProgressBar.class);
    target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.tvExerciseTotal = Utils.findRequiredViewAsType(source, R.id.tv_exercise_total, "field 'tvExerciseTotal'", TextView.class);
    target.tvExerciseComplete = Utils.findRequiredViewAsType(source, R.id.tv_exercise_complete, "field 'tvExerciseComplete'", TextView.class);
    // Containers are bound as LinearLayout, so changing one to another layout type in XML breaks
    // this type check.
    target.llExerciseProgressContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercise_progress_container, "field 'llExerciseProgressContainer'", LinearLayout.class);
    target.pbVideoLearn = Utils.findRequiredViewAsType(source, R.id.pb_video_learn, "field 'pbVideoLearn'", ProgressBar.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvVideoTotal = Utils.findRequiredViewAsType(source, R.id.tv_video_total, "field 'tvVideoTotal'", TextView.class);
    target.tvVideoLearned = Utils.findRequiredViewAsType(source, R.id.tv_video_learned, "field 'tvVideoLearned'", TextView.class);
    target.llVideoProgressContainer = Utils.findRequiredViewAsType(source, R.id.ll_video_progress_container, "field 'llVideoProgressContainer'", LinearLayout.class);
    target.llEvaluateContainer = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_container, "field 'llEvaluateContainer'", LinearLayout.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.llEvaluateResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_result_container, "field 'llEvaluateResultContainer'", LinearLayout.class);
    target.llStudentRankContainer = Utils.findRequiredViewAsType(source, R.id.ll_student_rank_container, "field 'llStudentRankContainer'", LinearLayout.class);
    target.tvUserEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_user_evaluate_num, "field 'tvUserEvaluateNum'", TextView.class);
    target.llUserEvaluateResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_evaluate_result_container, "field 'llUserEvaluateResultContainer'", LinearLayout.class);
    target.tvLearnedNum = Utils.findRequiredViewAsType(source, R.id.tv_learned_num, "field 'tvLearnedNum'", TextView.class);
    target.llUserEvaluateResultAllContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_evaluate_result_all_container, "field 'llUserEvaluateResultAllContainer'", LinearLayout.class);
    target.llEvaluateAllContainer = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_all_container, "field 'llEvaluateAllContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be nulled before the holder's fields are cleared.
    VideoDetailActivity.CourseIntroHolder target = this.target;
    // A second unbind finds the reference already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the holder stops referencing the views
    // of its page.
    target.tvTitle = null;
    target.itvToRank = null;
    target.itvDetailShare = null;
    target.tvCourseIntro = null;
    target.tvTeacherName = null;
    target.pbExerciseComplete = null;
    target.tvExerciseNum = null;
    target.tvExerciseTotal = null;
    target.tvExerciseComplete = null;
    target.llExerciseProgressContainer = null;
    target.pbVideoLearn = null;
    target.tvVideoNum = null;
    target.tvVideoTotal = null;
    target.tvVideoLearned = null;
    target.llVideoProgressContainer = null;
    target.llEvaluateContainer = null;
    target.tvEvaluateNum = null;
    target.llEvaluateResultContainer = null;
    target.llStudentRankContainer = null;
    target.tvUserEvaluateNum = null;
    target.llUserEvaluateResultContainer = null;
    target.tvLearnedNum = null;
    target.llUserEvaluateResultAllContainer = null;
    target.llEvaluateAllContainer = null;
  }
}
