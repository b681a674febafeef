package app.ui2

/** The palette's pick becomes the icon background colour of the shape picker, and the previews redraw. */
class ColorPickerListener(val fragment: ColorPickerFragment) : com.tortadex.colorpicker.ColorPickerListener {
    override fun onColorChanged(color: Int) {
        fragment.themeInfo?.styleColor = color
        fragment.launchPreviewLoad()
    }
}
