package app.bitmap

/** The owner of a crop request, whose cropped bitmap a DeferredUpdateTask makes. */
interface CropHandler
