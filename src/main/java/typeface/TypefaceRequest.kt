/*
 * A value key describing one typeface lookup by weight, style, synthesis flags and a loader cache
 * key. Style equality goes through FontStyles.isSame rather than plain int comparison, and
 * toString renders style and synthesis in readable form.
 */
package typeface

class TypefaceRequest(

    val fontWeight: FontWeight,

    val fontStyle: Int,

    val fontSynthesis: Int,

    val resourceLoaderCacheKey: Any?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false

        if (fontWeight != other.fontWeight) return false
        if (!FontStyles.isSame(fontStyle, other.fontStyle)) return false
        if (fontSynthesis != other.fontSynthesis) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false

        return true
    }

    /**
     * Weight 400, style 0, synthesis 0 and a null key give 400 × 31 × 31 × 31 = 11916400.
     */
    override fun hashCode(): Int {
        var result = fontWeight.weight
        result = 31 * result + fontStyle
        result = 31 * result + fontSynthesis
        result = 31 * result + (resourceLoaderCacheKey?.hashCode() ?: 0)
        return result
    }

    /**
     * fontFamily is always printed as null. A style matching 0 prints Normal, one matching 1
     * prints Italic, and anything else prints Invalid.
     */
    override fun toString(): String {
        return "TypefaceRequest(" +
                "fontFamily=null" +
                ", fontWeight=$fontWeight, fontStyle=" +
                "${if (FontStyles.isSame(fontStyle, 0)) "Normal" else if (FontStyles.isSame(fontStyle, 1)) "Italic" else "Invalid"}, " +
                "fontSynthesis=${FontSynthesisFormat.describe(fontSynthesis)}, " +
                "resourceLoaderCacheKey=$resourceLoaderCacheKey)"
    }
}
