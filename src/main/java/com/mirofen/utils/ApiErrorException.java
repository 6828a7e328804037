/*
 * An AppException subtype that hands its code, user message, payload and cause unchanged to the
 * parent constructor.
 */
package com.mirofen.utils;

import java.util.Map;

public final class ApiErrorException extends AppException
{
    public ApiErrorException(String code,
                             String userMessage,
                             Map payload,
                             Throwable cause)
    {
        super(code, userMessage, payload, cause);
    }


}
