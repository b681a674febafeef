package app.freestyle.style

/** Receives the style list loaded for the free-style style picker. */
interface StyleCallback
