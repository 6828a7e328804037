package util.scatter;

public abstract class EmptyHashHolder {
    public static final int EMPTY_HASH;

    static {
        // Assigned before the array holder is touched, so code run from there sees 0.
        EMPTY_HASH = 0;
        //Reading the array makes sure its holder is initialized.
        int[] emptyArray = EmptyIntArrayHolder.EMPTY_INT_ARRAY;
    }
}
