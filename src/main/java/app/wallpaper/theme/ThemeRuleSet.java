package app.wallpaper.theme;

import java.util.List;

import overlay.ThemeConflictRule;

/** The themes already offered; the provider holds them once loaded (null before). */
public class ThemeRuleSet {
    public final Provider provider = new Provider();

    public static class Provider {
        public List<ThemeConflictRule> rules;
    }
}
