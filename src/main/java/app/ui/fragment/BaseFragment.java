package app.ui.fragment;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import app.wallpaper.live.core.ads.AdHelper;
import app.wallpaper.live.core.ads.AdSlot;

public class BaseFragment extends Fragment {

    public <T extends View> T findView(int id) {
        return getView().findViewById(id);
    }

    /** A full-screen ad. */
    public void showAd(AdSlot slot) {
        AdHelper.showAd(getActivity(), slot);
    }

    /** An ad inside the given view. */
    public void showAdIn(ViewGroup view, AdSlot slot) {
        AdHelper.showAdIn(view, slot);
    }
}
