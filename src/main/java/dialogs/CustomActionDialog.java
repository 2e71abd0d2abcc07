/*
 * Builds the alert from the custom_app_dialog layout with a transparent window and no title bar,
 * shows only the first of the layout's three action views, and wires that view to close the dialog
 * before the caller's Runnable runs. The constructor's order matters: the no-title feature is
 * requested before setContentView, and ButterKnife binds after it, since the bound TextViews exist
 * only once the layout is inflated.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalderel.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The app's alert: a title, a message and one action. The action closes the dialog, then runs
 * what the caller gave, if anything.
 */
public class CustomActionDialog extends Dialog {

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_message)
    TextView mTxtMessage;
    @BindView(R.id.txt_action1)
    TextView mTxtAction1;
    @BindView(R.id.txt_action2)
    TextView mTxtAction2;
    @BindView(R.id.txt_action3)
    TextView mTxtAction3;

    public CustomActionDialog(Context context, String title, String message, final Runnable onAction) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.custom_app_dialog);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);

        mTxtTitle.setText(title);
        mTxtMessage.setText(message);
        mTxtAction2.setVisibility(View.GONE);
        mTxtAction3.setVisibility(View.GONE);
        mTxtAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null onAction just closes the dialog.
                if (onAction != null) {
                    onAction.run();
                }
            }
        });
    }
}
