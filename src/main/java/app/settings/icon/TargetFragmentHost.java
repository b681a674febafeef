package app.settings.icon;

/** A dialog owner that hands its click back to the fragment it was opened for. */
public interface TargetFragmentHost {
    Object getTargetFragment();
}
