/*
 * Shows the evaluation of one handwritten work. It turns the work's singles map into a list of
 * per-character JSON objects, fills the comparison images, scores and reviews from the first one,
 * and lets a tap in the character grid refill them for another. Each fill sets word and calls
 * loadWordDetail, whose reply either gives the lesson video a vid or shows the not-bought prompt.
 * setData must supply the work before initData runs, and initHolder must run before initData
 * because it creates voicePlayer. onDestroyView releases both players, and landscape switching
 * hands vid and position to WorksDetailActivity, returning through changeToPortrait.
 */
package com.valrira.dhjy.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.CharStudyActivity;
import com.valrira.dhjy.activity.WorksDetailActivity;
import com.valrira.dhjy.adapter.RvCharsAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.WordDetailBean;
import com.valrira.dhjy.bean.WorksDetailBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.utils.NetworkUtil;
import com.valrira.dhjy.utils.StringUtils;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ContrastFragment extends BaseFragment {


    /**
     * Set by setData; initData reads it with no null check.
     */
    private WorksDetailBean worksDetail;

    @BindView(R.id.tv_chars)

    public TextView tvChars;
    @BindView(R.id.rv_chars)

    public RecyclerView rvChars;
    @BindView(R.id.img_handwritten)

    public ImageView imgHandwritten;
    @BindView(R.id.img_standard)

    public ImageView imgStandard;
    @BindView(R.id.img_merge)

    public ImageView imgMerge;
    @BindView(R.id.tv_similarity)

    public TextView tvSimilarity;
    @BindView(R.id.tv_center)

    public TextView tvCenter;
    @BindView(R.id.tv_area)

    public TextView tvArea;
    @BindView(R.id.tv_strokes)

    public TextView tvStrokes;
    @BindView(R.id.tv_structure)

    public TextView tvStructure;
    @BindView(R.id.tv_center_review)

    public TextView tvCenterReview;
    @BindView(R.id.tv_area_review)

    public TextView tvAreaReview;
    @BindView(R.id.tv_strokes_review)

    public TextView tvStrokesReview;
    @BindView(R.id.tv_structure_review)

    public TextView tvStructureReview;
    @BindView(R.id.tv_ai_comment)

    public TextView tvAiComment;
    @BindView(R.id.layout_video)

    public RelativeLayout layoutVideo;
    @BindView(R.id.videoview)

    public PolyvVideoView videoview;
    @BindView(R.id.layout_progress)

    public LinearLayout layoutProgress;
    @BindView(R.id.polyv_player_media_controller)
    public MediaController mediaController;
    @BindView(R.id.iv_play_video)

    public ImageView ivPlayVideo;
    @BindView(R.id.tv_not_buy)

    public TextView tvNotBuy;
    @BindView(R.id.iv_voice)

    public ImageView ivVoice;
    @BindView(R.id.iv_play_voice)

    public ImageView ivPlayVoice;
    @BindView(R.id.iv_pause_voice)

    public ImageView ivPauseVoice;
    /**
     * Character of the cell now shown; loadWordDetail compares replies against it and study passes
     * it to CharStudyActivity. It is null until a cell with a usable ocr value has been shown.
     */
    private String word;
    /**
     * Plays the voice comment; created in initHolder, released and set to null in onDestroyView.
     */
    private MediaPlayer voicePlayer;//播放器
    /**
     * Size of the video box, computed in initHolder from the screen width.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Video id of the current word's purchased lesson, passed to WorksDetailActivity when
     * switching to landscape.
     */
    private String vid;

    /**
     * Fetches the lesson for the current word. A purchased lesson (is_buy == 1) loads its video.
     * Any other value clears the video and shows the not-bought prompt. On error the loading
     * window is hidden and the video and prompt are cleared. Responses for a word that is no
     * longer current are ignored.
     */
    private void loadWordDetail() {
        // The word is captured at request time so that a reply arriving after the user tapped
        // another cell can be recognised and dropped; otherwise an older reply could overwrite the
        // newer word's video.
        final String requestedWord = word;
        mAPIService.getWordDetail(word).enqueue(new HttpCallback<BaseResponse<WordDetailBean>>() {
            @Override
            public void onError(int status, String message) {
                // This runs before the stale check, so the loading window closes even when the
                // reply is dropped.
                hideLoadWindow();
                if (requestedWord == null || !requestedWord.equals(word)) {
                    return;
                }
                // After a failure neither a video id nor the purchase prompt is left offered.
                videoview.setVid("");
                tvNotBuy.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Call<BaseResponse<WordDetailBean>> call, BaseResponse<WordDetailBean> response) {
                if (requestedWord == null || !requestedWord.equals(word)) {
                    return;
                }
                WordDetailBean.WordBean wordDetail = response.getData().getWord();
                // Only exactly 1 counts as bought; 0 or any other value takes the else branch.
                if (wordDetail.getIs_buy() == 1) {
                    tvNotBuy.setVisibility(View.GONE);
                    vid = wordDetail.getPl_id();
                    // Autoplay is off (see initHolder), so the video waits until onPrepared shows
                    // the play button and the user taps it.
                    videoview.setVid(vid, PolyvBitRate.liuChang.getNum());
                } else {
                    videoview.setVid("");
                    tvNotBuy.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void bindListener() {
        // A tap on the video toggles the controller only when NetworkUtil reports a type other
        // than -1; with -1 it shows a no-connection toast instead.
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean start, boolean end) {
                if (NetworkUtil.getNetworkType(mContext) != -1) {
                    mediaController.toggleVisiblity(false);
                } else if (NetworkUtil.getNetworkType(mContext) == -1) {
                    Toast.makeText(mContext, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The controller's portrait-board event is what triggers the switch to landscape; the
        // landscape event needs no action here.
        mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {
            @Override
            public void onPortrait() {
                changeToLandscape();
            }

            @Override
            public void onLandscape() {

            }
        });

        ((PolyvVideoViewListenerEvent) videoview).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            // The play button appears once the video is prepared; playVideo hides it again on
            // start.
            @Override
            public void onPrepared() {
                ivPlayVideo.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Pauses first so the position read next is fixed, then asks the host to play vid from there
     * in landscape; the host activity must be a WorksDetailActivity or the cast throws
     * ClassCastException.
     */
    public void changeToLandscape() {
        videoview.pause();
        int currentPosition = videoview.getCurrentPosition();
        ((WorksDetailActivity) getActivity()).changeToLandscape(vid, currentPosition);

    }

    /**
     * Resumes inline playback at the given position, seeking before starting.
     */
    public void changeToPortrait(int currentPosition) {
        videoview.seekTo(currentPosition);
        videoview.start();
    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.fragment_contrast, viewGroup, false);
    }

    @Override
    public void initData() {
        tvChars.setText("评测字：" + worksDetail.getChars());

        try {
            // Singles arrive as a bean, so they are round-tripped through Gson into a JSONObject;
            // each value of that map becomes one grid item, in the order keys() returns.
            ArrayList<JSONObject> singleList = new ArrayList<>();

            Gson gson = new Gson();
            String strSingles = gson.toJson(worksDetail.getSingles());
            JSONObject jsonSingles = new JSONObject(strSingles);
            Iterator iterator = jsonSingles.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                JSONObject jsonObject = (JSONObject) jsonSingles.get(key);
                singleList.add(jsonObject);
            }

            // Only the first entry fills the detail panel at start.
            JSONObject jsonObject = singleList.get(0);
            String ocr = (String) jsonObject.get("ocr");
            // A cell whose ocr is "" or "#" is skipped: word, video and panel stay unchanged, but
            // the grid below is still built.
            if (!ocr.equals("") && !ocr.equals("#")) {
                word = ocr;
                loadWordDetail();
                Glide.with(mContext).load(jsonObject.get("handwritten")).into(imgHandwritten);
                Glide.with(mContext).load(jsonObject.get("standard")).into(imgStandard);
                Glide.with(mContext).load(jsonObject.get("merge")).into(imgMerge);
                String similarity = jsonObject.get("similarity").toString();
                tvSimilarity.setText(similarity);
                String center = jsonObject.get("center").toString();
                // center, area and structure come as serialised arrays, and only the first element
                // is shown with quotes and brackets stripped; for example ["0.8","ok"] splits to
                // ["0.8" and becomes 0.8.
                String center1 = center.split(",")[0]
                        .replace("\"", "")
                        .replace("[", "");
                tvCenter.setText(center1);
                String area = jsonObject.get("area").toString();
                String area1 = area.split(",")[0]
                        .replace("\"", "")
                        .replace("[", "");
                tvArea.setText(area1);
                String strokes = jsonObject.get("strokes").toString();
                tvStrokes.setText(strokes);
                String structure = jsonObject.get("structure").toString();
                String structure1 = structure.split(",")[0]
                        .replace("\"", "")
                        .replace("[", "");
                tvStructure.setText(structure1);
                JSONObject single_review = (JSONObject) (jsonObject.get("single_review"));
//                   解析字图评语
                String centerReview = "" + single_review.get("center");
                // Each #<number>px# token becomes number divided by 13 with two decimals, so "left
                // by #26px#" becomes "left by 2.00". replace swaps every identical token at once.
                // The loop stops when no # remains or when the first # sits at index 0.
                while (centerReview.indexOf("#") > 0) {
                    int index_sharp = centerReview.indexOf("#");
                    int index_px = centerReview.indexOf("px#");
                    //既有#，又有px
                    String px = centerReview.substring((index_sharp + 1), index_px);
                    float pixels = Float.parseFloat(px);
                    //转成厘米
                    float cm = pixels / 13;
                    //保留2位小数
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String cmText = decimalFormat.format(cm);
//                        待替换的像素片段
                    String pxToken = centerReview.substring(index_sharp, index_px + 3);
//                        转评语
                    centerReview = centerReview.replace(pxToken, cmText);
                }

                tvCenterReview.setText(centerReview);
                // The other three reviews are shown unchanged; prepending "" turns whatever get
                // returns into its string form.
                tvAreaReview.setText("" + single_review.get("area"));
                tvStrokesReview.setText("" + single_review.get("strokes"));
                tvStructureReview.setText("" + single_review.get("structure"));
            }

            // The grid is built even when the first cell was skipped, and it lists every entry of
            // singleList, using the work's column count.
            GridLayoutManager manager = new GridLayoutManager(mContext, worksDetail.getCols(), OrientationHelper.VERTICAL, false);
            rvChars.setLayoutManager(manager);
            final RvCharsAdapter adapter = new RvCharsAdapter(mContext, singleList);
            rvChars.setAdapter(adapter);
            // A tap repeats the initial fill for the tapped object: it changes word, starts a new
            // loadWordDetail and replaces images, scores and reviews. Cells with ocr "" or "#" do
            // nothing.
            adapter.setOnCharClickListener(new RvCharsAdapter.OnCharClickListener() {
                @Override
                public void onCharClick(JSONObject jsonObject) {
                    try {
                        String ocr = (String) jsonObject.get("ocr");
                        if (!ocr.equals("") && !ocr.equals("#")) {
                            word = ocr;
                            loadWordDetail();
                            Glide.with(mContext).load(jsonObject.get("handwritten")).into(imgHandwritten);
                            Glide.with(mContext).load(jsonObject.get("standard")).into(imgStandard);
                            Glide.with(mContext).load(jsonObject.get("merge")).into(imgMerge);
                            String similarity = jsonObject.get("similarity").toString();
                            tvSimilarity.setText(similarity);

                            String center = jsonObject.get("center").toString();
                            String center1 = center.split(",")[0]
                                    .replace("\"", "")
                                    .replace("[", "");
                            tvCenter.setText(center1);

                            String area = jsonObject.get("area").toString();
                            String area1 = area.split(",")[0]
                                    .replace("\"", "")
                                    .replace("[", "");
                            tvArea.setText(area1);
                            String strokes = jsonObject.get("strokes").toString();
                            tvStrokes.setText(strokes);
                            String structure = jsonObject.get("structure").toString();
                            String structure1 = structure.split(",")[0]
                                    .replace("\"", "")
                                    .replace("[", "");
                            tvStructure.setText(structure1);
                            JSONObject single_review = (JSONObject) (jsonObject.get("single_review"));
//                   解析字图评语
                            String centerReview = "" + single_review.get("center");
                            // Same pixel-token rewrite as in the initial fill.
                            while (centerReview.indexOf("#") > 0) {
                                int index_sharp = centerReview.indexOf("#");
                                int index_px = centerReview.indexOf("px#");
                                //既有#，又有px
                                String px = centerReview.substring((index_sharp + 1), index_px);
                                float pixels = Float.parseFloat(px);
                                //转成厘米
                                float cm = pixels / 13;
                                //保留2位小数
                                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                                String cmText = decimalFormat.format(cm);
//                        待替换的像素片段
                                String pxToken = centerReview.substring(index_sharp, index_px + 3);
//                        转评语
                                centerReview = centerReview.replace(pxToken, cmText);
                            }

                            tvCenterReview.setText(centerReview);
                            tvAreaReview.setText("" + single_review.get("area"));
                            tvStrokesReview.setText("" + single_review.get("strokes"));
                            tvStructureReview.setText("" + single_review.get("structure"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This block catches only the IOException that setDataSource can throw.
        try {
//            检查是否有语音点评
            String voice = worksDetail.getVoice();
            // An empty voice value shows the AI comment text; any other value shows the voice
            // icons and prepares the player.
            if (voice.equals("")) {//无语音,设置AI点评
                tvAiComment.setVisibility(View.VISIBLE);
                ivVoice.setVisibility(View.GONE);
                ivPlayVoice.setVisibility(View.GONE);
                // The comment arrives as a serialised string array; stripping the outer [" and "]
                // and turning "," into newlines gives one line per entry, so ["a","b"] becomes a
                // and b on two lines, before decodeUnicode runs.
                String ai_comment = worksDetail.getAi_comment()
                        .replace("[\"", "")
                        .replace("\"]", "")
                        .replace("\",\"", "\n");

                tvAiComment.setText(StringUtils.decodeUnicode(ai_comment));
            } else {//有语音
                tvAiComment.setVisibility(View.GONE);
                ivVoice.setVisibility(View.VISIBLE);
                ivPlayVoice.setVisibility(View.VISIBLE);
                // prepareAsync returns at once; the play button's click handler is attached only
                // in onPrepared.
                voicePlayer.setDataSource(voice);
                voicePlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initHolder(View view) {

        // Width is the screen width minus 15dp on each side, and height keeps 16:9, rounded up.
        // For example, a 1080px screen where dp2px(30) is 90 gives 990 wide and ceil(990 / 1.7778)
        // = 557 high.
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        videoWidth = point.x - DensityUtil.dp2px(mContext, 15 * 2);
        videoHeight = (int) Math.ceil(videoWidth / (16.0f / 9.0f));
        ViewGroup.LayoutParams layoutParams = layoutVideo.getLayoutParams();
        layoutParams.width = videoWidth;
        layoutParams.height = videoHeight;
        layoutVideo.setLayoutParams(layoutParams);

        // Sets the buffering indicator, gestures, controller, preload and auto-continue. Autoplay
        // stays off, so playback starts only from playVideo.
        videoview.setMediaBufferingIndicator(layoutProgress);
        mediaController.setCanShowDanmu(false);
        videoview.setNeedGestureDetector(true);
        videoview.setMediaController(mediaController);
        videoview.setOpenPreload(true, 2);
        videoview.setAutoContinue(true);
        videoview.setAutoPlay(false);
        // Hides the controller's two screencast buttons and its portrait back button in this
        // embedded player.
        mediaController.findViewById(R.id.iv_screencast_search).setVisibility(View.GONE);
        mediaController.findViewById(R.id.iv_screencast_search_land).setVisibility(View.GONE);
        mediaController.findViewById(R.id.image_back).setVisibility(View.GONE);//竖屏返回按钮

        // Both listeners are registered here, before initData gives the player any data source.
        voicePlayer = new MediaPlayer();//创建播放器

        voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Play is wired only after preparation finishes, so a tap before then has no
                // listener to run.
                ivPlayVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        voicePlayer.start();
                        ivPlayVoice.setVisibility(View.GONE);
                        ivPauseVoice.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        // When playback ends, the icons revert to play, ready for another start.
        voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ivPauseVoice.setVisibility(View.GONE);
                ivPlayVoice.setVisibility(View.VISIBLE);
            }
        });

    }


    @Override
    public void onDestroyView() {
        // Both players are released before the superclass tears down the view; setting voicePlayer
        // to null marks it as released.
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        if (videoview != null) {
            videoview.release(true);
        }
        super.onDestroyView();
    }

    @OnClick(R.id.iv_pause_voice)
    public void pauseVoice() {
        // MediaPlayer.pause keeps the position, so the next start resumes from there.
        voicePlayer.pause();
        ivPauseVoice.setVisibility(View.GONE);
        ivPlayVoice.setVisibility(View.VISIBLE);
    }


    public void setData(WorksDetailBean worksDetail) {
        this.worksDetail = worksDetail;
    }

    @OnClick(R.id.iv_play_video)
    public void playVideo() {
        videoview.start();
        ivPlayVideo.setVisibility(View.GONE);
    }

    /**
     * Both the not-bought prompt and the study button open CharStudyActivity for the current word;
     * nothing happens while word is null or empty.
     */
    @OnClick({R.id.tv_not_buy, R.id.tv_study})
    public void study() {
        if (word != null && !word.equals("")) {
            Intent intent = new Intent(mContext, CharStudyActivity.class);
            intent.putExtra("word", word);
            startActivity(intent);
        }
    }
}
