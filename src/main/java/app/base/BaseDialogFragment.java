package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.ui.fragment.SupportFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welsalio.eqibao.R;

import dialog.widget.alert.AlertDialog2;

/**
 * Base of the screens built as fragments: the subclass supplies a layout and an initView step. The view is
 * inflated, bound with ButterKnife and handed to initView; the first load goes in onLazyInitView, a reload
 * on each return in onSupportVisible. Navigation (start, pop) comes from SupportFragment.
 */
public abstract class BaseDialogFragment extends SupportFragment {

    /** The inflated layout, root of this fragment's views. */
    protected View contentView;

    /** Shared "loading" dialog, built before initView runs. */
    protected AlertDialog2 loadingDialog;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    /** Runs once the views are bound; getArguments() and the @BindView fields are ready. */
    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        //点击对话框之外区域时不可取消
        loadingDialog = new AlertDialog2.AlertDialogBuilder(requireActivity(), R.style.MDialog)
                .setCancelable(false)
                .setLayoutRes(R.layout.content_loading_dialog)
                .create();
        initView();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing would leak the activity window once the view is gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
