package services;

/** The first provider the service-loader iterator of ResourceHelpers hands out; it carries no state. */
public final class FirstServiceProvider {
}
