/*
 * Holds an x:y ratio, built only through of(). It sizes a preview's height from its width and
 * scores how far a camera size is from the ratio.
 */
package com.valrira.dhjy.view.camera;

/**
 * 宽高比，如 3:4
 */
public class AspectRatio {

    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        return new AspectRatio(x, y);
    }

    /** 给定宽度时的高度 */
    int heightFor(int width) {
        // Integer division truncates the result; for 3:4 and width 1080 the height is 1080 * 4 / 3
        // = 1440.
        return width * y / x;
    }

    /** 与相机尺寸 (长边 w, 短边 h，竖屏时互换) 的比例差 */
    float distance(int width, int height) {
        return Math.abs((float) x / y - (float) width / height);
    }
}
