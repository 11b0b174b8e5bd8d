package com.weldatra.oversea.widget;

/**
 * The positive answer of a dialog.
 */
public interface OnConfirmClickListener {

    void onClick();
}
