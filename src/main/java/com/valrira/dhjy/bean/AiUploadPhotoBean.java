/*
 * Holds a single int cp_id with plain accessors; it reads 0 until set.
 */
package com.valrira.dhjy.bean;

/*
拍照上传获得的图片唯一id
 */
public class AiUploadPhotoBean {
    private int cp_id;

    public int getCp_id() {
        return cp_id;
    }

    public void setCp_id(int cp_id) {
        this.cp_id = cp_id;
    }
}
