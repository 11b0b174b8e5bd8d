/*
 * Gives the SDK screens a shared title bar, progress view and the BaseView answers: isActived,
 * setProgressIndicator and showError delegate to its helpers, and showDone ends the host activity
 * with RESULT_OK. initTitleBar must run on the inflated root before setTitle, since titleText
 * stays null until then.
 */
package com.weldatra.oversea.framework;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.weldatra.oversea.internal.Error;
import com.weldatra.paysdk.R;
import com.weldatra.paysdk.utils.ToastUtils;

/**
 * The SDK screens' base fragment: a title bar whose back closes the screen, a progress
 * indicator (the layout's "progress" view), and the views' common answers.
 */
public class BaseFragment extends Fragment {

    private TextView titleText;
    private View progressView;

    protected void initTitleBar(View root, boolean showBack) {
        titleText = (TextView) root.findViewById(R.id.text_title);
        progressView = root.findViewById(R.id.progress);
        // The back view is looked up without a null check, so every layout passed in needs
        // text_back; clicking it finishes the whole host activity, not just this fragment.
        View back = root.findViewById(R.id.text_back);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    protected void setTitle(String title) {
        titleText.setText(title);
    }

    protected void showProgress(boolean show) {
        // The layout may lack a progress view, or initTitleBar may not have run yet; then this
        // does nothing.
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * False once the fragment is detached or being removed, letting late replies skip touching its
     * views.
     */
    protected boolean isFragmentActive() {
        return isAdded() && !isDetached() && !isRemoving();
    }

    public boolean isActived() {
        return isFragmentActive();
    }

    public void setProgressIndicator(boolean active) {
        showProgress(active);
    }

    public void showToast(String message) {
        ToastUtils.show(getContext(), message);
    }

    public void showError(Error error) {
        showToast(error.getMessage());
    }

    /** Says the screen's work is done, answers RESULT_OK and closes. */
    public void showDone(String message) {
        showToast(message);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
