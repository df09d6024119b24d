/*
 * Exposes a view's width and height shares as whole percentages.
 */
package layout

/** A view sized as a share, in percent, of its container's width and height. */
interface PercentSizedView {
    fun getWidthPercentage(): Int

    fun getHeightPercentage(): Int
}
