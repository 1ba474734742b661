/*
 * Confirmation dialog shown before a rewarded ad. Confirm dismisses the dialog, shows the rewarded
 * ad on rvSlot with listener.onRewarded as the reward callback, and then runs onConfirm. Cancel
 * dismisses the dialog and runs onCancel. Callers must set listener, onConfirm and onCancel before
 * either button is clicked.
 */
package app.wallpaper.live.core.dialog;

import android.app.*;
import android.widget.TextView;

import com.wallpaper4d.video.clock.parallax4d.pixel3d.android.live.wallpaper.pro.R;

import app.wallpaper.live.core.ads.*;

public class TipDialog extends Dialog {

    public interface TipDialogListener {
        void onRewarded();
    }

    public TipDialogListener listener;
    public Runnable onConfirm, onCancel;

    public TipDialog(Activity activity, AdSlot adSlot, AdSlot rvSlot) {
        super(activity);
        setContentView(R.layout.dialog_tip);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            AdHelper.showRewardedAd(activity, rvSlot, listener::onRewarded);
            onConfirm.run();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            onCancel.run();
        });
    }

    public void show(String message) {
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        show();
    }
}
