// Stand-in for Compose FontStyle.equals-impl0 (renamed): two packed font styles are the same.
package typeface;

public final class FontStyles {
    private FontStyles() {
    }

    public static boolean isSame(int first, int second) {
        return first == second;
    }
}
