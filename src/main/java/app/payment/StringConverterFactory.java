/*
 * Retrofit converter factory that supplies a converter only when a response body is requested as
 * String.
 */
package app.payment;

import helpers.WindowInsetsControllerHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class StringConverterFactory extends Converter.Factory {
    static {
        MediaType.parse("text/plain");
    }


    // Override to convert the response to a string

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArray, retrofit2.Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new WindowInsetsControllerHelper(14);

        }
        else{
            // Returning null lets Retrofit try the next registered factory for other types.
            return null;
        }
    }
}
