/*
 * Themed dialog that shows a circular load-progress view and a message; progress is read and set
 * through that view. The view and the text are bound only in onCreate, so getProgress, setProgress
 * and setMessage need the dialog to be created first.
 */
package video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.caltanex.pandasdk.widget.CircleLoadProgressView;

import video.R;

public class ProgressDialog extends Dialog {
    public CircleLoadProgressView progressView;
    public TextView textView;
    public Context context;
    public String message;

    public ProgressDialog(Context context, String message) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.message = message;
    }

    public int getProgress() {
        return progressView.getProgress();
    }

    public void setMessage(String message){
        textView.setText(message);
    }

    public void setProgress(int pro) {
        progressView.setProgress(pro);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog);

        progressView = findViewById(R.id.loading_dialog_circlProgress);

        textView = findViewById(R.id.loading_dialog_text);
        textView.setText(message);

        //点击外部不能取消
        setCanceledOnTouchOutside(false);
    }
}
