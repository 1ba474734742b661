/*
 * Empty subclass that adds no behaviour to BaseFragment and only gives settings screens their own
 * type.
 */
package app.ui.fragment;

public class BaseSettingsFragment extends BaseFragment {
}
