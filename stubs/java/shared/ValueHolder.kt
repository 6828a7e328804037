// Stands in for Lottie's LottieFrameInfo (the values a value callback gets); no app job reaches the merged mode.
package shared

/** Frame values handed to a value callback; one holder is reused. */
class ValueHolder(@JvmField var kind: Int) {
    @JvmField var first: Float = 0f
    @JvmField var second: Float = 0f
    @JvmField var firstTag: Any? = null
    @JvmField var secondTag: Any? = null
    @JvmField var third: Float = 0f
    @JvmField var fourth: Float = 0f
    @JvmField var fifth: Float = 0f
}
