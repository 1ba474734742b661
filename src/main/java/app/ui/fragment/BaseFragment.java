/*
 * Fragment base that adds a typed view lookup and ad shortcuts that pass the host activity or a
 * container to AdHelper.
 */
package app.ui.fragment;

import android.app.Fragment;
import android.view.*;

import app.wallpaper.live.core.ads.*;

public class BaseFragment extends Fragment {

    /**
     * Needs the fragment's view to exist, because getView() is null before it is created.
     */
    public <T extends View> T findView(int id) {
        return getView().findViewById(id);
    }

    public void showAd(AdSlot slot) {
        AdHelper.showAd(getActivity(), slot);
    }

    public void showAdIn(ViewGroup view, AdSlot slot) {
        AdHelper.showAdIn(view, slot);
    }
}
