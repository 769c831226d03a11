package com.talbelia.fastdev.helper;

/**
 * @describe：方向
 */

public enum  Direction {
    //左到右
    LEFT_TO_RIGHT,
    //上到下
    TOP_TO_BOTTOM,
    //右到左
    RIGHT_TO_LEFT,
    //下到上
    BOTTOM_TO_TOP;

    /**
     * Empty constructor; the constants carry no data, only their declaration order.
     */
    Direction() {
    }
}
