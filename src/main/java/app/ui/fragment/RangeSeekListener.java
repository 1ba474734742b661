/*
 * Keeps the range label and the moving_range preference in step with the seek bar, writing both on
 * every progress change.
 */
package app.ui.fragment;

import android.widget.SeekBar;

public class RangeSeekListener implements SeekBar.OnSeekBarChangeListener {

    private final SettingsFragment fragment;

    public RangeSeekListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a call to setProgress from code also saves the value.
        fragment.rangeText.setText(String.valueOf(progress));
        fragment.dataManager.preferences.edit().putInt("moving_range", progress).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
