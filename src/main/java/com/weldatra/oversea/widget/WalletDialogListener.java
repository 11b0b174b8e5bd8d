package com.weldatra.oversea.widget;

/**
 * The wallet install dialog's positive answer: open the store page.
 */
public interface WalletDialogListener extends OnConfirmClickListener {
}
