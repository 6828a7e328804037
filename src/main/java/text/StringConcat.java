package text;

/** String concatenation helper of the SDK. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        // A null argument appears as the text "null"; for example, concat("a", null) gives
        // "anull".
        return first + second;
    }
}
