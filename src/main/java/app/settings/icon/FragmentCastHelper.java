package app.settings.icon;

/** Marks a fragment that a TargetFragmentHost may call back. */
public interface FragmentCastHelper {
}
