package com.valrira.dhjy.bean;

import java.util.List;

/**
 * Public fields with no accessors. Boxed isexpand starts null, not false, so unboxing it before
 * assignment throws NullPointerException.
 */
public class CJKTVideo {

    public String cid;//课程所属课程包id
    public Boolean isexpand;//是否展开
    public int is_buy;//是否购买
    public int likenum;//点赞数
    public int is_like;//是否点赞
    public String sid;
    public String pl_id;
    public int complete_q_num;//完成数
    public int q_num;//练习总数
    public int isfree;//是否免费
    public String id;
    public String title;
    public String img;
    public String video_num;//完成进度
    public String beatnum;//击败人数
    public String total_video_num;//课程总节数
    public String deadline;//截至日期
    public String right_rate;//正确率
    public String get_ceidits;//自己获得的积分
    public String all_cridits;//总积分
    public int remark;//自定义评价
    public List<user> ranklist;
    public int  isComplete;//课程是否完成
    public String desc;//课程章节详情
    public int last_position;
}
