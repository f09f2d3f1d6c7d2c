package mobi.renreria.sdk.internal.common.service

/**
 * Holds the screen size in pixels, dpi and a pixel ratio.
 */
class ScreenData(
    val widthPx: Int, val heightPx: Int, val dpi: Int, val pxRatio: Float
)
