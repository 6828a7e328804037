// Stand-in for Compose FontSynthesis.toString-impl (renamed): names a packed font synthesis.
package typeface;

public final class FontSynthesisFormat {
    private FontSynthesisFormat() {
    }

    public static String describe(int value) {
        switch (value) {
            case 0: return "None";
            case 1: return "Weight";
            case 2: return "Style";
            case 65535: return "All";
            default: return "Invalid";
        }
    }
}
