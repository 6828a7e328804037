/*
 * Stand-in for the payment kit's R8-merged class helpers.WindowInsetsControllerHelper (not served; unrelated to
 * the insets helpers of the same simple name) in the one role the code uses, kind 14: Retrofit's converter of a
 * response body to a String, for StringConverterFactory.
 */
package helpers;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class WindowInsetsControllerHelper implements Converter<ResponseBody, String> {
    public WindowInsetsControllerHelper(int kind) {
    }

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
