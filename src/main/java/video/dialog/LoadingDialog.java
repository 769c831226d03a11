/*
 * Themed loading dialog that shows a circular progress view above a line of text. The message
 * passed to the constructor is applied in onCreate; after that, setMessage changes the text
 * directly. The show and dismiss listeners turn the progress view's visibility on and off together
 * with the dialog.
 */
package video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.caltanex.pandasdk.widget.CircleProgressView;

import video.R;

public class LoadingDialog extends Dialog {
    public CircleProgressView progressView;
    public TextView textView;
    public Context context;
    public String message;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.message = message;
    }

    /**
     * textView is assigned in onCreate, so this works only after the dialog has been created.
     */
    public void setMessage(String message){
        textView.setText(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        progressView = findViewById(R.id.loading_dialog_circlProgress);

        textView = findViewById(R.id.loading_dialog_text);
        textView.setText(message);

        //取消 监听
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                progressView.setVisibilityView(false);
            }
        });
        //显示 监听
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                progressView.setVisibilityView(true);
            }
        });
    }
}
